/*
 * Handles Yes in the number-style delete dialog by removing the matching child under
 * "number_fonts_styles" in Firebase Realtime Database. When the removal task succeeds, it shows a
 * toast.
 */
package app.stylepicker.manage;

import android.content.DialogInterface;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.database.FirebaseDatabase;

public class NumberStyleDeleteListener implements DialogInterface.OnClickListener {
    public final NumberStyleAdapter adapter;
    /**
     * Key of the child under "number_fonts_styles", captured when the row's delete button was
     * clicked.
     */
    public final String documentId;

    public NumberStyleDeleteListener(NumberStyleAdapter adapter, String documentId) {
        this.adapter = adapter;
        this.documentId = documentId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Removes the entry from "number_fonts_styles" and reports success
        Task<Void> task =
                FirebaseDatabase.getInstance()
                        .getReference()
                        .child("number_fonts_styles")
                        .child(documentId).removeValue();
        // Only the success path is handled, so a failure gives no
        // message.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void result) {
                // Posted on the main thread through TaskExecutors.MAIN_THREAD, as Toast requires;
                // the adapter is kept only to provide this context.
                Toast.makeText(adapter.context, "Deleted Successfully.", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
