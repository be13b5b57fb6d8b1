/*
 * Lists the entries under the "text_fonts_styles" node and hosts a form with separate small and
 * capital style fields plus a supported checkbox, which TextFontsClickListener submits to that
 * same node. Unlike the other two screens, it inflates layout_text. onViewCreated binds the public
 * view fields the click listener reads, then registers a value listener that rebuilds the list on
 * each change. The listener is kept so that onDestroyView can remove it.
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

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import fancy.text.generator.R;

import app.stylepicker.manage.TextStyleAdapter;

import java.util.ArrayList;

public class TextFontsFragment extends Fragment {

    public DatabaseReference repository;
    public ValueEventListener listener;
    public EditText styleField, capitalStyleField, numberField;
    public CheckBox supportedCheck;
    public Button submitButton;

    /**
     * The node reference is fixed at construction, so the same instance serves both for reading
     * the list and for the click listener's writes.
     */
    public TextFontsFragment() {
        repository = FirebaseDatabase.getInstance().getReference().child("text_fonts_styles");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_text, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        submitButton = view.findViewById(R.id.submit_btn);
        numberField = view.findViewById(R.id.no_field);
        styleField = view.findViewById(R.id.style_small_field);
        capitalStyleField = view.findViewById(R.id.style_capital_field);
        supportedCheck = view.findViewById(R.id.is_supported);

        // Fires once with the current contents and again on each change, including this screen's
        // own submits, so a new item appears in the list after a successful write.
        listener = repository.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                ArrayList<StyleCategory> categories = new ArrayList<>();
                for (DataSnapshot item : snapshot.getChildren()) {
                    StyleCategory category = item.getValue(StyleCategory.class);
                    if(category != null) {
                        // Keys are not part of stored values, so each child's key is copied into
                        // its id before the list is handed to a new TextStyleAdapter.
                        category.setId(item.getKey());
                    }
                    categories.add(category);
                }
                TextStyleAdapter adapter = new TextStyleAdapter(getContext(), categories);
                final RecyclerView recycler = view.findViewById(R.id.recycler);
                recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                recycler.setHasFixedSize(true);
                recycler.setAdapter(adapter);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });

        submitButton.setOnClickListener(new TextFontsClickListener(this));
    }

    // Detached with the view, so no snapshot reaches a destroyed view.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        repository.removeEventListener(listener);
    }
}
