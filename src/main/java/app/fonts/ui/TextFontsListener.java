/*
 * Receives the "text_fonts_styles" snapshot for a TextFontsFragment and turns it into that
 * screen's list. Each onDataChange rebuilds the static TextFontsFragment.styles list from the
 * children, installs a new StyleListAdapter over it and hides the shared progress bar. On the
 * first snapshot only, it also adds a text watcher, which copies the typed text into the adapter's
 * static SAMPLE_TEXT, and a scroll listener, which slides the bottom navigation out and in.
 * onCancelled shows a toast and hides the progress bar.
 */
package app.fonts.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.style.list.StyleListAdapter;
import app.style.model.StyleCategory;
import app.support.ShareHelper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import fancy.text.generator.MainActivity;

public class TextFontsListener implements ValueEventListener {

    public final TextFontsFragment fragment;
    /**
     * Per listener instance; a recreated view gets a new listener, so its new text box and
     * RecyclerView are hooked once each.
     */
    public boolean inputListenersAdded;

    public TextFontsListener(final TextFontsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancelled(DatabaseError e) { // Show toast, no styles fetched
        Toast.makeText(MainActivity.appContext, "Please enable your internet connection for the latest font styles.", Toast.LENGTH_SHORT).show();
        // Hidden here too, so a failed load does not leave the bar showing; the list keeps what
        // the last snapshot set, if any.
        MainActivity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) { // Instantiate and set Adapter
        // The list goes through the static field, not the fragment, and is reused, so old entries
        // are dropped before refilling.
        if (TextFontsFragment.styles.size() > 0) {
            TextFontsFragment.styles.clear();
        }
        // One entry per child, in the order getChildren yields them; a child that maps to null
        // gets no id but still takes a slot.
        for (DataSnapshot contentReader : snapshot.getChildren()) {
            final StyleCategory category = contentReader.getValue(StyleCategory.class);
            if (category != null) {
                // The key is not part of the mapped value, so it is copied in as the id.
                category.setId(contentReader.getKey());
            }

            TextFontsFragment.styles.add(category);
        }

        // A new adapter per snapshot; the watcher reads fragment.adapter when it fires, so it
        // always notifies the current one.
        fragment.adapter = new StyleListAdapter(MainActivity.appContext, TextFontsFragment.styles);
        fragment.recyclerView.setAdapter(fragment.adapter);
        MainActivity.progressBar.setVisibility(View.GONE);

        // Added on the first snapshot only, so watchers and scroll listeners do not accumulate.
        if (inputListenersAdded) {
            return;
        }
        inputListenersAdded = true;
        fragment.textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty input falls back to "fancy text". For example, typing "hi" makes every row
                // render "hi", and clearing the box restores "fancy text". The field is static, so
                // every StyleListAdapter sees it.
                if (TextUtils.isEmpty(fragment.textInput.getText().toString())) {
                    StyleListAdapter.SAMPLE_TEXT = "fancy text";
                } else {
                    StyleListAdapter.SAMPLE_TEXT = fragment.textInput.getText().toString();
                }
                fragment.queryHistory.add("");
                // Rebinds every row so each is redrawn with the new sample text.
                fragment.adapter.notifyDataSetChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        fragment.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The flag limits each slide to once per change of direction rather than every
                // scroll frame; a dy of 0 changes nothing.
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
