/*
 * Closes the text-style delete confirmation dialog when No is pressed, so nothing is removed.
 */
package app.stylepicker.manage;

import android.content.DialogInterface;

public class TextStyleCancelListener implements DialogInterface.OnClickListener {
    public TextStyleCancelListener(TextStyleAdapter textStyleAdapter) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
