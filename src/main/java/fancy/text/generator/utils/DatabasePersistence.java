package fancy.text.generator.utils;

import a.b.a.k;
import a.q.e_2;

import android.app.Application;
import android.content.Context;

import b.b.b.m.h;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Process-wide setup that runs before any activity or service of the app is created.
 */
public class DatabasePersistence extends Application {

    @Override
    public void attachBaseContext(Context base) {
        // The base context must be attached before anything receives this application as a
        // context.
        super.attachBaseContext(base);
        e_2.f(this);
    }

    @Override
    public void onCreate() {
        // Ads are initialized once per process here, so screens need no setup of their own.
        super.onCreate();
        AudienceNetworkAds.initialize(this);
        h.a().c(true);
        h.a().b().b(true);
        k.l(true);
    }
}
