/*
 * Handles Yes in the category delete dialog by removing the matching child under "decorations" in
 * Firebase Realtime Database. Once the removal task succeeds, it shows a toast.
 */
package app.stylepicker.manage;

import android.content.DialogInterface;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.database.FirebaseDatabase;

public class CategoryDeleteListener implements DialogInterface.OnClickListener {
    public final CategoryAdapter adapter;
    /**
     * Key of the child under "decorations", captured when the row's delete button was clicked.
     */
    public final String documentId;

    public CategoryDeleteListener(CategoryAdapter adapter, String documentId) {
        this.adapter = adapter;
        this.documentId = documentId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Removes the entry from "decorations" and reports success
        Task<Void> task =
                FirebaseDatabase.getInstance()
                        .getReference()
                        .child("decorations")
                        .child(documentId).removeValue();
        // Only success shows a toast,
        // so a failed delete stays silent.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void result) {
                // Runs on the main thread through TaskExecutors.MAIN_THREAD, as Toast requires;
                // the adapter is kept only to supply this context.
                Toast.makeText(adapter.context, "Deleted Successfully.", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
