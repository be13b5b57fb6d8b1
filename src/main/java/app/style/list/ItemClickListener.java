/*
 * Opens a LoginDialogFragment for the tapped row and passes it the displayed decoration text
 * through its arguments Bundle.
 */
package app.style.list;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.fonts.ui.LoginDialogFragment;

import fancy.text.generator.R;

/**
 * Item-click listener that opens a dialog with the clicked decoration.
 */
public class ItemClickListener implements View.OnClickListener {
    public final DecorationAdapter.DecorationViewHolder holder;

    public ItemClickListener(DecorationAdapter.DecorationViewHolder holder, DecorationAdapter adapter) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // v is the row's item view, so this finds the same TextView as holder.decorationStyle. The
        // text read is the rendered string, not the stored HTML.
        TextView decorationStyle = (TextView) v.findViewById(R.id.decorationTextStyle);
        LoginDialogFragment fragment = new LoginDialogFragment();
        Bundle bundle = new Bundle();
        // The dialog receives two keys: copy_style, passed empty, and style, which holds the row
        // text.
        bundle.putString("copy_style", "");
        bundle.putString("style", decorationStyle.getText().toString());
        fragment.setArguments(bundle);
        // The adapter context must be an AppCompatActivity or the cast throws.
        fragment.show(((AppCompatActivity) holder.adapter.context).getSupportFragmentManager(), "nothing");
    }
}
