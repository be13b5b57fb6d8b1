/*
 * Receives the "decorations" snapshot for a DecorationsFragment and turns it into that screen's
 * list. Each onDataChange rebuilds the fragment's styles list from the children, puts a new
 * DecorationAdapter over it and hides the shared progress bar. On the first snapshot only, it also
 * hooks a text watcher, which writes the typed text into the adapter's static separator, and a
 * scroll listener, which slides the bottom navigation out and back in. onCancelled shows a toast
 * and hides the progress bar, leaving the list as the last snapshot set it.
 */
package app.fonts.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.style.list.DecorationAdapter;
import app.style.model.DecorationItem;
import app.support.ShareHelper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import fancy.text.generator.MainActivity;

public class DecorationsListener implements ValueEventListener {

    public final DecorationsFragment fragment;
    /**
     * Kept per listener instance; a recreated fragment view gets a new listener, so its new text
     * box and RecyclerView get their own watcher and scroll listener.
     */
    public boolean inputListenersAdded;

    public DecorationsListener(final DecorationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancelled(DatabaseError e) { // Show toast, no decoration fetched
        Toast.makeText(MainActivity.appContext, "Please enable your internet connection for the latest font styles.", Toast.LENGTH_SHORT).show();
        // Hidden here as well, so a failed load does not leave the bar showing.
        MainActivity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) { // Instantiate and set Adapter
        // The list is reused across snapshots, so old entries must go before the new children are
        // added.
        if (fragment.styles.size() > 0) {
            fragment.styles.clear();
        }
        // One entry per child, in the order getChildren yields them; a child whose value maps to
        // null gets no id but still takes a slot.
        for (DataSnapshot contentReader : snapshot.getChildren()) {
            final DecorationItem decoration = contentReader.getValue(DecorationItem.class);
            if (decoration != null) {
                // The database key becomes the item's id, since the key is not part of the mapped
                // value.
                decoration.setId(contentReader.getKey());
            }

            fragment.styles.add(decoration);
        }

        // A fresh adapter on every snapshot; the text watcher reads fragment.adapter when it
        // fires, so it always notifies the current one.
        fragment.adapter = new DecorationAdapter(MainActivity.appContext, fragment.styles);
        fragment.recyclerView.setAdapter(fragment.adapter);
        MainActivity.progressBar.setVisibility(View.GONE);

        // Runs on the first snapshot only; each later one would add another watcher and scroll
        // listener.
        if (inputListenersAdded) {
            return;
        }
        inputListenersAdded = true;
        fragment.textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
                // Empty input falls back to "-". For example, typing "ab" sets the separator to
                // "ab", and deleting both letters restores "-". The field is static, so every
                // DecorationAdapter sees the same value.
                if (TextUtils.isEmpty(fragment.textInput.getText().toString())) {
                    DecorationAdapter.separator = "-";
                } else {
                    DecorationAdapter.separator = fragment.textInput.getText().toString();
                }
                fragment.queryHistory.add("");
                // Rebinds every row so each is redrawn with the new separator.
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
                // The flag makes each slide run once per change of direction rather than on every
                // scroll frame; a dy of 0 leaves the navigation as it is.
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
