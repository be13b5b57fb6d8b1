/*
 * Bottom sheet with two uses, chosen by its arguments when setupDialog builds the content. With a
 * "copy_style" key, it shows the text passed under "style" with buttons to copy it, share it
 * through ShareHelper, or close the sheet. Otherwise it shows an e-mail and password form. The
 * form's login button starts a FirebaseAuth sign-in and hands the result to LoginResultListener,
 * which reads passwordField and dismisses this sheet on success.
 */
package app.fonts.ui;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import app.support.ShareHelper;

import com.google.firebase.auth.FirebaseAuth;

import fancy.text.generator.MainActivity;
import fancy.text.generator.R;

public class LoginDialogFragment extends BottomSheetDialogFragment {
    /**
     * Both fields are set only when the login form is built; LoginResultListener reads
     * passwordField to show a sign-in error.
     */
    public EditText emailField;
    public EditText passwordField;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // With no arguments, or with arguments that lack "copy_style", the login form is shown.
        Bundle mArgs = getArguments();
        // Only the presence of the "copy_style" key counts; its value is never read, and the text
        // comes from the separate "style" key.
        if (mArgs != null && mArgs.containsKey("copy_style")) {
            // Final so the copy and share click handlers can capture it.
            final String styleText = mArgs.getString("style");
            View contentView = View.inflate(getContext(), R.layout.bottom_sheet_layout, null);

            final AppCompatImageButton copy = contentView.findViewById(R.id.bottom_sheet_copy);
            final AppCompatImageButton share = contentView.findViewById(R.id.bottom_sheet_share);
            AppCompatImageButton close = contentView.findViewById(R.id.bottom_sheet_close);

            TextView select = (TextView) contentView.findViewById(R.id.sheet_text);
            select.setText(styleText);

            copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShareHelper.copyToClipboard(MainActivity.appContext, styleText);
                }
            });

            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShareHelper.shareText(MainActivity.appContext, styleText);
                }
            });

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            // The inflated view becomes the sheet's whole content.
            dialog.setContentView(contentView);

        } else {
            View contentView = View.inflate(getContext(), R.layout.dialog_login, null);

            Button loginBtn = (Button) contentView.findViewById(R.id.submit_login);
            emailField = (EditText) contentView.findViewById(R.id.fan_email);
            Button cancelBtn = (Button) contentView.findViewById(R.id.cancel_login);
            passwordField = (EditText) contentView.findViewById(R.id.fan_pass);

            loginBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Passed to the result listener, which dismisses this sheet and reads its
                    // password field.
                    final LoginDialogFragment fragment = LoginDialogFragment.this;

                    // Both inputs are trimmed, so edge spaces are also dropped from the password;
                    // for example, " abc " is sent as "abc".
                    String email = emailField.getText().toString().trim();
                    String password = passwordField.getText().toString().trim();

                    // E-mail/password sign-in; the result goes to LoginResultListener, bound to the activity's lifecycle
                    FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password)
                            .addOnCompleteListener(fragment.getActivity(), new LoginResultListener(fragment));
                }
            });

            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            dialog.setContentView(contentView);
        }
    }
}
