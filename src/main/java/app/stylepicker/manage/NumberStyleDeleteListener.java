package app.stylepicker.manage;

import android.content.DialogInterface;
import android.widget.Toast;

import b.b.a.b.j.b0;
import b.b.a.b.j.e_2;
import b.b.a.b.j.g;
import b.b.a.b.j.i;
import b.b.b.m.h;

/**
 * Confirms deletion of one number-style document, capturing the id chosen when the row's button
 * was pressed.
 */
public class NumberStyleDeleteListener implements DialogInterface.OnClickListener {
    public final NumberStyleAdapter adapter;
    public final String documentId;

    public NumberStyleDeleteListener(NumberStyleAdapter adapter, String documentId) {
        this.adapter = adapter;
        this.documentId = documentId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Removes the entry from "number_fonts_styles" and reports success
        g<Void> task =
                h.a()
                        .b()
                        .c("number_fonts_styles")
                        .c(documentId).f();
        // Cast for the executor overload; only the success path is handled, so a failure gives no
        // message.
        b0<Void> b0Task = (b0<Void>) task;
        b0Task.d(i.a, new e_2() {
            @Override
            public void d(Object result) {
                Toast.makeText(adapter.context, "Deleted Successfully.", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
