/*
 * On a long press, copies the row's displayed text to the clipboard and counts presses in the
 * adapter's shared clickCount.
 */
package app.style.list;

import android.view.View;

import app.support.ShareHelper;

import fancy.text.generator.MainActivity;

/**
 * Long-click listener that copies a decoration and shows an interstitial every tenth time.
 */
public class ItemLongClickListener implements View.OnLongClickListener {
    public final DecorationAdapter.DecorationViewHolder holder;

    public ItemLongClickListener(DecorationAdapter.DecorationViewHolder holder, DecorationAdapter adapter) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        ShareHelper.copyToClipboard(
                holder.adapter.context,
                holder.decorationStyle.getText().toString()
        );
        // The check runs before the increment, so an ad can show when the count reads 10, 20 and
        // so on. That is the 11th, 21st and later presses, and only if an ad is loaded.
        if (holder.adapter.clickCount >= 10 && holder.adapter.clickCount % 10 == 0 && MainActivity.interstitialAd.isAdLoaded()) {
            MainActivity.interstitialAd.show();
        }
        holder.adapter.clickCount++;
        // Returning true consumes the long press, so the item's click listener does not also fire.
        return true;
    }
}
