/*
 * Tests navigation in MainActivity and beyond it. It covers the bottom tabs, the scroll-driven
 * swap between the bottom bar and the floating button, and the back button returning to the text
 * tab before closing. It also checks that lists left on a tab switch stop following their node.
 * The styles tab leads to StylesActivity, whose letter dialogs show one letter in every text
 * style. The side drawer opens an admin login dialog that refuses bad credentials and starts
 * AdminActivity on success.
 */
package fancy.text.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.fonts.ui.LoginDialogFragment;
import app.fonts.ui.TextFontsFragment;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class NavigationTest extends AppTestSupport {

    @Test
    public void reselectToastsScrollingMovesTheBarAndBackReturnsToTheTextTab() {
        // Thirty rows make the number list tall enough to scroll 300 pixels.
        for (int i = 0; i < 30; i++) {
            addStyle("number_fonts_styles", style(String.valueOf(i), "yes"));
        }
        MainActivity activity = startMain();
        // The app opens on the text tab, so selecting it again is a reselect.
        MainActivity.bottomNav.setSelectedItemId(R.id.fontTexts);
        assertEquals("already selected.", ShadowToast.getTextOfLatestToast());

        RecyclerView list = showTab(activity, R.id.fontNumbers);
        // Forces the list to lay out its rows before it is scrolled.
        row(list, 0);
        // Scrolling down hides the bottom bar and shows the floating button; scrolling up swaps
        // them back.
        list.scrollBy(0, 300);
        assertEquals(View.GONE, MainActivity.bottomNav.getVisibility());
        assertEquals(View.VISIBLE, MainActivity.fab.getVisibility());
        list.scrollBy(0, -100);
        assertEquals(View.VISIBLE, MainActivity.bottomNav.getVisibility());
        assertEquals(View.GONE, MainActivity.fab.getVisibility());
        list.scrollBy(0, 300);
        // Tapping the floating button brings the bar back and hides the button without any scroll.
        MainActivity.fab.performClick();
        assertEquals(View.VISIBLE, MainActivity.bottomNav.getVisibility());
        assertEquals(View.GONE, MainActivity.fab.getVisibility());

        // Back from another tab returns to the text tab and keeps the activity open; a second back
        // finishes it.
        activity.onBackPressed();
        idle();
        assertEquals(R.id.fontTexts, MainActivity.bottomNav.getSelectedItemId());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof TextFontsFragment);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aListLeftForAnotherTabNoLongerFollowsItsNode() {
        MainActivity activity = startMain();
        // The visit order is texts, numbers, decorations, then the styles tab, so all three list
        // tabs have been left by the end.
        int[] nextTabs = {R.id.fontNumbers, R.id.fontDecorations, R.id.fontStyles};
        RecyclerView[] left = new RecyclerView[3];
        RecyclerView.Adapter<?>[] shown = new RecyclerView.Adapter<?>[3];
        for (int i = 0; i < 3; i++) {
            // The list is read before each switch, so each entry is the tab being left.
            left[i] = activity.findViewById(R.id.styles_recycler);
            shown[i] = left[i].getAdapter();
            showTab(activity, nextTabs[i]);
        }
        assertLeftListsIgnoreNewData(left, shown);
    }

    @Test
    public void stylesTabOpensTheLetterListWhoseDialogShowsTheLetterInEveryTextStyle() {
        addStyle("text_fonts_styles", style("1", "yes"));
        MainActivity activity = startMain();
        MainActivity.bottomNav.setSelectedItemId(R.id.fontStyles);
        idle();
        // Robolectric only records the started intent, so the test builds StylesActivity itself.
        activity.findViewById(R.id.fabNewStyle).performClick();
        assertEquals(StylesActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        StylesActivity styles = Robolectric.buildActivity(StylesActivity.class).setup().get();
        RecyclerView letters = styles.findViewById(R.id.listRed);
        // One row per letter of the alphabet.
        assertEquals(26, letters.getAdapter().getItemCount());
        // Position 1 is the letter B.
        View b = row(letters, 1);
        assertEquals("B", ((TextView) b.findViewById(R.id.upper_text)).getText().toString());
        // The lower-case letter opens a dialog listing that letter in each text style; the one
        // seeded style gives [b].
        b.findViewById(R.id.lower_text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("[b]", ((TextView) row((RecyclerView) dialog.findViewById(R.id.recycler_view), 0)
                .findViewById(R.id.letterSymbol)).getText().toString());
        dialog.findViewById(R.id.btn_close).performClick();
        assertFalse(dialog.isShowing());
        // The upper-case letter uses the capital list, so it gives {B}.
        b.findViewById(R.id.upper_text).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("{B}", ((TextView) row((RecyclerView) dialog.findViewById(R.id.recycler_view), 0)
                .findViewById(R.id.letterSymbol)).getText().toString());

        styles.onBackPressed();
        // Back on StylesActivity is expected not to finish it.
        assertFalse(styles.isFinishing());
    }

    @Test
    public void sideDrawerLoginRefusesWrongCredentialsAndOpensTheAdminScreen() {
        MainActivity activity = startMain();
        ((NavigationView) activity.findViewById(R.id.sideNavView)).getMenu().performIdentifierAction(R.id.adminLogin, 0);
        idle();
        LoginDialogFragment login = (LoginDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("login");
        Dialog dialog = login.getDialog();
        EditText email = dialog.findViewById(R.id.fan_email);
        EditText password = dialog.findViewById(R.id.fan_pass);

        email.setText("admin@example.com");
        // The password is wrong for an empty sign-in service, so the test expects a field error, a
        // toast and no started activity.
        password.setText("wrong");
        dialog.findViewById(R.id.submit_login).performClick();
        idle();
        assertEquals("invalid credentials.", password.getError().toString());
        assertEquals("Authentication failed.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Registers the account in the sign-in service that was reset before this test.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("admin@example.com", "secret");
        // Surrounding spaces in the password are expected not to stop the login.
        password.setText(" secret ");
        dialog.findViewById(R.id.submit_login).performClick();
        idle();
        assertEquals("Logged in.", ShadowToast.getTextOfLatestToast());
        assertEquals(AdminActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A successful login removes the login dialog fragment.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("login"));

        ((NavigationView) activity.findViewById(R.id.sideNavView)).getMenu().performIdentifierAction(R.id.adminLogin, 0);
        idle();
        ((LoginDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("login")).getDialog()
                .findViewById(R.id.cancel_login).performClick();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("login"));
    }
}
