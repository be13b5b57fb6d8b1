package app.stylepicker.manage;

import android.content.DialogInterface;
import android.widget.Toast;

import b.b.a.b.j.b0;
import b.b.a.b.j.e_2;
import b.b.a.b.j.g;
import b.b.a.b.j.i;
import b.b.b.m.h;

/**
 * Confirms deletion of one text-style document using the id captured when the delete button was
 * pressed.
 */
public class TextStyleDeleteListener implements DialogInterface.OnClickListener {
    public final TextStyleAdapter adapter;
    public final String documentId;

    public TextStyleDeleteListener(TextStyleAdapter adapter, String documentId) {
        this.adapter = adapter;
        this.documentId = documentId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Removes the entry from "text_fonts_styles" and reports success
        g<Void> task =
                h.a()
                        .b()
                        .c("text_fonts_styles")
                        .c(documentId).f();
        // Cast for the executor overload; only success is reported, so a failed delete shows
        // nothing.
        b0<Void> b0Task = (b0<Void>) task;
        b0Task.d(i.a, new e_2() {
            @Override
            public void d(Object result) {
                Toast.makeText(adapter.context, "Deleted Successfully.", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
