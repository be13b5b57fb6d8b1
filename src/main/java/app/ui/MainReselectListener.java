/*
 * Shows a short "already selected" toast when the current bottom-navigation item is tapped again.
 * This listener itself replaces no fragment and changes no counter.
 */
package app.ui;

import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import fancy.text.generator.MainActivity;

/**
 * Bottom-navigation reselect listener for MainActivity.
 */
public class MainReselectListener implements BottomNavigationView.OnNavigationItemReselectedListener {
    public final MainActivity activity;

    public MainReselectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNavigationItemReselected(MenuItem item) {
        Toast.makeText(activity, "already selected.", Toast.LENGTH_SHORT).show();
    }
}
