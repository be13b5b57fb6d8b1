/*
 * Gathers the app's share and clipboard actions and two slide animations for the main screen. The
 * static methods take their context or view on each call. showPopup, shareApp and shareToWhatsApp
 * rely on stored state instead: the context given to the constructor, or MainActivity's static
 * appContext. The slide methods also use MainActivity's static fab. MainActivity.onCreate must
 * therefore have run before these are used.
 */
package app.support;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.Toast;

import fancy.text.generator.MainActivity;
import fancy.text.generator.R;

public class ShareHelper {

    public Context context;

    public ShareHelper(Context context) {
        this.context = context;
    }

    public static void copyToClipboard(Context context,String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The toast appears before the copy, and it still appears when the clipboard service is
        // missing and nothing is copied.
        Toast.makeText(context,"Copied to clipboard.",Toast.LENGTH_SHORT).show();
        ClipData clipData = ClipData.newPlainText("style",text);
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(clipData);
        }
    }

    public static void shareText(Context context,String text) {
        Toast.makeText(context,"Please wait..",Toast.LENGTH_SHORT).show();
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        // createChooser makes the user pick a target app each time instead of using a saved
        // default.
        context.startActivity(Intent.createChooser(sendIntent, "Share with"));
    }

    public static void slideOutView(final View view) {
        // The view goes GONE before its 400 ms translation down by its own height starts, and the
        // floating action button is shown again.
        view.setVisibility(View.GONE);
        TranslateAnimation transAnimation = new TranslateAnimation(0, 0, 0, view.getHeight());
        transAnimation.setDuration(400);
        view.startAnimation(transAnimation);
        MainActivity.fab.setVisibility(View.VISIBLE);
    }

    public static void slideInView(View view) {
        TranslateAnimation anim = new TranslateAnimation(
                0,
                0,
                view.getHeight(),
                0);
        anim.setDuration(400);
        // setFillAfter keeps the view at its end position after the 400 ms slide up from one view
        // height below; the floating action button is hidden while the view is shown.
        anim.setFillAfter(true);
        view.startAnimation(anim);
        view.setVisibility(View.VISIBLE);
        MainActivity.fab.setVisibility(View.GONE);
    }

    public void showPopup() {
        // The dialog is built on MainActivity.appContext rather than on the stored context, so
        // MainActivity must already have been created.
        final PopupDialog dialog = new PopupDialog(MainActivity.appContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.offline_layout);
        Button button = dialog.findViewById(R.id.button_all_right);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // A transparent window background means only the offline_layout content is drawn, without
        // the default dialog background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    public void shareApp() {

        Toast.makeText(context,"Please wait..",Toast.LENGTH_SHORT).show();

        try
        {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Pashto Poetry");
            String shareMessage= "\nGet this beautiful Fancy Text Generator free here:\n https://play.google.com/store/apps/details?id=";
            // The package name is appended so the shared message points to this app's own store
            // listing.
            shareMessage += context.getPackageName();
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            context.startActivity(Intent.createChooser(sendIntent, "please choose one"));
        } catch(Exception e) {
            e.printStackTrace();
        }

    }

    public void shareToWhatsApp(String text) {
        PackageManager pm=context.getPackageManager();
        try {

            Intent waIntent = new Intent(Intent.ACTION_SEND);
            waIntent.setType("text/plain");

            // throws NameNotFoundException when WhatsApp is missing
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
            // setPackage limits the chooser to activities of that package; this line runs only
            // after the lookup above has found the package.
            waIntent.setPackage("com.whatsapp");
            waIntent.putExtra(Intent.EXTRA_TEXT, text);
            context.startActivity(Intent.createChooser(waIntent, "Share with"));

        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(context, "WhatsApp is not installed on your phone.", Toast.LENGTH_SHORT).show();
        }
    }

}
