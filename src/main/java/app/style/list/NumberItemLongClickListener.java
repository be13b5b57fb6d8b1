/*
 * On long press, copies the row's displayed text to the clipboard and, on every tenth press per
 * adapter, shows the shared interstitial ad if it has loaded.
 */
package app.style.list;

import android.view.View;

import app.support.ShareHelper;
import fancy.text.generator.MainActivity;

public class NumberItemLongClickListener implements View.OnLongClickListener {

    public final NumberStyleAdapter.NumberStyleViewHolder holder;

    public NumberItemLongClickListener(NumberStyleAdapter.NumberStyleViewHolder holder, NumberStyleAdapter adapter) {

        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        ShareHelper.copyToClipboard(holder.adapter.context, holder.styleView.getText().toString());

        // clickCount is read before the increment: presses 1 to 10 see 0 to 9, so the 11th, 21st
        // and 31st presses see 10, 20 and 30 and run the ad check.
        if (holder.adapter.clickCount >= 10 && holder.adapter.clickCount % 10 == 0) {
            if (MainActivity.interstitialAd.isAdLoaded()) {
                MainActivity.interstitialAd.show();
            }
        }
        holder.adapter.clickCount++;

        // Returning true consumes the press, so the row's click listener does not also run.
        return true;
    }
}
