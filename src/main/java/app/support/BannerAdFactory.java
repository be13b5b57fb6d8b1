/*
 * Builds 50dp-high com.facebook.ads banner views, using the ad unit id from the app's string
 * resources.
 */
package app.support;

import android.content.Context;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import fancy.text.generator.R;

public class BannerAdFactory {

    public final Context context;

    public BannerAdFactory(Context context) {
        this.context = context;
    }

    public AdView createBannerAd() {
        // The context creates the view and also supplies the id; loadAd then starts the request,
        // so the view is already loading when it is returned.
        AdView adView = new AdView(context, context.getString(R.string.banner_ad_id), AdSize.BANNER_HEIGHT_50);
        adView.loadAd();
        return adView;
    }

}
