/*
 * Lists the entries under the "decorations" database node and hosts the form that
 * DecorationsClickListener submits to that same node. The constructor fixes the node reference.
 * onViewCreated binds the public view fields that the click listener reads, then registers a value
 * listener whose callback rebuilds the list on each data change. The registered listener is kept
 * in a field so that onDestroyView can remove it.
 */
package app.styles.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.style.model.DecorationItem;
import app.stylepicker.manage.CategoryAdapter;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import fancy.text.generator.R;

import java.util.ArrayList;

public class DecorationsFragment extends Fragment {

    public DatabaseReference repository;
    public ValueEventListener listener;
    public EditText styleField, numberField;
    public Button submitButton;

    public DecorationsFragment() {
        repository = FirebaseDatabase.getInstance().getReference().child("decorations");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_simple, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        submitButton = view.findViewById(R.id.submit_btn);
        numberField = view.findViewById(R.id.no_field);
        styleField = view.findViewById(R.id.style_field);

        // addValueEventListener returns the listener it was given, and that is what gets stored
        // for removal. The callback fires with the node's current contents and again after every
        // change, including writes made by this screen's submit button.
        listener = repository.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Each call builds a fresh list and a new CategoryAdapter from the whole snapshot
                // instead of updating the old one. A node with three children therefore yields a
                // three-item list every time.
                ArrayList<DecorationItem> items = new ArrayList<>();
                for (DataSnapshot item : snapshot.getChildren()) {
                    DecorationItem category = item.getValue(DecorationItem.class);
                    if(category != null) {
                        // A child's key is not part of its stored value, so it is copied onto the
                        // item here.
                        category.setId(item.getKey());
                    }
                    items.add(category);
                }
                CategoryAdapter adpater = new CategoryAdapter(getContext(), items);
                final RecyclerView recycler = view.findViewById(R.id.recycler);
                recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                recycler.setHasFixedSize(true);
                recycler.setAdapter(adpater);
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });

        submitButton.setOnClickListener(new DecorationsClickListener(this));
    }

    // Detached with the view, so no snapshot reaches a destroyed view.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        repository.removeEventListener(listener);
    }
}
