/*
 * Receives the "number_fonts_styles" snapshot for a NumberFontsFragment and turns it into its
 * list. Each onDataChange rebuilds the fragment's styles from the children, installs a new
 * NumberStyleAdapter over them and hides the shared progress bar. On the first snapshot only, it
 * also adds a text watcher, which copies the typed text into the adapter's static NUMBER_TEXT, and
 * a scroll listener, which slides the bottom navigation out and in. onCancelled shows a toast and
 * hides the progress bar, leaving whatever list was already shown.
 */
package app.fonts.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.style.list.NumberStyleAdapter;
import app.style.model.StyleCategory;
import app.support.ShareHelper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import fancy.text.generator.MainActivity;

public class NumberFontsListener implements ValueEventListener {

    public final NumberFontsFragment fragment;
    /**
     * Per listener instance; each new fragment view gets a new listener, so its own text box and
     * RecyclerView get one watcher and one scroll listener.
     */
    public boolean inputListenersAdded;

    public NumberFontsListener(final NumberFontsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancelled(DatabaseError e) { // Show toast, no styles fetched
        Toast.makeText(MainActivity.appContext, "Please enable your internet connection for the latest font styles.", Toast.LENGTH_SHORT).show();
        // Hidden here too, so a failed load does not leave the bar showing.
        MainActivity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) { // Instantiate and set Adapter
        // The list is reused across snapshots, so old entries are dropped before the new children
        // go in.
        if (fragment.styles.size() > 0) {
            fragment.styles.clear();
        }
        // One entry per child, in the order getChildren yields them; a child that maps to null
        // gets no id but still takes a slot.
        for (DataSnapshot contentReader : snapshot.getChildren()) {
            final StyleCategory category = contentReader.getValue(StyleCategory.class);
            if (category != null) {
                // The key is not part of the mapped value, so it is copied in as the id.
                category.setId(contentReader.getKey());
            }

            fragment.styles.add(category);
        }

        // A new adapter per snapshot; the watcher reads fragment.adapter when it fires, so it
        // always notifies the latest one.
        fragment.adapter = new NumberStyleAdapter(MainActivity.appContext, fragment.styles);
        fragment.recyclerView.setAdapter(fragment.adapter);
        MainActivity.progressBar.setVisibility(View.GONE);

        // Added on the first snapshot only, so listeners do not accumulate across updates.
        if (inputListenersAdded) {
            return;
        }
        inputListenersAdded = true;
        fragment.textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
                // Empty input falls back to "123456.....". For example, typing "42" makes every
                // row render "42", and clearing the box restores the default. The field is static,
                // so all NumberStyleAdapter instances share it.
                if (TextUtils.isEmpty(fragment.textInput.getText().toString())) {
                    NumberStyleAdapter.NUMBER_TEXT = "123456.....";
                } else {
                    NumberStyleAdapter.NUMBER_TEXT = fragment.textInput.getText().toString();
                }
                fragment.queryHistory.add("");
                // Rebinds every row so each shows the new number text.
                fragment.adapter.notifyDataSetChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        fragment.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The flag limits each slide to once per change of direction; a dy of 0 does
                // nothing.
                if (dy > 0) { // Scrolled down
                    if (!fragment.scrolledDown) { // If the bottom nav is still visible
                        ShareHelper.slideOutView(MainActivity.bottomNav); // Slide out the bottom nav
                        fragment.scrolledDown = true; // Update the boolean
                    }

                } else if (dy < 0) { // Scrolled up
                    if (fragment.scrolledDown) { // If the bottom nav is hidden
                        ShareHelper.slideInView(MainActivity.bottomNav); // Slide in the bottom nav
                        fragment.scrolledDown = false; // Update the boolean
                    }
                }
            }
        });
    }
}
