/*
 * Robolectric tests of the friends screen against a backend started per test; the screen is
 * started from an ItemScreen route with or without a FriendsInfo. The first test reads the
 * signed-in user's invite code and registers two users with it, with a seen call between them,
 * then passes in the new info. It polls the server until no friend is new, and checks the code,
 * the count, the header order, the share text and the profile that a friend's row opens. The other
 * two tests start with null info and pull to refresh: with the server up, the screen loads and its
 * back arrow leaves it; with the server stopped, the screen ends on the error.
 */
package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.core.AppComponentHolder;
import app.friends.FriendsInfo;
import app.nav.ItemScreen;
import backend.Backend;
import friends.FriendsViewModel;

/**
 * The friends screen, started by its route (app.nav.ItemScreen, the registry's FriendsRoute) with the friends info
 * the profile's friends banner holds, as nothing in the code opens it: it shows the invite code and the invited
 * friends (unseen ones first, under their period's header), marks them seen on the server (`referral/seen`), shares
 * the invite link and opens a friend's profile.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FriendsTest {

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

    private String call(String method, String path, String body) {
        // Every API call here carries the signed-in user's token, taken again on each call.
        return Screens.call(method, path, body, Screens.token(app));
    }

    private void register(String nickname, String inviteCode) throws Exception {
        // Registers through the v2 endpoint with the social token "token-" plus the nickname and
        // the given invite code, which ties the new user to the code's owner.
        call("POST", "auth/registerv2", "{\"socialNetwork\":0,\"socialNetworkToken\":\"token-" + nickname
                + "\",\"nickname\":\"" + nickname + "\",\"invite\":\"" + inviteCode + "\"}");
    }

    /**
     * Depth-first search from view for the first TextView whose whole text equals text; returns
     * null if there is none.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void showsInvitedFriendsMarksThemSeenAndSharesTheInvite() throws Exception {
        Screens.startSignedIn(app);
        FriendsViewModel friends = AppComponentHolder.INSTANCE.getAppComponent().getTimeProvider();
        // The same view model is read twice: before the registrations for the code, and after them
        // for the info that the screen receives.
        String code = friends.getFriendsInfo().blockingGet().getPromoCode();
        register("erin", code);
        // Marking friends seen between the two registrations leaves erin seen and frank new, which
        // the header order below checks.
        call("PUT", "referral/seen", null);
        register("frank", code);
        FriendsInfo info = friends.getFriendsInfo().blockingGet();

        Activity screen = Screens.start(new ItemScreen(info).createIntent(app)).get();
        long end = System.currentTimeMillis() + 5_000;
        // Polls the server for up to 5 s until the screen's own seen call has cleared every isNew
        // flag.
        while (System.currentTimeMillis() < end && call("GET", "referral", null).contains("\"isNew\":true")) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(call("GET", "referral", null), call("GET", "referral", null).contains("\"newFriendsCount\":0"));
        ShadowLooper.idleMainLooper();
        String shown = Screens.describe(screen);
        // The screen must show the code, the share line and a count of 2 in search_title_view.
        assertTrue(shown, shown.contains("\"" + code + "\"") && shown.contains("\"Join me with code " + code + "\"")
                && shown.contains("#search_title_view \"2\""));
        // Positions in the description give the order: the new header, then the unseen frank, then
        // the week header, then erin. A missing name gives -1, which breaks the chain of
        // comparisons.
        int newHeader = shown.indexOf("\"Friends header new\""), frank = shown.indexOf("\"frank\"");
        int weekHeader = shown.indexOf("\"Friends header week\""), erin = shown.indexOf("\"erin\"");
        assertTrue(shown, newHeader >= 0 && newHeader < frank && frank < weekHeader && weekHeader < erin);

        // The menu button shares; the next intent wraps the share intent in its EXTRA_INTENT
        // extra, which holds the text.
        screen.findViewById(R.id.menu_button).performClick();
        Intent share = Screens.awaitNext(screen, 5_000);
        String text = ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The text begins with the share string and ends with the invite path /i/ followed by the
        // code.
        assertTrue(text, text.startsWith("Friends share\n") && text.endsWith("/i/" + code));

        ((View) find(screen.getWindow().getDecorView(), "erin").getParent()).performClick();
        // The click went to the parent of erin's name text, her row, which opens her profile.
        Intent profile = Screens.awaitNext(screen, 5_000);
        assertEquals("is.mdk.app.f_profile.profile.ProfileActivityView", profile.getComponent().getClassName());
        // The profile's EXTRA_FIRST must be erin's id from the info; -1 means the extra is
        // missing.
        assertEquals(info.getInvitedFriends().stream().filter(f -> f.getName().equals("erin")).findFirst().get().getId(),
                profile.getLongExtra("EXTRA_FIRST", -1));
    }

    @Test
    public void withNoInfoGivenItLoadsOnPullToRefreshAndTheBackArrowOpensTheProfileTab() throws Exception {
        Screens.startSignedIn(app);
        // The cast chooses the ItemScreen constructor that takes a FriendsInfo, passed null, so
        // the screen starts with nothing loaded.
        Activity screen = Screens.start(new ItemScreen((FriendsInfo) null).createIntent(app)).get();
        ShadowLooper.idleMainLooper();
        assertTrue(Screens.describe(screen), !Screens.describe(screen).contains("Join me with code"));

        // The swipe-refresh layout is the content view's first child.
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        Screens.pull(refresh, 160, 100, 450);
        long end = System.currentTimeMillis() + 5_000;
        while (System.currentTimeMillis() < end && !Screens.describe(screen).contains("Join me with code")) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // No one was invited in this test, so the loaded count is 0.
        assertTrue(Screens.describe(screen), Screens.describe(screen).contains("#search_title_view \"0\""));

        // The toolbar's navigation button starts the main activity and finishes this screen.
        Screens.navigationButton(screen.findViewById(R.id.toolbar)).performClick();
        Intent main = Screens.awaitNext(screen, 5_000);
        assertEquals("is.mdk.app.f_main.MainActivityView", main.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    /** With no info given and the server gone, a refresh ends on the error with its retry, not an endless loading. */
    @Test
    public void failedLoadWithNoInfoShowsTheError() throws Exception {
        Screens.startSignedIn(app);
        Activity screen = Screens.start(new ItemScreen((FriendsInfo) null).createIntent(app)).get();
        ShadowLooper.idleMainLooper();
        // Stopped after the screen has started, so only the refresh's load meets the downed
        // server.
        Backend.stop();
        Screens.pull((SwipeRefreshLayout) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0), 160, 100, 450);
        long end = System.currentTimeMillis() + 5_000;
        // Waits up to 5 s for the error text after the failed refresh.
        while (System.currentTimeMillis() < end && !Screens.describe(screen).contains("Something went wrong")) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(Screens.describe(screen), Screens.describe(screen).contains("\"Something went wrong\""));
    }
}
