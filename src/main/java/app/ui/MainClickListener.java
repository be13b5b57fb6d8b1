package app.ui;

import android.view.View;

import app.support.ShareHelper;

import fancy.text.generator.MainActivity;

/**
 * Click listener for MainActivity that slides the bottom navigation back in.
 */
public class MainClickListener implements View.OnClickListener {

    /**
     * The activity argument is not kept; the bottom navigation is read from MainActivity's static
     * field.
     */
    public MainClickListener(MainActivity activity) { }

    @Override
    public void onClick(View v) {
        ShareHelper.slideInView(MainActivity.bottomNav);
    }
}
