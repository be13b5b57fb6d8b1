/*
 * When the share button is tapped, sends the text currently shown in the row's styled TextView to
 * ShareHelper.shareText, together with the adapter's context.
 */
package app.style.list;

import android.view.View;

/**
 * Share-button listener for each decoration item.
 */
public class ItemActionListener implements View.OnClickListener {
    public final DecorationAdapter.DecorationViewHolder holder;

    public ItemActionListener(DecorationAdapter.DecorationViewHolder holder, DecorationAdapter adapter) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.adapter.storage.shareText(
                holder.adapter.context,
                holder.decorationStyle.getText().toString()
        );
    }
}
