// Stand-in for Meta Audience Network's InterstitialAd: never loads, never shows, never calls its listener.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        // Never called back: no ad ever loads.
    }

    public void loadAd() {
        // Loads nothing.
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }
}
