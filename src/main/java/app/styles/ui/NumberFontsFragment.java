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

import b.b.b.m.a_2;
import b.b.b.m.a_2$a$a;
import b.b.b.m.b_2;
import b.b.b.m.e_2;
import b.b.b.m.h;
import b.b.b.m.s;

import java.util.ArrayList;

/**
 * Same list-and-form screen as the decorations one, bound to "number_fonts_styles" and with a
 * support checkbox.
 */
public class NumberFontsFragment extends Fragment {

    public e_2 repository;
    public EditText styleField, numberField;
    public CheckBox supportedCheck;
    public Button submitButton;


    public NumberFontsFragment() {
        // Bound at construction; reads and the click listener's writes both use this key.
        repository = h.a().b().c("number_fonts_styles");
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
        supportedCheck = view.findViewById(R.id.is_supported);

        // The recycler gets its adapter only when a snapshot arrives, and a new adapter each time.
        repository.a(new s() {
            @Override
            public void b(a_2 snapshot) {
                ArrayList<StyleCategory> categories = new ArrayList<>();
                b.b.b.m.a_2$a children = (b.b.b.m.a_2$a) snapshot.a();
                a_2$a$a iterator = new a_2$a$a(children);
                while (iterator.hasNext()) {
                    a_2 item = (a_2) iterator.next();
                    StyleCategory category = b.b.b.m.w.z0.q.a_2.b(item.a.c.getValue(), StyleCategory.class);
                    // Null-mapped children still go into the list, so the adapter may see null
                    // entries.
                    if(category != null) {
                        category.setId(item.b());
                    }
                    categories.add(category);
                }
                NumberStyleAdapter adpater = new NumberStyleAdapter(m(), categories);
                final RecyclerView recycler = view.findViewById(R.id.recycler);
                recycler.setLayoutManager(new LinearLayoutManager(j()));
                recycler.setHasFixedSize(true);
                recycler.setAdapter(adpater);
            }

            @Override
            public void a(b_2 error) {
            }
        });

        submitButton.setOnClickListener(new NumberFontsClickListener(this));
    }
}
