/*
 * Passes the row's displayed styled number text, together with the adapter's context, to the
 * shared helper's shareText when the share button is tapped.
 */
package app.style.list;

import android.view.View;

import fancy.text.generator.MainActivity;

public class NumberShareClickListener implements View.OnClickListener {
    public final NumberStyleAdapter.NumberStyleViewHolder holder;

    public NumberShareClickListener(NumberStyleAdapter.NumberStyleViewHolder holder, NumberStyleAdapter uniStyleAdapter) {

        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        MainActivity.shareHelper.shareText(this.holder.adapter.context, this.holder.styleView.getText().toString());
    }
}
