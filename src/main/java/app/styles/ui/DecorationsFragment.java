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

import b.b.b.m.a_2;
import b.b.b.m.a_2$a$a;
import b.b.b.m.b_2;
import b.b.b.m.e_2;
import b.b.b.m.h;
import b.b.b.m.s;

import java.util.ArrayList;

/**
 * Shows the stored decorations in a list and offers a form that adds a new one on submit.
 */
public class DecorationsFragment extends Fragment {

    public e_2 repository;
    public EditText styleField, numberField;
    public Button submitButton;

    public DecorationsFragment() {
        // The repository is bound to the "decorations" key at construction, so every read and
        // write of this fragment goes there.
        repository = h.a().b().c("decorations");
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

        // The list is built inside this callback only, so the recycler stays without an adapter
        // until the first snapshot arrives.
        repository.a(new s() {
            @Override
            public void b(a_2 snapshot) {
                ArrayList<DecorationItem> items = new ArrayList<>();
                b.b.b.m.a_2$a children = (b.b.b.m.a_2$a) snapshot.a();
                a_2$a$a iterator = new a_2$a$a(children);
                while (iterator.hasNext()) {
                    a_2 item = (a_2) iterator.next();
                    DecorationItem category = b.b.b.m.w.z0.q.a_2.b(item.a.c.getValue(), DecorationItem.class);
                    // A child that maps to null is still added to the list, so the adapter can
                    // receive null entries.
                    if(category != null) {
                        category.setId(item.b());
                    }
                    items.add(category);
                }
                // A fresh adapter is made for every snapshot, replacing the previous one rather
                // than updating it.
                CategoryAdapter adpater = new CategoryAdapter(m(), items);
                final RecyclerView recycler = view.findViewById(R.id.recycler);
                recycler.setLayoutManager(new LinearLayoutManager(j()));
                recycler.setHasFixedSize(true);
                recycler.setAdapter(adpater);
            }

            @Override
            public void a(b_2 error) {

            }
        });

        submitButton.setOnClickListener(new DecorationsClickListener(this));
    }
}
