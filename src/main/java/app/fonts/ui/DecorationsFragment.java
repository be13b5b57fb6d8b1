/*
 * Shows a list of decorations read from the "decorations" node of the Firebase Realtime Database,
 * together with a text box and a banner ad. onCreateView picks the database reference.
 * onViewCreated wires the RecyclerView, text box and ad, creates an empty styles list and attaches
 * a DecorationsListener; that listener fills the list, builds the adapter and, on its first
 * snapshot, hooks the input and scroll listeners. onDestroyView detaches the same listener. Fields
 * are public because the listener reads and writes them directly.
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

import app.style.list.DecorationAdapter;
import app.style.model.DecorationItem;
import app.support.BannerAdFactory;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import fancy.text.generator.MainActivity;
import fancy.text.generator.R;

import java.util.ArrayList;

public class DecorationsFragment extends Fragment {

    public RecyclerView recyclerView;
    public EditText textInput;

    public ArrayList<String> queryHistory = new ArrayList<>();
    public DecorationAdapter adapter;
    /**
     * Created empty in onViewCreated and refilled by the listener on every snapshot; each new
     * adapter is built over this same list.
     */
    public ArrayList<DecorationItem> styles;
    public DatabaseReference fontSource;
    /**
     * The object addValueEventListener returned, kept so onDestroyView detaches exactly this one.
     */
    public ValueEventListener listener;
    /**
     * True while the bottom navigation is slid out. It lives on the fragment, not on the listener,
     * so it carries over to a recreated view.
     */
    public boolean scrolledDown;
    public BannerAdFactory adsView;

    public DecorationsFragment() {
        scrolledDown = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Resolved before the view is inflated, so onViewCreated and onDestroyView both work on
        // this one reference.
        fontSource = FirebaseDatabase.getInstance().getReference().child("decorations");
        return inflater.inflate(R.layout.fragment_text_styles, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden when this screen shows, even though the layout holds a
        // text box.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        recyclerView = (RecyclerView) view.findViewById(R.id.styles_recycler);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(MainActivity.appContext);
        recyclerView.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter changes never alter its own size.
        recyclerView.setHasFixedSize(true);

        textInput = (EditText) view.findViewById(R.id.editText);

        // Grab ad container and add the banner ad
        LinearLayout adContainer = view.findViewById(R.id.adview_container);
        adsView = new BannerAdFactory(MainActivity.appContext);
        View adView = adsView.createBannerAd();
        adContainer.addView(adView);

        // Must exist before the listener is attached, since onDataChange clears and fills this
        // list.
        styles = new ArrayList<>();

        listener = fontSource.addValueEventListener(new DecorationsListener(this));
    }

    // Detached with the view, so no snapshot reaches a destroyed view.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        fontSource.removeEventListener(listener);
    }
}
