package app.stylepicker.manage;

import android.content.DialogInterface;
import android.widget.Toast;

import b.b.a.b.j.b0;
import b.b.a.b.j.e_2;
import b.b.a.b.j.g;
import b.b.a.b.j.i;
import b.b.b.m.h;

/**
 * Confirms deletion of one decoration document by id, taken when the delete button was pressed,
 * not when the dialog closes.
 */
public class CategoryDeleteListener implements DialogInterface.OnClickListener {
    public final CategoryAdapter adapter;
    public final String documentId;

    public CategoryDeleteListener(CategoryAdapter adapter, String documentId) {
        this.adapter = adapter;
        this.documentId = documentId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Removes the entry from "decorations" and reports success
        g<Void> task =
                h.a()
                        .b()
                        .c("decorations")
                        .c(documentId).f();
        // Cast to reach the listener overload that takes an executor; only success shows a toast,
        // so a failed delete stays silent.
        b0<Void> b0Task = (b0<Void>) task;
        b0Task.d(i.a, new e_2() {
            @Override
            public void d(Object result) {
                Toast.makeText(adapter.context, "Deleted Successfully.", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
