package is.mdk.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import app.core.AppComponentHolder;
import app.nav.EmptyActivityRoute;
import backend.Backend;

/**
 * The ban lists hub of the settings, and the blocked accounts, muted accounts and muted boards
 * lists it opens: the rows come from the server, and lifting a restriction removes it there.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BanListsTest {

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

    @Test
    public void hubOpensBlockedAccountsWhichUnblocks() throws Exception {
        Screens.startSignedIn(app);
        // alice blocks bob (id 102) as the profile's menu does.
        AppComponentHolder.INSTANCE.getAppComponent().getRouter().blacklistUser(102L).blockingAwait();
        listAndLift(R.id.frame_left, R.id.profile_action_button, "#name_text \"bob\"", "users/blacklist", "bob");
    }

    @Test
    public void hubOpensMutedAccountsWhichUnmutes() throws Exception {
        Screens.startSignedIn(app);
        AppComponentHolder.INSTANCE.getAppComponent().getRouter().muteUser(102L).blockingAwait();
        listAndLift(R.id.frame_center, R.id.profile_action_button, "#name_text \"bob\"", "users/mute", "bob");
    }

    @Test
    public void hubOpensMutedBoardsWhichUnmutes() throws Exception {
        Screens.startSignedIn(app);
        // alice mutes the Crypto board (id 106).
        AppComponentHolder.INSTANCE.getAppComponent().getRouter().unlikeSelf(106L).blockingAwait();
        listAndLift(R.id.frame_right, R.id.more_button, "\"Crypto\"", "users/mutedTags", "Crypto");
    }

    /**
     * Opens the hub, then the list behind the frame: the row is listed, its menu button and the back arrow are whole in
     * the default window, a pull reloads the list and its answer ends the spinner, and lifting its restriction by touch
     * removes it, on the server too, leaving the place holder's empty state.
     */
    private void listAndLift(int frame, int rowMenu, String row, String path, String name) throws Exception {
        // The settings list opens the hub through its route.
        Activity hub = Screens.start(new EmptyActivityRoute().createIntent(app)).get();
        String shown = Screens.describe(hub);
        assertTrue(shown, shown.contains("\"Blocked accounts\"") && shown.contains("\"Muted accounts\"") && shown.contains("\"Muted boards\""));

        Screens.touch(hub.findViewById(frame));
        Intent next = Screens.awaitNext(hub, 5_000);
        Activity list = Screens.start(next).get();
        shown = ProfileScreensTest.awaitShown(list, row);
        assertTrue("the restricted row is listed: " + shown, shown.contains(row));

        assertTrue("the back arrow is whole in the window", Screens.fullyShown(Screens.navigationButton(list.findViewById(R.id.toolbar))));
        assertTrue("the row's menu button is whole in the window", Screens.fullyShown(list.findViewById(rowMenu)));

        // A finger's pull on the list reloads it; the reload's answer ends the spinner.
        View parent = list.findViewById(rowMenu);
        while (!(parent instanceof SwipeRefreshLayout)) parent = (View) parent.getParent();
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) parent;
        int sent = Backend.requests.size();
        Screens.pull(refresh, 160, 150, 450);
        assertTrue("the reload's answer ends the spinner", PostMenuDialogsTest.await(() -> !refresh.isRefreshing()));
        assertTrue("the pull sends the reload", Backend.requests.subList(sent, Backend.requests.size()).stream().anyMatch(r -> r.startsWith("GET /" + path)));

        Screens.touch(list.findViewById(rowMenu));
        // The row's menu has one entry, "unrestrict".
        PopupWindow popup = org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow();
        ListView items = findList(popup.getContentView());
        Screens.touch(items.getChildAt(0));
        for (int i = 0; i < 200 && shown.contains(row); i++) {
            Thread.sleep(50);
            shown = ProfileScreensTest.awaitShown(list, "");
        }
        assertFalse("the row leaves the list", shown.contains(row));
        assertTrue("the emptied list shows the place holder's empty state: " + shown, shown.contains("\"Nothing here yet\""));
        assertFalse("the server lifts the restriction", Screens.get(list, path).contains(name));
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
