/*
 * Shows number font styles read from the "number_fonts_styles" database node, together with a text
 * box and a Facebook banner ad. onCreateView picks the reference and keeps it synced.
 * onViewCreated sets up the list, text box and ad, creates an empty styles list and attaches a
 * NumberFontsListener, which fills the list and builds the adapter. onDestroyView detaches that
 * same listener. Fields are public because the listener uses them directly.
 */
package app.fonts.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.style.list.NumberStyleAdapter;
import app.style.model.StyleCategory;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import fancy.text.generator.MainActivity;
import fancy.text.generator.R;

import java.util.ArrayList;

public class NumberFontsFragment extends Fragment {

    public RecyclerView recyclerView;
    public EditText textInput;

    public ArrayList<String> queryHistory = new ArrayList<>();
    public NumberStyleAdapter adapter;
    /**
     * Created empty in onViewCreated and refilled on every snapshot; each new adapter is built
     * over this list.
     */
    public ArrayList<StyleCategory> styles;
    public DatabaseReference fontSource;
    /**
     * The object addValueEventListener returned, kept so onDestroyView removes exactly this one.
     */
    public ValueEventListener listener;
    /**
     * True while the bottom navigation is slid out. It stays on the fragment, so it outlives a
     * recreated view.
     */
    public boolean scrolledDown;

    public NumberFontsFragment() {
        scrolledDown = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // keepSynced keeps the local copy of this node downloaded and current even while no
        // listener is attached.
        fontSource = FirebaseDatabase.getInstance().getReference().child("number_fonts_styles");
        // Only this fragment calls keepSynced(true) on its data reference.
        fontSource.keepSynced(true);
        return inflater.inflate(R.layout.fragment_text_styles, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden on entry, even though the layout holds a text box.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        recyclerView = (RecyclerView) view.findViewById(R.id.styles_recycler);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(MainActivity.appContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        textInput = (EditText) view.findViewById(R.id.editText);

        // Grab ad container and add Facebook's banner
        LinearLayout adContainer = view.findViewById(R.id.adview_container);
        // The placement id comes from the ads_banner string resource; BANNER_HEIGHT_50 asks for a
        // 50dp-tall banner.
        AdView adView = new AdView(MainActivity.appContext, MainActivity.appContext.getString(R.string.ads_banner), AdSize.BANNER_HEIGHT_50);
        // The request starts before the view joins the container.
        adView.loadAd();
        adContainer.addView(adView);

        // Must exist before the listener is attached, since onDataChange clears and fills it.
        styles = new ArrayList<>();

        listener = fontSource.addValueEventListener(new NumberFontsListener(this));
    }

    // Detached with the view, so no snapshot reaches a destroyed view.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        fontSource.removeEventListener(listener);
    }
}
