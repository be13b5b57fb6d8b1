package app.fonts.ui;

import a.b.a.t;
import a.k.a.r;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import app.support.ShareHelper;

import b.b.a.b.c.l.k.o0;
import b.b.a.b.j.b0;
import b.b.a.b.j.q;
import b.b.b.k.c0.a.d0;
import b.b.b.k.c0.a.u0;

import com.google.firebase.auth.FirebaseAuth;

import fancy.text.generator.MainActivity;
import fancy.text.generator.R;

import java.lang.ref.WeakReference;

/**
 * Bottom-sheet dialog used two ways: with a "copy_style" argument it shows a style preview with
 * copy, share and close; otherwise it shows the e-mail/password login form.
 */
public class LoginDialogFragment extends b.b.a.c.f.c_2 {
    public EditText emailField;
    public EditText passwordField;

    @Override
    public void C(Bundle savedInstanceState) {
        super.C(savedInstanceState);
    }

    @Override
    public void d0(Dialog dialog, int style) {
        Bundle mArgs = this.h_3;
        // Only the presence of "copy_style" selects the preview; its value is ignored and the
        // shown text comes from the "style" argument, which may be null.
        if (mArgs != null && mArgs.containsKey("copy_style")) {
            final String styleText = mArgs.getString("style");
            View contentView = View.inflate(m(), R.layout.bottom_sheet_layout, null);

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
                    f0();
                }
            });

            dialog.setContentView(contentView);

        } else {
            // Login mode keeps the two fields on the instance so LoginResultListener can mark the
            // password field on failure.
            View contentView = View.inflate(m(), R.layout.dialog_login, null);

            Button loginBtn = (Button) contentView.findViewById(R.id.submit_login);
            emailField = (EditText) contentView.findViewById(R.id.fan_email);
            Button cancelBtn = (Button) contentView.findViewById(R.id.cancel_login);
            passwordField = (EditText) contentView.findViewById(R.id.fan_pass);

            loginBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    final LoginDialogFragment fragment = LoginDialogFragment.this;

                    // Both values are trimmed, so leading or trailing spaces in the password are
                    // dropped before sign-in.
                    String email = emailField.getText().toString().trim();
                    String password = passwordField.getText().toString().trim();

                    // E-mail/password sign-in; the result goes to LoginResultListener, bound to the activity's lifecycle
                    FirebaseAuth auth = FirebaseAuth.getInstance();
                    // Argument checks on e-mail and password run before any request is built.
                    t.o(email);
                    t.o(password);
                    b.b.b.k.c0.a.h authApi = auth.e;
                    b.b.b.d_2 app = auth.a_5;
                    String authParam = auth.h;
                    FirebaseAuth.d_2 callback = auth.new d_2();
                    // The request carries the auth instance's extra parameter alongside the
                    // credentials and is bound to the app and callback before it is sent.
                    u0 request = new d0(email, password, authParam);
                    request.c(app);
                    request.f(callback);
                    b.b.a.b.j.g task = authApi.e(authApi.d(request), request);
                    a.k.a.e_2 activity = fragment.j();
                    LoginResultListener listener = new LoginResultListener(fragment);
                    b0 taskImpl = (b0) task;
                    // The listener is queued as a completion before the lifecycle binding below,
                    // so it is registered even if the lookup throws.
                    q completion = new q<>(b.b.a.b.j.i.a, listener);
                    taskImpl.b.b(completion);
                    // Binding needs a host activity; a detached fragment fails here with this
                    // message.
                    t.u(activity, "Activity must not be null");
                    // Reuses the cached lifecycle fragment for this activity when its weak
                    // reference is still alive, so repeated logins share one holder.
                    WeakReference<o0> reference = o0.Z.get(activity);
                    o0 lifecycleFragment;
                    if (reference == null || (lifecycleFragment = reference.get()) == null) {
                        try {
                            lifecycleFragment = (o0) activity.m().G("SupportLifecycleFragmentImpl");
                        } catch (ClassCastException e) {
                            throw new IllegalStateException("Fragment with tag SupportLifecycleFragmentImpl is not a SupportLifecycleFragmentImpl",
                                    e);
                        }
                        // A missing or flagged holder is replaced by a new one added under the
                        // same tag, committed at once so later lookups find it.
                        if (lifecycleFragment == null || lifecycleFragment.n_2) {
                            lifecycleFragment = new o0();
                            r manager = activity.m();
                            a.k.a.a_2 transaction = new a.k.a.a_2(manager);
                            transaction.d(0, lifecycleFragment, "SupportLifecycleFragmentImpl", 1);
                            transaction.f(true);
                        }
                        o0.Z.put(activity, new WeakReference<>(lifecycleFragment));
                    }
                    // One stop callback per lifecycle holder; weak references let completions be
                    // dropped when the activity stops without keeping it alive.
                    b0.a_2 stopCallback = b0.a_2.class.cast(lifecycleFragment.W.get("TaskOnStopCallback"));
                    if (stopCallback == null) {
                        stopCallback = new b0.a_2(lifecycleFragment);
                    }
                    synchronized (stopCallback.d) {
                        stopCallback.d.add(new WeakReference(completion));
                    }
                    // Runs after the listener is registered so an already finished task still
                    // reports to it.
                    taskImpl.n();
                }
            });

            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    f0();
                }
            });

            dialog.setContentView(contentView);
        }
    }
}
