/*
 * Handles a submit click on TextFontsFragment. It requires the number, small-style and
 * capital-style fields, splits both style texts on '$', and writes a new StyleCategory holding
 * both lists under the fragment's repository node. The supported checkbox is stored as "yes" or
 * "no". The submit button is disabled while the write runs, either callback re-enables it, and
 * only success clears all three fields.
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

public class TextFontsClickListener implements View.OnClickListener {

    public final TextFontsFragment fragment;

    public TextFontsClickListener(TextFontsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String style = fragment.styleField.getText().toString();
        String capitalStyle = fragment.capitalStyleField.getText().toString();

        if (TextUtils.isEmpty(fragment.numberField.getText().toString()) ||
                TextUtils.isEmpty(style) || TextUtils.isEmpty(capitalStyle)) {
            Toast.makeText(fragment.getContext(), "Empty field not allowed.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Styles are entered as '$'-separated lists
        String[] styles = style.split("\\$");
        // Each text is split on its own, so "a$b" and "A$B$C" store lists of two and three entries
        // respectively.
        String[] capitalStyles = capitalStyle.split("\\$");

        StyleCategory category = new StyleCategory();
        if (fragment.supportedCheck.isChecked()) {
            category.setSuppoerted("yes");
        } else {
            category.setSuppoerted("no");
        }
        category.setNo(fragment.numberField.getText().toString());
        category.setStyleSmall(new ArrayList<>(Arrays.asList(styles)));
        category.setStylesCapital(new ArrayList<>(Arrays.asList(capitalStyles)));

        // Disabled so that repeated clicks cannot push duplicate categories while the write is
        // pending.
        fragment.submitButton.setEnabled(false);

        // push() stores the category under a newly generated key. The callbacks are posted to the
        // main thread because they show toasts and change views.
        fragment.repository.push().setValue(category).addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void result) {
                Toast.makeText(fragment.getContext(), "Text style created successfully!.",
                        Toast.LENGTH_SHORT).show();
                fragment.submitButton.setEnabled(true);
                fragment.capitalStyleField.setText("");
                fragment.styleField.setText("");
                fragment.numberField.setText("");
            }
        }).addOnFailureListener(TaskExecutors.MAIN_THREAD, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Toast.makeText(fragment.getContext(), "Some error occured..", Toast.LENGTH_SHORT).show();
                fragment.submitButton.setEnabled(true);
            }
        });
    }
}
