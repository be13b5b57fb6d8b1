/*
 * Main screen: it wires a bottom navigation bar, a floating button, a side drawer and header
 * buttons to listener classes, and keeps an interstitial ad loaded. onCreate publishes itself and
 * several views through static fields (appContext, bottomNav, fab, shareHelper, progressBar) that
 * other classes read, so these fields hold values only after onCreate has run. Fragments are
 * swapped into frameLayout through the static replaceFragment. The back key returns to the
 * fontTexts tab before it leaves the screen.
 */
package fancy.text.generator;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import app.fonts.ui.LoginDialogFragment;
import app.ui.DrawerOpenListener;
import app.ui.MainClickListener;
import app.ui.MainNavListener;
import app.ui.MainReselectListener;
import app.support.ShareHelper;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public int currentIndex = 0;
    /**
     * Each call to loadInterstitialAd replaces this with a new ad, so readers should fetch it
     * again rather than keep an old reference.
     */
    public static InterstitialAd interstitialAd;

    @SuppressLint("StaticFieldLeak")
    public static BottomNavigationView bottomNav;

    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    public static FloatingActionButton fab;

    @SuppressLint("StaticFieldLeak")
    public static ShareHelper shareHelper;

    @SuppressLint("StaticFieldLeak")
    public static ProgressBar progressBar;

    public static void reloadInterstitialAd(MainActivity activity) {
        activity.loadInterstitialAd();
    }

    public final void loadInterstitialAd() {
        // A new ad is built and requested on every call. The listener below calls this method
        // again after the ad is displayed, dismissed or fails, so a fresh request follows each of
        // those events.
        interstitialAd = new InterstitialAd(this, getString(R.string.interstitial_ad_id));
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                reloadInterstitialAd(MainActivity.this);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                reloadInterstitialAd(MainActivity.this);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                reloadInterstitialAd(MainActivity.this);
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set first so that code reading appContext, such as ShareHelper.showPopup, sees this
        // activity.
        appContext = this;
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so older versions skip it; the flag
        // makes the status bar icons dark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_main);
        RelativeLayout bannerAdTag = findViewById(R.id.bannerAdTag);
        progressBar = findViewById(R.id.progressBar);
        bottomNav = findViewById(R.id.bottomNavView);
        bottomNav.setOnNavigationItemSelectedListener(new MainNavListener(this));
        // The selection is made after the selection listener is attached, so MainNavListener runs
        // for the starting tab.
        bottomNav.setSelectedItemId(R.id.fontTexts);
        bottomNav.setOnNavigationItemReselectedListener(new MainReselectListener(this));
        fab = findViewById(R.id.fab);
        fab.setOnClickListener(new MainClickListener(this));
        // The helper holds this activity as its context; the header buttons below call into it.
        shareHelper = new ShareHelper(this);
        ImageButton drawerOpenBtn = findViewById(R.id.drawerOpenBtn);
        AppCompatImageButton shareButton = findViewById(R.id.shareButton);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareHelper.shareApp();
            }
        });
        drawerOpenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareHelper helper = shareHelper;
                String packageName = getPackageName();
                // open the store page, falling back to the web page when no store app is installed
                Uri uri = Uri.parse("market://details?id=" + packageName);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // NO_HISTORY drops the store screen from the back stack once the user leaves
                    // it, and NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate task.
                    // NEW_DOCUMENT needs API 21, hence the version check.
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                }
                try {
                    helper.context.startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    helper.context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                }
            }
        });
        final DrawerLayout drawer = findViewById(R.id.drawerLayout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this,drawer,R.string.open,R.string.close);
        // register the toggle as a drawer listener
        drawer.addDrawerListener(toggle);
        // sync the toggle indicator with the current drawer state
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.sideNavView);
        navigationView.setNavigationItemSelectedListener(this);
        AppCompatImageButton drawerBtn = findViewById(R.id.drawerBtn);
        // The side drawer is opened through DrawerOpenListener, which is handed the DrawerLayout
        // directly.
        drawerBtn.setOnClickListener(new DrawerOpenListener(this,drawer));
        // Starts the self-renewing interstitial load cycle.
        loadInterstitialAd();
    }

    @Override
    public void onBackPressed() {
        // Back leaves the activity only from the fontTexts tab. From any other tab it first
        // switches to fontTexts, which goes through the selection listener.
        if (bottomNav.getSelectedItemId() == R.id.fontTexts) {
            super.onBackPressed();
        }
        else {
            bottomNav.setSelectedItemId(R.id.fontTexts);
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // The side menu's one item opens the admin login. Returning false leaves the item unmarked.
        new LoginDialogFragment().show(getSupportFragmentManager(), "login");
        return false;
    }

    /**
     * commit is asynchronous, so the new fragment is in place only after the fragment manager runs
     * the transaction.
     */
    public static void replaceFragment(MainActivity activity, Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commit();
    }
}
