/*
 * Drives the search screen under Robolectric against a local backend. It signs in, opens the
 * search tab, taps the tab's toolbar and starts the activity that tap launches. Queries are typed
 * with SearchView.setQuery and not submitted. The tests switch the ViewPager tab and poll the
 * tab's texts until the expected result is present and the excluded one is gone, or until 10 s
 * pass. The expected names and titles come from the server's seed data, so changes there change
 * the outcomes.
 */
package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.Backend;

/**
 * The search screen (f_search SearchActivityView): the search tab's toolbar opens it; the text
 * typed in its search field reaches its tabs, the boards, users and posts tabs, which list what
 * the server finds.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SearchScreenTest {

    private Application app;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Screens.useServer(app, Backend.start(0));
    }

    @After
    public void stopServer() {
        Backend.stop();
    }

    /**
     * Polls Screens.describe until it contains text or 10 s of wall time pass. Each round runs 100
     * ms of looper time and sleeps 50 ms so background work can progress. It returns the last
     * description without failing, and the caller's assertion decides.
     */
    private static String await(Activity activity, String text) throws InterruptedException {
        // With an empty text, "".contains("") is already true, so the loop never runs and "" is
        // returned.
        String shown = "";
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end && !shown.contains(text)) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            shown = Screens.describe(activity);
            Thread.sleep(50);
        }
        return shown;
    }

    /**
     * Depth-first in pre-order: the view itself is checked before its children, and the first
     * match wins. It returns null when no view of that type exists.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String texts(View view) {
        // Any TextView subclass counts, hidden ones included. This differs from Screens.describe,
        // which skips views that are not VISIBLE, so a hidden row's text still fails the gone
        // check.
        if (view instanceof android.widget.TextView) return ((android.widget.TextView) view).getText() + "\n";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** Signs in, opens the search tab and taps its toolbar: the search screen. */
    private Activity openSearch() throws Exception {
        Activity main = Screens.startSignedIn(app);
        main.findViewById(R.id.fifth_image_button).performClick();
        // Idling runs the pending fragment transaction; without it, the tab is not yet findable by
        // its tag.
        ShadowLooper.idleMainLooper();
        Fragment tab = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("StartSearchFragmentView");
        find(tab.requireView(), Toolbar.class).performClick();
        // Null here means the toolbar click started no activity within 5 s.
        Intent next = Screens.awaitNext(main, 5_000);
        assertNotNull("the search tab's toolbar opens a screen", next);
        Activity search = Screens.start(next).get();
        assertEquals("SearchActivityView", search.getClass().getSimpleName());
        return search;
    }

    /** The texts of a tab once they hold {@code shown} and not {@code gone} (or after 10 s). */
    private static String awaitTexts(View tab, String shown, String gone) throws InterruptedException {
        String texts = "";
        long end = System.currentTimeMillis() + 10_000;
        // The loop keeps polling while shown is missing or gone is still present. An empty gone is
        // always contained, so such a call runs the full 10 s.
        while (System.currentTimeMillis() < end && (!texts.contains(shown) || texts.contains(gone))) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            texts = texts(tab);
            Thread.sleep(50);
        }
        return texts;
    }

    @Test
    public void typedQueryListsBoardsAndUsers() throws Exception {
        Activity search = openSearch();
        SearchView field = find(search.getWindow().getDecorView(), SearchView.class);
        assertNotNull("the search field is open", field);
        // Passing false sets the text without submitting, so the results must follow the text
        // changes alone.
        field.setQuery("cry", false);
        // describe wraps each text in quotes, so "\"Crypto\"" matches a whole label and not a
        // longer name that contains it.
        String shown = await(search, "\"Crypto\"");
        assertTrue("the boards tab lists the board found", shown.contains("\"Crypto\""));

        ViewPager pager = search.findViewById(R.id.search_view_pager);
        // The users tab is made current before the new query is typed.
        pager.setCurrentItem(1);
        field.setQuery("bob", false);
        // requireView throws if the users tab's fragment has no view yet.
        View users = ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(1).requireView();
        String names = awaitTexts(users, "bob", "alice");
        assertTrue("the users tab lists the user found", names.contains("bob"));
        // alice is the signed-in seed user, whose name lacks "bob".
        assertTrue("and only users whose name holds the query", !names.contains("alice"));
    }

    @Test
    @Config(qualifiers = "w400dp-h3000dp") // tall enough to lay out every post of the list
    public void typedQueryListsOnlyMatchingPosts() throws Exception {
        Activity search = openSearch();
        SearchView field = find(search.getWindow().getDecorView(), SearchView.class);
        ViewPager pager = search.findViewById(R.id.search_view_pager);
        // The posts tab is made current before its view is read and the first query is typed.
        pager.setCurrentItem(2);
        View posts = ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(2).requireView();

        field.setQuery("sunny", false);
        String shown = awaitTexts(posts, "My cat found the sunny spot", "Cat tax");
        assertTrue("the posts tab lists the post found", shown.contains("My cat found the sunny spot"));
        assertTrue("and only posts that hold the query", !shown.contains("Cat tax") && !shown.contains("Concert tonight"));

        field.setQuery("zqxw", false);
        // Passing the old result as gone makes the wait last until the "sunny" post has left the
        // list, not just until the empty text appears.
        shown = awaitTexts(posts, "Nothing here yet", "sunny spot");
        assertTrue("a query that finds nothing shows the empty state", shown.contains("Nothing here yet") && !shown.contains("sunny spot"));
    }
}
