/*
 * Opens the drawer at the left edge when the navigation icon is clicked; the activity passed in is
 * not kept.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import fancy.text.generator.MainActivity;

/**
 * Navigation icon listener for MainActivity that acts on the left drawer.
 */
public class DrawerOpenListener implements View.OnClickListener {
    public final DrawerLayout drawer;

    public DrawerOpenListener(MainActivity activity, DrawerLayout drawer) {
        this.drawer = drawer;
    }

    @Override
    @SuppressLint("RtlHardcoded")
    public void onClick(View v) {
        // Gravity.LEFT is absolute, so it targets the left edge even in right-to-left layouts.
        drawer.openDrawer(Gravity.LEFT);
    }
}
