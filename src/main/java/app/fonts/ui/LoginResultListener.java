package app.fonts.ui;

import android.content.Intent;
import android.widget.Toast;

import fancy.text.generator.AdminActivity;
import fancy.text.generator.MainActivity;

/**
 * Receives the sign-in result; success opens AdminActivity and closes the dialog, any failure
 * marks the password field.
 */
public class LoginResultListener implements b.b.a.b.j.c_2<Object> {

    public final LoginDialogFragment owner;

    public LoginResultListener(final LoginDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(b.b.a.b.j.g<Object> task) {
        if (task.j()) {
            Toast.makeText(owner.j(),"Logged in.", Toast.LENGTH_SHORT).show();
            // Started from the application context.
            MainActivity.appContext.startActivity(new Intent(owner.j(), AdminActivity.class));
            owner.f0();
        }
        else {
            owner.passwordField.setError("invalid credentials.");
            Toast.makeText(owner.j(), "Authentication failed.", Toast.LENGTH_SHORT).show();

        }
    }
}
