/*
 * On a row tap, opens a LoginDialogFragment whose arguments carry the row's displayed style text
 * under the "style" key.
 */
package app.style.list;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.fonts.ui.LoginDialogFragment;
import fancy.text.generator.R;

public class NumberItemClickListener implements View.OnClickListener {

    public final NumberStyleAdapter.NumberStyleViewHolder holder;

    public NumberItemClickListener(NumberStyleAdapter.NumberStyleViewHolder holder, NumberStyleAdapter adapter) {

        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is the row's itemView, so this finds the same style TextView that the
        // holder binds.
        TextView styleText = (TextView) view.findViewById(R.id.style);
        LoginDialogFragment signUpBottomSheetFragment = new LoginDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString("copy_style", "");
        bundle.putString("style", styleText.getText().toString());
        signUpBottomSheetFragment.setArguments(bundle);
        // The adapter's context must be an AppCompatActivity; any other context makes this cast
        // throw ClassCastException.
        signUpBottomSheetFragment.show(((AppCompatActivity) this.holder.adapter.context).getSupportFragmentManager(), "nothing");
    }
}
