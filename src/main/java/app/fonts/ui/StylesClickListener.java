package app.fonts.ui;

import a.k.a.o;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import fancy.text.generator.MainActivity;
import fancy.text.generator.StylesActivity;

/**
 * Opens StylesActivity from the owning fragment's host activity.
 */
public class StylesClickListener implements View.OnClickListener {

    public final StylesFragment owner;

    public StylesClickListener(final StylesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Fragment fragment = owner;
        Intent intent = new Intent(MainActivity.appContext, StylesActivity.class);

        // A detached fragment has no host; clicking then throws instead of starting the activity.
        o host = fragment.u;
        if (host == null) {
            throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
        }

        a.k.a.e_2 activity = ((a.k.a.e_2.a_2) host).this$0;
        // The flag is set only around the start call and reset in finally, even if starting
        // throws.
        activity.m = true;
        try {
            a.g.a.a_2.k(activity, intent, -1, null);
        } finally {
            activity.m = false;
        }
    }
}
