/*
 * Tests MainActivity's start state and how each main tab renders a row. The text tab maps letters
 * through the small and capital lists; the number tab maps digits through the small list; the
 * decoration tab keeps the first two "-" parts joined by the separator. In every tab, typed text
 * replaces the sample and clearing the field brings the sample back. The last test drives the
 * top-bar buttons: share, the store link with its fallback, and the drawer.
 */
package fancy.text.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.fonts.ui.TextFontsFragment;
import fancy.text.generator.utils.DatabasePersistence;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MainScreenTest extends AppTestSupport {

    @Test
    public void startOpensTheTextTabWithItsList() {
        // Seeded before start-up so the first load already holds this style.
        addStyle("text_fonts_styles", style("1", "yes"));
        MainActivity activity = startMain();

        // The application object must implement DatabasePersistence.
        assertTrue(RuntimeEnvironment.getApplication() instanceof DatabasePersistence);
        assertEquals(R.id.fontTexts, MainActivity.bottomNav.getSelectedItemId());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof TextFontsFragment);
        // The progress bar is hidden once the first load has finished.
        assertEquals(View.GONE, MainActivity.progressBar.getVisibility());
        RecyclerView list = activity.findViewById(R.id.styles_recycler);
        View row = row(list, 0);
        assertEquals("1", ((TextView) row.findViewById(R.id.number)).getText().toString());
        // The sample "fancy text" renders letter by letter, with the space kept as it is.
        assertEquals("[f][a][n][c][y] [t][e][x][t]", ((TextView) row.findViewById(R.id.style)).getText().toString());
        // The ad container holds exactly one child view.
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.adview_container)).getChildCount());
    }

    @Test
    public void typedTextRendersLetterByLetterAndAnEmptyFieldRestoresTheSample() {
        addStyle("text_fonts_styles", style("1", "yes"));
        MainActivity activity = startMain();
        RecyclerView list = activity.findViewById(R.id.styles_recycler);
        EditText field = activity.findViewById(R.id.editText);

        field.setText("Hi, z!");
        // "Hi, z!" gives the capital H as {H} and the small letters i and z as [i] and [z], while
        // the comma, space and ! pass through unchanged.
        assertEquals("{H}[i], [z]!", ((TextView) row(list, 0).findViewById(R.id.style)).getText().toString());
        field.setText("");
        // An empty field brings back the sample "fancy text".
        assertEquals("[f][a][n][c][y] [t][e][x][t]", ((TextView) row(list, 0).findViewById(R.id.style)).getText().toString());
    }

    @Test
    public void premiumButtonShowsOnlyForUnsupportedStylesAndSharesTheApp() {
        // Two styles are pushed in order, and row positions follow that order.
        addStyle("text_fonts_styles", style("1", "yes"));
        addStyle("text_fonts_styles", style("2", "no"));
        MainActivity activity = startMain();
        RecyclerView list = activity.findViewById(R.id.styles_recycler);

        // The "yes" style hides its premium button, while the "no" style shows it.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.premiumButton).getVisibility());
        View premium = row(list, 1).findViewById(R.id.premiumButton);
        assertEquals(View.VISIBLE, premium.getVisibility());
        premium.performClick();
        Intent shared = chosen(shadowOf(activity).getNextStartedActivity());
        // Only the end of the shared text is checked: the app's store details query for its
        // package.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=fancy.text.generator"));
    }

    @Test
    public void numberTabRendersDigitsFromTheSmallStyle() {
        addStyle("number_fonts_styles", style("7", "yes"));
        MainActivity activity = startMain();
        RecyclerView list = showTab(activity, R.id.fontNumbers);

        // The number sample "123456....." maps each digit d to the d-th small entry, giving [b]
        // through [g], and keeps the dots.
        assertEquals("[b][c][d][e][f][g].....", ((TextView) row(list, 0).findViewById(R.id.style)).getText().toString());
        ((EditText) activity.findViewById(R.id.editText)).setText("90x");
        // "90x" maps 9 to [j] and 0 to [a]; x is not a digit, so it stays as it is.
        assertEquals("[j][a]x", ((TextView) row(list, 0).findViewById(R.id.style)).getText().toString());
        ((EditText) activity.findViewById(R.id.editText)).setText("");
        assertEquals("[b][c][d][e][f][g].....", ((TextView) row(list, 0).findViewById(R.id.style)).getText().toString());
    }

    @Test
    public void decorationTabJoinsTheFirstTwoHalvesWithTheSeparator() {
        addDecoration("1", "**-**");
        addDecoration("2", "ab-cd-ef");
        MainActivity activity = startMain();
        RecyclerView list = showTab(activity, R.id.fontDecorations);

        assertEquals("1", ((TextView) row(list, 0).findViewById(R.id.decorationNo)).getText().toString());
        assertEquals("**-**", ((TextView) row(list, 0).findViewById(R.id.decorationTextStyle)).getText().toString());
        // "ab-cd-ef" is split on "-", and only the first two parts are joined again with the
        // separator, giving "ab-cd".
        assertEquals("ab-cd", ((TextView) row(list, 1).findViewById(R.id.decorationTextStyle)).getText().toString());
        ((EditText) activity.findViewById(R.id.editText)).setText(" ~ ");
        // Typed text takes the separator's place: "**" + " ~ " + "**".
        assertEquals("** ~ **", ((TextView) row(list, 0).findViewById(R.id.decorationTextStyle)).getText().toString());
        ((EditText) activity.findViewById(R.id.editText)).setText("");
        // Clearing the field brings back the default separator "-".
        assertEquals("**-**", ((TextView) row(list, 0).findViewById(R.id.decorationTextStyle)).getText().toString());
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.adview_container)).getChildCount());
    }

    @Test
    public void topBarSharesOpensTheStoreAndTheDrawer() {
        MainActivity activity = startMain();

        activity.findViewById(R.id.shareButton).performClick();
        assertTrue(chosen(shadowOf(activity).getNextStartedActivity()).getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=fancy.text.generator"));

        activity.findViewById(R.id.drawerOpenBtn).performClick();
        // The first tap starts an intent with the market scheme.
        assertEquals("market://details?id=fancy.text.generator",
                shadowOf(activity).getNextStartedActivity().getData().toString());
        // From here on, Robolectric starts only activities that some registered component
        // resolves. Nothing resolves the market intent, but the registered fake browser resolves
        // the web store address.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=fancy.text.generator")), browser);
        // With the market intent now unresolvable, the test expects the button to open the web
        // store address instead.
        activity.findViewById(R.id.drawerOpenBtn).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=fancy.text.generator",
                shadowOf(activity).getNextStartedActivity().getData().toString());

        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        assertFalse(drawer.isDrawerOpen(activity.findViewById(R.id.sideNavView)));
        // The drawer opens with an animation, so the test idles and forces a scroll step before
        // checking that it is open.
        activity.findViewById(R.id.drawerBtn).performClick();
        idle();
        drawer.computeScroll(); // settles the slide, as the next frame would
        idle();
        assertTrue(drawer.isDrawerOpen(activity.findViewById(R.id.sideNavView)));
    }
}
