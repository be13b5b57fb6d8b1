/*
 * Robolectric tests for the admin screen's three tabs (text styles, number styles and
 * decorations). Each tab test fills that tab's form, submits it, and checks the toast, the cleared
 * fields and the row added to the tab's list. Deletion goes through an alert dialog that must be
 * answered. The helpers start AdminActivity on a chosen tab, type into fields and drive that
 * dialog. They call idle() after each action so that queued main-looper work runs before anything
 * is read. The last two tests check that lists left behind on a tab switch stop following their
 * node, and that reselecting the current tab only shows a toast.
 */
package fancy.text.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.style.model.StyleCategory;
import app.stylepicker.manage.NumberStyleAdapter;
import app.stylepicker.manage.TextStyleAdapter;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AdminTest extends AppTestSupport {

    /**
     * Starts the activity through create, start and resume, then idles so the first list load
     * lands. The text tab is not reselected because the activity already opens on it, and
     * reselecting shows the "already selected." toast that reselectingAnAdminTabToasts expects.
     */
    static AdminActivity startAdmin(int tab) {
        AdminActivity activity = Robolectric.buildActivity(AdminActivity.class).setup().get();
        idle();
        if (tab != R.id.fontTexts) {
            activity.bottomNav.setSelectedItemId(tab);
            idle();
        }
        return activity;
    }

    static void type(AdminActivity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    static String text(AdminActivity activity, int field) {
        // Works for EditText fields as well, since EditText is a TextView.
        return ((TextView) activity.findViewById(field)).getText().toString();
    }

    /**
     * Idles first so pending adapter updates are applied before the caller reads the list. The
     * lookup finds the list that is currently in the layout, so after a tab switch it returns the
     * new tab's list.
     */
    static RecyclerView list(AdminActivity activity) {
        idle();
        return activity.findViewById(R.id.recycler);
    }

    /** Taps the row's delete button and answers the confirmation; returns the button. */
    static View delete(RecyclerView list, int answer) {
        // Only row 0 is used, so callers keep at most one row. row() throws if that row has no
        // laid-out holder, for example when the list is empty.
        View button = row(list, 0).findViewById(R.id.delete_button);
        button.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(answer).performClick();
        idle();
        return button;
    }

    /** Deletes the only row: "No" keeps it, "Yes" removes it; returns the removed row's button. */
    static View assertDeleteAsksFirst(AdminActivity activity) {
        // Answering "No" must leave the single row in place, so the count is still 1.
        delete(list(activity), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, list(activity).getAdapter().getItemCount());
        // The list is looked up again because the first delete idled and may have rebound it. The
        // button is taken from the row that "Yes" then removes.
        View removed = delete(list(activity), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Deleted Successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list(activity).getAdapter().getItemCount());
        return removed;
    }

    /** Another tap on the delete button of the row that has gone asks nothing. */
    static void assertGoneRowIgnoresDelete(View removed) {
        // Records the latest dialog before the click. If the click opened a new confirmation,
        // getLatestDialog would return another instance and assertSame would fail.
        Dialog shown = ShadowDialog.getLatestDialog();
        removed.performClick();
        assertSame(shown, ShadowDialog.getLatestDialog());
    }

    @Test
    public void textStyleFormRefusesEmptyFieldsAndAddsASplitStyleThatTheMainListShows() {
        // Builds 26 small letters [a]..[z] and capitals {A}..{Z}, with "no" as the supported
        // value.
        StyleCategory letters = style("5", "no");
        AdminActivity activity = startAdmin(R.id.fontTexts);
        type(activity, R.id.no_field, "5");
        // The lists are typed joined with "$"; the later equality checks show the form splits them
        // back into the same entries.
        type(activity, R.id.style_small_field, String.join("$", letters.getStyleSmall()));
        // The capital field is still empty, so the submit is refused and nothing is stored, which
        // leaves a count of 0.
        activity.findViewById(R.id.submit_btn).performClick();
        assertEquals("Empty field not allowed.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list(activity).getAdapter().getItemCount());

        type(activity, R.id.style_capital_field, String.join("$", letters.getStylesCapital()));
        activity.findViewById(R.id.submit_btn).performClick();
        idle();
        assertEquals("Text style created successfully!.", ShadowToast.getTextOfLatestToast());
        // The concatenation equals "" only when all three fields were cleared.
        assertEquals("", text(activity, R.id.no_field) + text(activity, R.id.style_small_field) + text(activity, R.id.style_capital_field));
        RecyclerView list = list(activity);
        StyleCategory stored = ((TextStyleAdapter) list.getAdapter()).items.get(0);
        assertEquals(letters.getStyleSmall(), stored.getStyleSmall());
        assertEquals(letters.getStylesCapital(), stored.getStylesCapital());
        // The supported checkbox is left unchecked here, and the test expects "no" to be stored;
        // the number test checks the box and gets "yes".
        assertEquals("no", stored.getSuppoerted());
        assertEquals("5", ((TextView) row(list, 0).findViewById(R.id.number_text)).getText().toString());
        TextView style = row(list, 0).findViewById(R.id.style_text);
        // The row shows the small letters joined, a line separator, then the capitals joined.
        assertEquals(String.join("", letters.getStyleSmall()) + System.lineSeparator()
                + String.join("", letters.getStylesCapital()), style.getText().toString());
        // A tap on the style text lifts its line limit, so getMaxLines reports Integer.MAX_VALUE.
        style.performClick();
        assertEquals(Integer.MAX_VALUE, style.getMaxLines());

        // MainActivity reads the same node. The sample "fancy text" renders through the small
        // list, with f giving [f] and the space kept as is. The premium button shows because the
        // style is unsupported.
        MainActivity main = startMain();
        RecyclerView mainList = main.findViewById(R.id.styles_recycler);
        assertEquals("[f][a][n][c][y] [t][e][x][t]", ((TextView) row(mainList, 0).findViewById(R.id.style)).getText().toString());
        assertEquals(android.view.View.VISIBLE, row(mainList, 0).findViewById(R.id.premiumButton).getVisibility());
    }

    @Test
    public void textStyleDeleteAsksFirstNoKeepsAndYesRemoves() {
        // Seeded straight into the node before the activity starts, so the list holds exactly one
        // row.
        addStyle("text_fonts_styles", style("1", "yes"));
        AdminActivity activity = startAdmin(R.id.fontTexts);
        assertGoneRowIgnoresDelete(assertDeleteAsksFirst(activity));
    }

    @Test
    public void numberStyleFormRefusesAnEmptyFieldAddsASplitStyleAndDeletes() {
        AdminActivity activity = startAdmin(R.id.fontNumbers);
        // Only the style field is filled, so the submit is refused.
        type(activity, R.id.style_field, "0$1$2");
        activity.findViewById(R.id.submit_btn).performClick();
        assertEquals("Empty field not allowed.", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.no_field, "3");
        ((CheckBox) activity.findViewById(R.id.is_supported)).setChecked(true);
        activity.findViewById(R.id.submit_btn).performClick();
        idle();
        assertEquals("Text style created successfully!.", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity, R.id.no_field) + text(activity, R.id.style_field));
        RecyclerView list = list(activity);
        StyleCategory stored = ((NumberStyleAdapter) list.getAdapter()).items.get(0);
        // "0$1$2" is split on "$" into three entries.
        assertEquals(Arrays.asList("0", "1", "2"), stored.getStyleSmall());
        assertEquals("yes", stored.getSuppoerted());
        // The row joins the entries with no separator, giving "012".
        assertEquals("012", ((TextView) row(list, 0).findViewById(R.id.style_text)).getText().toString());

        assertGoneRowIgnoresDelete(assertDeleteAsksFirst(activity));
    }

    @Test
    public void decorationFormRefusesAnEmptyFieldAddsAndDeletes() {
        AdminActivity activity = startAdmin(R.id.fontDecorations);
        // Only the number is filled, so the submit is refused.
        type(activity, R.id.no_field, "9");
        activity.findViewById(R.id.submit_btn).performClick();
        assertEquals("Empty field not allowed.", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.style_field, "**-**");
        activity.findViewById(R.id.submit_btn).performClick();
        idle();
        assertEquals("Text style created successfully!.", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity, R.id.no_field) + text(activity, R.id.style_field));
        RecyclerView list = list(activity);
        assertEquals("9", ((TextView) row(list, 0).findViewById(R.id.number_text)).getText().toString());
        // A decoration is stored and shown exactly as typed.
        assertEquals("**-**", ((TextView) row(list, 0).findViewById(R.id.style_text)).getText().toString());

        assertDeleteAsksFirst(activity);
    }

    @Test
    public void aListLeftForAnotherTabNoLongerFollowsItsNode() {
        // Each pass records the current tab's list and adapter, then switches tab. The visit order
        // is texts, numbers, decorations and back to texts. list() at the start of the next pass
        // idles the previous switch.
        AdminActivity activity = startAdmin(R.id.fontTexts);
        int[] nextTabs = {R.id.fontNumbers, R.id.fontDecorations, R.id.fontTexts};
        RecyclerView[] left = new RecyclerView[3];
        RecyclerView.Adapter<?>[] shown = new RecyclerView.Adapter<?>[3];
        for (int i = 0; i < 3; i++) {
            left[i] = list(activity);
            shown[i] = left[i].getAdapter();
            activity.bottomNav.setSelectedItemId(nextTabs[i]);
        }
        // The helper pushes one entry into each node, and the three recorded lists must keep the
        // very adapters they showed.
        assertLeftListsIgnoreNewData(left, shown);
        // The text tab shown again picks up the one text style the helper just added.
        assertEquals(1, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void reselectingAnAdminTabToasts() {
        AdminActivity activity = startAdmin(R.id.fontTexts);
        // The text tab is already selected, so this selection is a reselect.
        activity.bottomNav.setSelectedItemId(R.id.fontTexts);
        assertEquals("already selected.", ShadowToast.getTextOfLatestToast());
    }
}
