/*
 * Shows the 26 letters in a grid where each item offers a lowercase and an uppercase form. Tapping
 * either form opens a popup whose own five-column grid is filled by LetterAdapter for the tapped
 * text. onCreateViewHolder inflates letter_item, onBindViewHolder fills both TextViews from the
 * letters array and attaches the click listeners, and showLetterDialog builds the popup and wires
 * its close button to DialogDismissListener.
 */
package app.style.list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.support.PopupDialog;
import app.support.PoetryDbHelper;

import fancy.text.generator.R;

public class LetterGridAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Item count comes from this array, so position n shows letters[n] in both cases; for example,
     * position 2 shows "c" and "C".
     */
    public String[] letters = new String[]{"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z"};

    public LetterGridAdapter(Context context) {
        this.context = context;
        new PoetryDbHelper(context);
    }

    public static class LetterViewHolder extends RecyclerView.ViewHolder {
        public TextView lowerText;
        public TextView upperText;

        public LetterViewHolder(View view) {
            super(view);
            lowerText = view.findViewById(R.id.lower_text);
            upperText = view.findViewById(R.id.upper_text);
        }
    }

    @Override
    public int getItemCount() {
        return letters.length;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        LetterViewHolder holder2 = (LetterViewHolder) holder;
        // Case is applied at bind time, so the array holds only one form per letter.
        holder2.lowerText.setText(letters[position].toLowerCase());
        holder2.upperText.setText(letters[position].toUpperCase());
        holder2.lowerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is read back from the tapped view, so the dialog receives exactly what
                // is on screen, here the lowercase form.
                LetterGridAdapter.showLetterDialog(LetterGridAdapter.this, ((LetterViewHolder) holder).lowerText.getText().toString());
            }
        });
        holder2.upperText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LetterGridAdapter.showLetterDialog(LetterGridAdapter.this, ((LetterViewHolder) holder).upperText.getText().toString());
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; parent is passed
        // only so the layout params are resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.letter_item, parent, false);
        return new LetterViewHolder(view);
    }

    public static void showLetterDialog(LetterGridAdapter adapter, String text) {
        PopupDialog dialog = new PopupDialog(adapter.context);
        dialog.requestWindowFeature(1);
        dialog.setCancelable(true);
        // The content must be set first, because the findViewById calls below search this layout.
        dialog.setContentView(R.layout.letter_write_dialog);
        ((RecyclerView) dialog.findViewById(R.id.recycler_view)).setLayoutManager(new GridLayoutManager(adapter.context, 5));
        ((RecyclerView) dialog.findViewById(R.id.recycler_view)).setAdapter(new LetterAdapter(adapter.context, text));
        ((Button) dialog.findViewById(R.id.btn_close)).setOnClickListener(new DialogDismissListener(adapter, dialog));
        // A transparent window background leaves only what the layout itself draws visible around
        // the dialog content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
