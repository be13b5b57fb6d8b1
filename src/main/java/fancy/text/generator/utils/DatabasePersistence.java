/*
 * Application subclass that prepares process-wide state: multidex loading as the base context
 * attaches, then ad SDK startup, Firebase Realtime Database disk caching with the root kept
 * synced, and vector drawable compat.
 */
package fancy.text.generator.utils;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import android.app.Application;
import android.content.Context;

import com.google.firebase.database.FirebaseDatabase;

import com.facebook.ads.AudienceNetworkAds;

public class DatabasePersistence extends Application {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AudienceNetworkAds.initialize(this);
        // Persistence must be enabled before any other use of this database instance, so it
        // precedes the getReference call below.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);
        FirebaseDatabase.getInstance().getReference().keepSynced(true);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
}
