/*
 * Dialog subclass that adds nothing to the platform Dialog; ShareHelper.showPopup sets its content
 * and window from outside.
 */
package app.support;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public class PopupDialog extends Dialog {

    public PopupDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
