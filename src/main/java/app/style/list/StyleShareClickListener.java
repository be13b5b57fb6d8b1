/*
 * Passes the row's displayed styled text and the adapter's context to the static
 * ShareHelper.shareText when the share button is tapped.
 */
package app.style.list;

import android.view.View;

import app.support.ShareHelper;

public class StyleShareClickListener implements View.OnClickListener {
    public final StyleListAdapter.StyleViewHolder holder;

    public StyleShareClickListener(StyleListAdapter.StyleViewHolder holder, StyleListAdapter uniStyleAdapter) {

        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ShareHelper.shareText(this.holder.adapter.context, holder.styleView.getText().toString());
    }
}
