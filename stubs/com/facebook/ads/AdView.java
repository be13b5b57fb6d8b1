// Stand-in for Meta Audience Network's AdView: an empty banner-high placeholder that never fills.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View {

    private final int heightPx;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.heightPx = Math.round(size.getHeight() * context.getResources().getDisplayMetrics().density);
        setMinimumHeight(heightPx);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Unlike the real AdView, which fetches an ad for the placement, this stub stays blank at
     * banner height.
     */
    public void loadAd() {
        // Loads nothing.
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(heightPx, heightMeasureSpec));
    }
}
