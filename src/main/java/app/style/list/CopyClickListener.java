/*
 * Handles a tap on a row's copy button by passing the text currently shown in that row's styled
 * TextView to the adapter's ShareHelper for WhatsApp sharing.
 */
package app.style.list;

import android.view.View;

/**
 * Copy-button listener for each decoration item.
 */
public class CopyClickListener implements View.OnClickListener {
    public final DecorationAdapter.DecorationViewHolder holder;

    public CopyClickListener(DecorationAdapter.DecorationViewHolder holder, DecorationAdapter adapter) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.adapter.storage.shareToWhatsApp(holder.decorationStyle.getText().toString());
    }
}
