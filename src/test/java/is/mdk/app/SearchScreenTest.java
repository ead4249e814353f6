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
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.Backend;

/**
 * The search screen (f_search SearchActivityView): the search tab's toolbar opens it; the text
 * typed in its search field reaches its tabs, the boards tab and the users tab, which list what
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

    private static String await(Activity activity, String text) throws InterruptedException {
        String shown = "";
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end && !shown.contains(text)) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            shown = Screens.describe(activity);
            Thread.sleep(50);
        }
        return shown;
    }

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
        if (view instanceof android.widget.TextView) return ((android.widget.TextView) view).getText() + "\n";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    @Test
    public void typedQueryListsBoardsAndUsers() throws Exception {
        Activity main = Screens.startSignedIn(app);
        main.findViewById(R.id.fifth_image_button).performClick();
        ShadowLooper.idleMainLooper();
        Fragment tab = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("StartSearchFragmentView");
        find(tab.requireView(), Toolbar.class).performClick();
        Intent next = Screens.awaitNext(main, 5_000);
        assertNotNull("the search tab's toolbar opens a screen", next);
        Activity search = Screens.start(next).get();
        assertEquals("SearchActivityView", search.getClass().getSimpleName());

        SearchView field = find(search.getWindow().getDecorView(), SearchView.class);
        assertNotNull("the search field is open", field);
        field.setQuery("cry", false);
        String shown = await(search, "\"Crypto\"");
        assertTrue("the boards tab lists the board found", shown.contains("\"Crypto\""));

        ViewPager pager = search.findViewById(R.id.search_view_pager);
        pager.setCurrentItem(1);
        field.setQuery("bob", false);
        View users = ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(1).requireView();
        String names = "";
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end && !names.contains("bob")) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            names = texts(users);
            Thread.sleep(50);
        }
        System.out.println(names);
        assertTrue("the users tab lists the user found", names.contains("bob"));
        assertTrue("and only users whose name holds the query", !names.contains("alice"));
    }
}
