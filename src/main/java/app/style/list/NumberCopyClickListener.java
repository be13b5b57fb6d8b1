/*
 * Sends the bound row's displayed number text to the shared helper's WhatsApp share when the copy
 * button is tapped.
 */
package app.style.list;

import android.view.View;

import fancy.text.generator.MainActivity;

public class NumberCopyClickListener implements View.OnClickListener {
    public final NumberStyleAdapter.NumberStyleViewHolder holder;

    public NumberCopyClickListener(NumberStyleAdapter.NumberStyleViewHolder holder, NumberStyleAdapter uniStyleAdapter) {

        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The text is read at tap time, so it follows whichever row the holder is bound to now.
        MainActivity.shareHelper.shareToWhatsApp(holder.styleView.getText().toString());
    }
}
