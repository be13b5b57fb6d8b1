/*
 * Handles the outcome of the e-mail sign-in started by LoginDialogFragment. On success it confirms
 * with a toast, starts AdminActivity and dismisses the sheet. On failure it marks the password
 * field with an error and shows a toast, leaving the sheet open for another try.
 */
package app.fonts.ui;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

import fancy.text.generator.AdminActivity;
import fancy.text.generator.MainActivity;

public class LoginResultListener implements OnCompleteListener<AuthResult> {

    public final LoginDialogFragment owner;

    public LoginResultListener(final LoginDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            Toast.makeText(owner.getActivity(),"Logged in.", Toast.LENGTH_SHORT).show();
            MainActivity.appContext.startActivity(new Intent(owner.getActivity(), AdminActivity.class));
            owner.dismiss();
        }
        else {
            owner.passwordField.setError("invalid credentials.");
            Toast.makeText(owner.getActivity(), "Authentication failed.", Toast.LENGTH_SHORT).show();

        }
    }
}
