/*
 * Base class for every test: it runs each test under the Robolectric runner, and it resets the two
 * service singletons and the adapters' static texts before each test. The seed helpers push
 * entries into named database nodes, and tests call them before starting an activity so that
 * start-up code sees the data. idle() drains the main looper so that queued listeners have run
 * before assertions. The other helpers start MainActivity, switch its bottom tab, reach a laid-out
 * row and unwrap a chooser intent.
 */
package fancy.text.generator;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.style.list.DecorationAdapter;
import app.style.list.NumberStyleAdapter;
import app.style.list.StyleListAdapter;
import app.style.model.DecorationItem;
import app.style.model.StyleCategory;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Shared setup: an empty database and sign-in service, the adapters' default texts, seed data. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    @Before
    public void resetSharedState() throws Exception {
        // Nulls the static "instance" field of each service class by reflection, so the next
        // getInstance call does not reuse an object an earlier test filled.
        for (Class<?> service : new Class<?>[] {FirebaseDatabase.class, FirebaseAuth.class}) {
            Field instance = service.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // These are static fields, so any value one test leaves in them would carry into the next
        // test without this reset.
        StyleListAdapter.SAMPLE_TEXT = "fancy text";
        NumberStyleAdapter.NUMBER_TEXT = "123456.....";
        DecorationAdapter.separator = "-";
    }

    static void idle() {
        // Runs tasks posted with a delay of up to one second as well as immediate ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static DatabaseReference node(String name) {
        // Each name is a child of the database root.
        return FirebaseDatabase.getInstance().getReference().child(name);
    }

    /** A style whose small letters render as [a] (digit d as the d-th of them), capitals as {A}. */
    static StyleCategory style(String no, String supported) {
        List<String> small = new ArrayList<>();
        List<String> capital = new ArrayList<>();
        // Fills exactly 26 entries, so a digit d maps to index d. For example, the number sample
        // "123456....." renders as [b][c][d][e][f][g]..... and "90x" renders as [j][a]x.
        for (char c = 'a'; c <= 'z'; c++) {
            small.add("[" + c + "]");
            capital.add("{" + Character.toUpperCase(c) + "}");
        }
        StyleCategory category = new StyleCategory();
        category.setNo(no);
        category.setSuppoerted(supported);
        category.setStyleSmall(small);
        category.setStylesCapital(capital);
        return category;
    }

    static void addStyle(String node, StyleCategory category) {
        // push() creates a child under a new generated key, so repeated calls add entries rather
        // than replacing one.
        node(node).push().setValue(category);
    }

    static void addDecoration(String no, String style) {
        DecorationItem item = new DecorationItem();
        item.setDecorationNo(no);
        item.setDecorationStyle(style);
        // Decorations go to their own "decorations" node, not to a style node.
        node("decorations").push().setValue(item);
    }

    /** Adds one entry to each node; the lists left for another tab keep the adapters they showed. */
    static void assertLeftListsIgnoreNewData(RecyclerView[] left, RecyclerView.Adapter<?>[] shown) {
        addStyle("text_fonts_styles", style("1", "yes"));
        addStyle("number_fonts_styles", style("2", "yes"));
        addDecoration("3", "**-**");
        // Lets the listeners receive the three new entries before the lists are checked.
        idle();
        for (int i = 0; i < left.length; i++) {
            // The check is by identity, so a left list that was given a fresh adapter fails even
            // if that adapter held the same data.
            assertSame(shown[i], left[i].getAdapter());
        }
    }

    static MainActivity startMain() {
        // setup() takes the activity through create, start and resume; idling then lets the first
        // load finish.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    // Selects a bottom tab and returns the list it shows.
    static RecyclerView showTab(MainActivity activity, int tab) {
        // bottomNav is a static field, so this acts on whatever MainActivity last stored there;
        // the activity argument only supplies the list lookup.
        MainActivity.bottomNav.setSelectedItemId(tab);
        idle();
        return activity.findViewById(R.id.styles_recycler);
    }

    static View row(RecyclerView list, int position) {
        idle();
        // findViewHolderForAdapterPosition returns null for a row with no laid-out holder, so this
        // throws a NullPointerException on an empty list or an off-screen row. The idle before it
        // lets pending layout run.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The intent a chooser wraps, checking that it is a chooser. */
    static Intent chosen(Intent chooser) {
        if (!Intent.ACTION_CHOOSER.equals(chooser.getAction())) {
            throw new AssertionError("not a chooser: " + chooser);
        }
        // Returns the inner intent that the chooser carries under EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
