/*
 * Tests the actions on a row in each main tab. Tapping a row opens a sheet, a LoginDialogFragment
 * tagged "nothing", whose buttons copy, share and close. A long press copies the text. The copy
 * button targets the com.whatsapp package: it shows a toast when that package is absent and opens
 * a chooser when it is installed. The share button opens a chooser, and the heart toggles the
 * row's favourite. The helpers read the clipboard, register the package and read the resource
 * behind an ImageButton's icon.
 */
package fancy.text.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.fonts.ui.LoginDialogFragment;
import app.support.PoetryDbHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RowActionsTest extends AppTestSupport {

    /**
     * How the seeded style renders the default sample "fancy text".
     */
    static final String SAMPLE = "[f][a][n][c][y] [t][e][x][t]";

    static String clipboard(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip; this throws if nothing has been copied yet.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    static void installWhatsApp(Context context) {
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Registers the package with the shadow package manager, so package lookups now find it.
        shadowOf(context.getPackageManager()).installPackage(whatsApp);
    }

    static int shownIcon(View button) {
        // Gives the drawable resource the icon was loaded from, so it can be compared with
        // R.drawable ids.
        return shadowOf(((ImageButton) button).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tapOpensTheSheetWhoseButtonsCopyShareAndClose() {
        addStyle("text_fonts_styles", style("1", "yes"));
        MainActivity activity = startMain();
        // A plain tap on the row opens the sheet.
        row((RecyclerView) activity.findViewById(R.id.styles_recycler), 0).performClick();
        idle();

        LoginDialogFragment sheet = (LoginDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("nothing");
        assertEquals(SAMPLE, ((TextView) sheet.getDialog().findViewById(R.id.sheet_text)).getText().toString());
        sheet.getDialog().findViewById(R.id.bottom_sheet_copy).performClick();
        assertEquals(SAMPLE, clipboard(activity));
        assertEquals("Copied to clipboard.", ShadowToast.getTextOfLatestToast());
        sheet.getDialog().findViewById(R.id.bottom_sheet_share).performClick();
        assertEquals(SAMPLE, chosen(shadowOf(activity).getNextStartedActivity()).getStringExtra(Intent.EXTRA_TEXT));
        sheet.getDialog().findViewById(R.id.bottom_sheet_close).performClick();
        idle();
        // Close removes the sheet's fragment, so the lookup by tag returns null.
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("nothing"));
    }

    @Test
    public void textRowCopiesSharesAndTogglesItsFavourite() {
        addStyle("text_fonts_styles", style("1", "yes"));
        MainActivity activity = startMain();
        RecyclerView list = activity.findViewById(R.id.styles_recycler);
        View row = row(list, 0);

        // performLongClick returns true only when the long press was handled.
        assertTrue(row.performLongClick());
        assertEquals(SAMPLE, clipboard(activity));
        assertEquals("Copied to clipboard.", ShadowToast.getTextOfLatestToast());

        // The package is not installed yet, so the test expects a toast instead of an intent.
        row.findViewById(R.id.copyButton).performClick();
        assertEquals("WhatsApp is not installed on your phone.", ShadowToast.getTextOfLatestToast());
        installWhatsApp(activity);
        row.findViewById(R.id.copyButton).performClick();
        Intent toWhatsApp = chosen(shadowOf(activity).getNextStartedActivity());
        // Once the package is installed, the chooser's inner intent is aimed at it and carries the
        // rendered text.
        assertEquals("com.whatsapp", toWhatsApp.getPackage());
        assertEquals(SAMPLE, toWhatsApp.getStringExtra(Intent.EXTRA_TEXT));

        row.findViewById(R.id.shareButton).performClick();
        assertEquals(SAMPLE, chosen(shadowOf(activity).getNextStartedActivity()).getStringExtra(Intent.EXTRA_TEXT));

        // The favourite is stored under the id of the first loaded style.
        String id = app.fonts.ui.TextFontsFragment.styles.get(0).getId();
        View heart = row.findViewById(R.id.favouriteButton);
        assertEquals(R.drawable.fav_empty_button_image, shownIcon(heart));
        heart.performClick();
        assertEquals("Added to favourite successfully!", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.fav_full_button_image, shownIcon(heart));
        assertTrue(new PoetryDbHelper(activity).containsPoetry(id));
        // Rebinding the row shows that the filled icon comes from the stored favourites rather
        // than only from the click.
        list.getAdapter().notifyDataSetChanged();
        assertEquals(R.drawable.fav_full_button_image, shownIcon(row(list, 0).findViewById(R.id.favouriteButton)));
        row(list, 0).findViewById(R.id.favouriteButton).performClick();
        assertEquals("Removed from favourite successfully!", ShadowToast.getTextOfLatestToast());
        assertFalse(new PoetryDbHelper(activity).containsPoetry(id));
        assertEquals(R.drawable.fav_empty_button_image, shownIcon(row(list, 0).findViewById(R.id.favouriteButton)));

        PoetryDbHelper favourites = new PoetryDbHelper(activity);
        // Runs the helper's upgrade step directly; after it, the next tap is expected to add the
        // favourite again.
        favourites.onUpgrade(favourites.getWritableDatabase(), 1, 2);
        row(list, 0).findViewById(R.id.favouriteButton).performClick();
        assertEquals("Added to favourite successfully!", ShadowToast.getTextOfLatestToast());
        heart = row(list, 0).findViewById(R.id.favouriteButton);
        ((EditText) activity.findViewById(R.id.editText)).setText("a");
        heart.performClick();
        assertTrue(favourites.containsPoetry(id));
    }

    @Test
    public void numberRowOpensItsSheetCopiesSharesAndTogglesItsFavourite() {
        addStyle("number_fonts_styles", style("1", "yes"));
        MainActivity activity = startMain();
        RecyclerView list = showTab(activity, R.id.fontNumbers);
        View row = row(list, 0);
        // The number sample rendered through the seeded small list.
        String shown = "[b][c][d][e][f][g].....";

        row.performClick();
        idle();
        LoginDialogFragment sheet = (LoginDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("nothing");
        assertEquals(shown, ((TextView) sheet.getDialog().findViewById(R.id.sheet_text)).getText().toString());
        // The sheet is dismissed directly instead of through its close button.
        sheet.dismiss();
        idle();

        row.performLongClick();
        assertEquals(shown, clipboard(activity));
        installWhatsApp(activity);
        row.findViewById(R.id.copyButton).performClick();
        assertEquals("com.whatsapp", chosen(shadowOf(activity).getNextStartedActivity()).getPackage());
        row.findViewById(R.id.shareButton).performClick();
        assertEquals(shown, chosen(shadowOf(activity).getNextStartedActivity()).getStringExtra(Intent.EXTRA_TEXT));
        row.findViewById(R.id.favouriteButton).performClick();
        assertEquals("Added to favourite successfully!", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.fav_full_button_image, shownIcon(row.findViewById(R.id.favouriteButton)));
        row.findViewById(R.id.favouriteButton).performClick();
        assertEquals("Removed from favourite successfully!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void decorationRowOpensItsSheetCopiesSharesAndTogglesItsFavourite() {
        addDecoration("1", "**-**");
        MainActivity activity = startMain();
        RecyclerView list = showTab(activity, R.id.fontDecorations);
        View row = row(list, 0);

        row.performClick();
        idle();
        LoginDialogFragment sheet = (LoginDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("nothing");
        assertEquals("**-**", ((TextView) sheet.getDialog().findViewById(R.id.sheet_text)).getText().toString());
        sheet.dismiss();
        idle();

        row.performLongClick();
        assertEquals("**-**", clipboard(activity));
        row.findViewById(R.id.copyButton).performClick();
        assertEquals("WhatsApp is not installed on your phone.", ShadowToast.getTextOfLatestToast());
        installWhatsApp(activity);
        row.findViewById(R.id.copyButton).performClick();
        assertEquals("com.whatsapp", chosen(shadowOf(activity).getNextStartedActivity()).getPackage());
        row.findViewById(R.id.shareButton).performClick();
        Intent shared = chosen(shadowOf(activity).getNextStartedActivity());
        // The share intent names no package, unlike the copy button's intent.
        assertEquals(null, shared.getPackage());
        assertEquals("**-**", shared.getStringExtra(Intent.EXTRA_TEXT));

        View heart = row.findViewById(R.id.favouriteButton);
        // Decoration rows use their own pair of heart icons, not the ones the text and number rows
        // use.
        assertEquals(R.drawable.ic_favorite_bord_24dp, shownIcon(heart));
        heart.performClick();
        assertEquals(R.drawable.ic_favorite_red_24dp, shownIcon(heart));
        // Rebinding must keep the filled icon, because it is read back from the stored favourite.
        list.getAdapter().notifyDataSetChanged();
        assertEquals(R.drawable.ic_favorite_red_24dp, shownIcon(row(list, 0).findViewById(R.id.favouriteButton)));
        row(list, 0).findViewById(R.id.favouriteButton).performClick();
        assertEquals("Removed from favourite successfully!", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_favorite_bord_24dp, shownIcon(row(list, 0).findViewById(R.id.favouriteButton)));
    }
}
