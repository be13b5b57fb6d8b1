/*
 * Replaces MainActivity's fragment for the chosen bottom-navigation item and paces interstitial
 * ads with the activity's currentIndex counter, which is bumped on every selection.
 */
package app.ui;

import android.view.MenuItem;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.fonts.ui.DecorationsFragment;
import app.fonts.ui.NumberFontsFragment;
import app.fonts.ui.StylesFragment;
import app.fonts.ui.TextFontsFragment;

import fancy.text.generator.MainActivity;
import fancy.text.generator.R;

/**
 * Bottom-navigation selection listener for MainActivity; shows an interstitial every seventh switch.
 */
public class MainNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public MainNavListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The three font tabs also make the shared progress bar visible after calling
        // replaceFragment; the styles tab leaves the bar unchanged.
        switch (item.getItemId()) {
            case R.id.fontDecorations:
                MainActivity.replaceFragment(activity, new DecorationsFragment());
                MainActivity.progressBar.setVisibility(View.VISIBLE);
                break;
            case R.id.fontNumbers:
                MainActivity.replaceFragment(activity, new NumberFontsFragment());
                MainActivity.progressBar.setVisibility(View.VISIBLE);
                break;
            case R.id.fontTexts:
                MainActivity.replaceFragment(activity, new TextFontsFragment());
                MainActivity.progressBar.setVisibility(View.VISIBLE);
                break;
            case R.id.fontStyles:
                MainActivity.replaceFragment(activity, new StylesFragment());
                break;
        }

        // The counter is tested before it is incremented, so an ad can appear when it reads 7, 14,
        // 21 and so on. Zero is excluded explicitly because 0 % 7 is also 0.
        if (activity.currentIndex % 7 == 0 && activity.currentIndex > 0) {
            // The ad is null-checked and is shown only once it reports that it is loaded.
            if (MainActivity.interstitialAd != null && MainActivity.interstitialAd.isAdLoaded()) {
                MainActivity.interstitialAd.show();
            }
        }

        activity.currentIndex++;
        // Returning true keeps the tapped item marked as selected.
        return true;
    }
}
