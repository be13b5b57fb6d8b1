/*
 * Closes the category delete confirmation dialog when No is pressed, leaving the entry in place.
 */
package app.stylepicker.manage;

import android.content.DialogInterface;

public class CategoryCancelListener implements DialogInterface.OnClickListener {
    public CategoryCancelListener(CategoryAdapter categoryAdapter) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
