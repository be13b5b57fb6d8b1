/*
 * Shows text font styles read from the "text_fonts_styles" database node, together with a text box
 * and a Facebook banner ad. onCreateView picks the reference. onViewCreated sets up the list, text
 * box and ad, resets the shared static styles list and attaches a TextFontsListener, which fills
 * that list and builds the adapter. onDestroyView detaches that same listener.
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

import app.style.list.StyleListAdapter;
import app.style.model.StyleCategory;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import fancy.text.generator.MainActivity;
import fancy.text.generator.R;

import java.util.ArrayList;

/**
 * A simple {@link androidx.fragment.app.Fragment} subclass.
 */
public class TextFontsFragment extends Fragment {

    /**
     * Static, so every instance of this fragment shares one list; onViewCreated replaces it with a
     * new empty list, and the listener refills it on each snapshot.
     */
    public static ArrayList<StyleCategory> styles;
    public ArrayList<String> queryHistory = new ArrayList<>();
    public StyleListAdapter adapter;
    public DatabaseReference fontSource;
    /**
     * The object addValueEventListener returned, kept so onDestroyView removes exactly this one.
     */
    public ValueEventListener listener;
    /**
     * True while the bottom navigation is slid out. It lives on the fragment, so it carries over
     * to a recreated view.
     */
    public boolean scrolledDown = false;
    public EditText textInput;
    public RecyclerView recyclerView;

    public TextFontsFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before the view is inflated so onViewCreated and onDestroyView share one reference.
        fontSource = FirebaseDatabase.getInstance().getReference().child("text_fonts_styles");
        return inflater.inflate(R.layout.fragment_text_styles, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden on entry, even though the layout holds a text box.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        recyclerView = (RecyclerView) view.findViewById(R.id.styles_recycler);
        textInput = (EditText) view.findViewById(R.id.editText);

        // Grab ad container and add Facebook's banner
        LinearLayout adContainer = view.findViewById(R.id.adview_container);
        // The placement id comes from the ads_banner string resource; the banner is 50dp tall.
        AdView adView = new AdView(MainActivity.appContext, MainActivity.appContext.getString(R.string.ads_banner), AdSize.BANNER_HEIGHT_50);
        adView.loadAd();
        adContainer.addView(adView);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(MainActivity.appContext);
        recyclerView.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter changes never alter its own size.
        recyclerView.setHasFixedSize(true);
        // Replaced before the listener is attached, because onDataChange clears and fills whatever
        // list the static field holds when it runs.
        styles = new ArrayList<>();
        listener = fontSource.addValueEventListener(new TextFontsListener(this));
    }

    // Detached with the view, so no snapshot reaches a destroyed view.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        fontSource.removeEventListener(listener);
    }
}
