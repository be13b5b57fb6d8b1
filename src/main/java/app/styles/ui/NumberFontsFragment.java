/*
 * Lists the entries under the "number_fonts_styles" node and hosts the form, with its supported
 * checkbox, that NumberFontsClickListener submits to that same node. The constructor fixes the
 * node reference. onViewCreated binds the public view fields the click listener reads before
 * attaching that listener. A value listener rebuilds the list from the full snapshot on every
 * change and is stored so that onDestroyView can remove it.
 */
package app.styles.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.style.model.StyleCategory;
import app.stylepicker.manage.NumberStyleAdapter;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import fancy.text.generator.R;

import java.util.ArrayList;

public class NumberFontsFragment extends Fragment {

    public DatabaseReference repository;
    public ValueEventListener listener;
    public EditText styleField, numberField;
    public CheckBox supportedCheck;
    public Button submitButton;


    public NumberFontsFragment() {
        repository = FirebaseDatabase.getInstance().getReference().child("number_fonts_styles");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container (false), because the fragment framework adds
        // the returned view itself.
        return inflater.inflate(R.layout.layout_simple, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        submitButton = view.findViewById(R.id.submit_btn);
        numberField = view.findViewById(R.id.no_field);
        styleField = view.findViewById(R.id.style_field);
        supportedCheck = view.findViewById(R.id.is_supported);

        // The returned listener is the one passed in, and keeping it lets onDestroyView detach
        // exactly this registration. The callback fires with the current contents and again after
        // each change, including this screen's own submits.
        listener = repository.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Every call replaces the adapter with a new NumberStyleAdapter over the whole
                // snapshot. Each child's key is copied into its id because the key is not part of
                // the stored value.
                ArrayList<StyleCategory> categories = new ArrayList<>();
                for (DataSnapshot item : snapshot.getChildren()) {
                    StyleCategory category = item.getValue(StyleCategory.class);
                    if(category != null) {
                        category.setId(item.getKey());
                    }
                    categories.add(category);
                }
                NumberStyleAdapter adpater = new NumberStyleAdapter(getContext(), categories);
                final RecyclerView recycler = view.findViewById(R.id.recycler);
                recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                recycler.setHasFixedSize(true);
                recycler.setAdapter(adpater);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });

        submitButton.setOnClickListener(new NumberFontsClickListener(this));
    }

    // Detached with the view, so no snapshot reaches a destroyed view.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        repository.removeEventListener(listener);
    }
}
