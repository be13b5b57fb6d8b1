/*
 * Swaps the fragment shown in AdminActivity when a bottom-navigation item is chosen, using
 * AdminActivity.replaceFragment for the decorations, numbers and text-font items.
 */
package app.ui;

import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.styles.ui.DecorationsFragment;
import app.styles.ui.NumberFontsFragment;
import app.styles.ui.TextFontsFragment;

import fancy.text.generator.AdminActivity;
import fancy.text.generator.R;

/**
 * Bottom-navigation selection listener for AdminActivity; also sets the reselect toast.
 */
public class AdminNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final AdminActivity activity;

    public AdminNavListener(AdminActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Any other menu id replaces nothing, yet the method still returns true, so the bottom
        // navigation still marks that item as selected.
        switch (item.getItemId()) {
            case R.id.fontDecorations:
                AdminActivity.replaceFragment(activity, new DecorationsFragment());
                break;
            case R.id.fontNumbers:
                AdminActivity.replaceFragment(activity, new NumberFontsFragment());
                break;
            case R.id.fontTexts:
                AdminActivity.replaceFragment(activity, new TextFontsFragment());
                break;
        }

        // A fresh reselect listener is installed on every selection and replaces the previous one.
        // Until the first selection passes through here, reselecting shows no toast from this
        // code.
        activity.bottomNav.setOnNavigationItemReselectedListener(new BottomNavigationView.OnNavigationItemReselectedListener() {
            @Override
            public void onNavigationItemReselected(MenuItem item) {
                Toast.makeText(activity, "already selected.", Toast.LENGTH_SHORT).show();
            }
        });

        return true;
    }
}
