/*
 * Click handler that opens StylesActivity. The intent is built with the app-wide context, but the
 * start goes through the owning StylesFragment, so that fragment's host launches it.
 */
package app.fonts.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import fancy.text.generator.MainActivity;
import fancy.text.generator.StylesActivity;

public class StylesClickListener implements View.OnClickListener {

    public final StylesFragment owner;

    public StylesClickListener(final StylesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Fragment fragment = owner;
        Intent intent = new Intent(MainActivity.appContext, StylesActivity.class);

        fragment.startActivity(intent);
    }
}
