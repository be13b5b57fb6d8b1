/*
 * Click listener that dismisses the popup dialog given to its constructor; LetterGridAdapter
 * attaches it to the letter dialog's close button.
 */
package app.style.list;

import android.view.View;

import app.support.PopupDialog;

public class DialogDismissListener implements View.OnClickListener {
    public final PopupDialog dialog;

    public DialogDismissListener(LetterGridAdapter adapter, PopupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

}
