/*
 * Handles a submit click on NumberFontsFragment. It checks that the number and style fields are
 * filled, splits the style text into a list, and writes a new StyleCategory under the fragment's
 * repository node. The supported checkbox is stored on the category as the string "yes" or "no".
 * The submit button is disabled during the write and re-enabled by either callback, and only a
 * successful write clears the two text fields.
 */
package app.styles.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.style.model.StyleCategory;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.Arrays;

public class NumberFontsClickListener implements View.OnClickListener {

    public final NumberFontsFragment fragment;

    public NumberFontsClickListener(NumberFontsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String style = fragment.styleField.getText().toString();

        if (TextUtils.isEmpty(fragment.numberField.getText().toString()) || TextUtils.isEmpty(style)) {
            Toast.makeText(fragment.getContext(), "Empty field not allowed.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Styles are entered as one '$'-separated list
        String[] styles = style.split("\\$");

        StyleCategory category = new StyleCategory();
        if (fragment.supportedCheck.isChecked()) {
            category.setSuppoerted("yes");
        } else {
            category.setSuppoerted("no");
        }
        category.setNo(fragment.numberField.getText().toString());
        // For example, "a$b$c" becomes [a, b, c]. String.split drops trailing empty strings, so
        // "a$b$" gives [a, b], while a leading "$" leaves an empty first entry. Copying into an
        // ArrayList gives a resizable list instead of the fixed-size Arrays.asList view.
        category.setStyleSmall(new ArrayList<>(Arrays.asList(styles)));

        // Blocked while the write is pending so that a second click cannot push a duplicate
        // category.
        fragment.submitButton.setEnabled(false);

        fragment.repository.push().setValue(category).addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void result) {
                Toast.makeText(fragment.getContext(), "Text style created successfully!.",
                        Toast.LENGTH_SHORT).show();
                fragment.submitButton.setEnabled(true);
                fragment.styleField.setText("");
                fragment.numberField.setText("");
            }
        }).addOnFailureListener(TaskExecutors.MAIN_THREAD, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Toast.makeText(fragment.getContext(), "Some error occured..",
                        Toast.LENGTH_SHORT).show();
                fragment.submitButton.setEnabled(true);
            }
        });
    }
}
