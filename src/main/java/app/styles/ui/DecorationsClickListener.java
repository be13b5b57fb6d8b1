/*
 * Handles a submit click on DecorationsFragment by reading the style and number fields into a new
 * DecorationItem, rejecting the click if either is empty, and otherwise writing the item under the
 * fragment's repository node. It reads the fragment's public fields, so those must already be
 * bound in onViewCreated before any click arrives. The submit button stays disabled until the
 * write's success or failure callback turns it back on.
 */
package app.styles.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.style.model.DecorationItem;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskExecutors;

public class DecorationsClickListener implements View.OnClickListener {

    public final DecorationsFragment fragment;

    public DecorationsClickListener(DecorationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DecorationItem item = new DecorationItem();
        item.setDecorationStyle(fragment.styleField.getText().toString());
        item.setDecorationNo(fragment.numberField.getText().toString());

        if (TextUtils.isEmpty(item.getDecorationNo()) || TextUtils.isEmpty(item.getDecorationStyle())) {
            Toast.makeText(fragment.getContext(), "Empty field not allowed.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Disabled before the write so that repeated clicks cannot push duplicate items while it
        // is pending. Both callbacks below re-enable it.
        fragment.submitButton.setEnabled(false);
        // push() adds a child under a newly generated key, so each submit creates a new entry. The
        // callbacks run on the main thread because they show toasts and change views.
        fragment.repository.push().setValue(item).addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<Void>() {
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
