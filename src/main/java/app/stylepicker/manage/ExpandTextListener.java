/*
 * Expands a tapped TextView to show all of its text by raising its line limit to
 * Integer.MAX_VALUE.
 */
package app.stylepicker.manage;

import android.view.View;
import android.widget.TextView;

public class ExpandTextListener implements View.OnClickListener {
    public ExpandTextListener(TextStyleAdapter textStyleAdapter) {
    }

    @Override
    public void onClick(View v) {
        ((TextView) v).setMaxLines(Integer.MAX_VALUE);
    }
}
