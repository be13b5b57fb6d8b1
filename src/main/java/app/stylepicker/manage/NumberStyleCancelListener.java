/*
 * Closes the number-style delete confirmation dialog when No is pressed, so the entry stays.
 */
package app.stylepicker.manage;

import android.content.DialogInterface;

public class NumberStyleCancelListener implements DialogInterface.OnClickListener {
    public NumberStyleCancelListener(NumberStyleAdapter numberStyleAdapter) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
