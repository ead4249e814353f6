/*
 * Exercises the user activity screen against a fresh test backend with a seeded user signed in. It
 * covers opening the screen from the profile counter along with its boosts sheet, the rules sheet
 * and the back key, a pull-to-refresh after a like, and a downward drag that must not reload. Most
 * checks read Screens.describe text through ProfileScreensTest.awaitShown, and several reach the
 * screen's SwipeRefreshLayout through refresh. The class runs in a tall window so that every card
 * is laid out, while the two gesture tests switch to the default window, where the content
 * scrolls.
 */
package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.boosts.ui.BoostsBottomSheet;
import app.nav.UserActivityRoute;
import is.mdk.app.domain.user.UserActivity;
import backend.Backend;

/**
 * The profile's activity counter opens the user activity screen: it loads the user's activity
 * (UserActivityApi `users/me/activity`) and shows the points, the activity cards and the boost
 * button, which opens the boosts sheet.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w400dp-h1600dp") // tall enough that the cards below the header are laid out
public class UserActivityTest {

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
    public void profileOpensActivityAndBoosts() throws Exception {
        Activity main = Screens.startSignedIn(app);
        ShadowLooper.idleMainLooper();
        // The fourth bottom button opens the profile, and the awaited profile text confirms that
        // it loaded.
        main.findViewById(R.id.fourth_image_button).performClick();
        ProfileScreensTest.awaitShown(main, "\"Cat person.\"");

        main.findViewById(R.id.info_stats_user_activity).performClick();
        Intent next = Screens.awaitNext(main, 5_000);
        assertEquals("is.mdk.app.f_useractivity.presentation.UserActivityView", next.getComponent().getClassName());
        Activity activity = Screens.start(next).get();
        String shown = ProfileScreensTest.awaitShown(activity, "\"Comments\"");
        System.out.println(shown);
        // alice was referred by nobody: no boost; her three kinds of activity each get a card.
        assertTrue("the boost button shows no boost", shown.contains("#actionButton \"No boost\""));
        assertTrue("the cards are titled", shown.contains("\"Likes\"") && shown.contains("\"Comments\"") && shown.contains("\"Posts\""));
        assertFalse("the opening load ends the spinner", refresh(activity).isRefreshing());

        activity.findViewById(R.id.actionButton).performClick();
        // Waiting for an empty text ends at the first look, which gives the sheet one round to be
        // added.
        ProfileScreensTest.awaitShown(activity, "");
        BoostsBottomSheet sheet = null;
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof BoostsBottomSheet) sheet = (BoostsBottomSheet) f;
        }
        assertTrue("the boost button opens the boosts sheet", sheet != null);
        StringBuilder texts = new StringBuilder();
        collect(sheet.requireView(), texts);
        // Both boosts are inactive, so the active section shows its empty stub.
        assertTrue(texts.toString(), texts.indexOf("Referral code") > texts.indexOf("Inactive boosts"));
        assertTrue(texts.toString(), texts.indexOf("Active boosts empty") > texts.indexOf("Wallet"));
    }

    @Test
    public void backClosesRulesSheetBeforeLeavingForProfile() throws Exception {
        Activity activity = openSignedIn();
        ProfileScreensTest.awaitShown(activity, "\"Comments\"");
        // The summary's "How it works" link opens the rules sheet.
        TextView learnMore = activity.findViewById(R.id.labelThree);
        ((Spanned) learnMore.getText()).getSpans(0, learnMore.length(), ClickableSpan.class)[0].onClick(learnMore);
        String shown = ProfileScreensTest.awaitShown(activity, "\"Activity points are counted");
        assertTrue(shown, shown.contains("#user_activity_sheet_container"));
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(activity.findViewById(R.id.user_activity_bottom_frame));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
        assertFalse("the open sheet turns pull-to-refresh off", refresh(activity).isEnabled());

        // Back closes the open sheet first and stays; the next back leaves for the main screen's profile tab.
        activity.onBackPressed();
        // Right after the first back the sheet is hidden, but pull-to-refresh only returns after a
        // second of looper time.
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.getState());
        assertTrue(!activity.isFinishing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue("the closed sheet gives pull-to-refresh back", refresh(activity).isEnabled());
        activity.onBackPressed();
        // The second back starts the main screen as well as finishing, so an intent is awaited.
        Intent next = Screens.awaitNext(activity, 5_000);
        assertTrue(activity.isFinishing());
        Activity main = Screens.start(next).get();
        ProfileScreensTest.awaitShown(main, "\"Cat person.\"");
        assertTrue("the main screen opens on the profile tab",
                ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("ProfileFragmentView") != null);
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp") // Robolectric's default window
    public void aPullAfterALikeShowsTheNewLikesCard() throws Exception {
        Activity activity = openSignedIn();
        ProfileScreensTest.awaitShown(activity, "\"Likes\"");
        // alice likes carol's "Album of the month" (post 112): her Likes card counts 1 like of 10, 0.1.
        Screens.call("PUT", "posts/112/like", null, Screens.token(app));
        Screens.pull(refresh(activity), 160, 100, 450);
        // A card's value sits beside its title, so the search goes through the parent of the
        // "Likes" title.
        assertTrue("the reload shows the Likes card's new value", PostMenuDialogsTest.await(() -> "0.1".contentEquals(((TextView)
                ((View) Screens.withText(activity.findViewById(R.id.user_activity_list), "Likes").getParent()).findViewById(R.id.dialogSubtitle)).getText())));
        // The wait lets a late error show before the next line checks that none did.
        ProfileScreensTest.awaitShown(activity, "Something went wrong");
        assertFalse("the place holder shows no error", Screens.describe(activity).contains("Something went wrong"));
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp") // Robolectric's default window
    public void aDragDownOverScrolledCardsBringsTheHeaderBackWithoutAReload() throws Exception {
        Activity activity = openSignedIn();
        ProfileScreensTest.awaitShown(activity, "\"Likes\"");
        // The header's boost button shows whole until the header scrolls away.
        View window = activity.getWindow().getDecorView(), header = activity.findViewById(R.id.actionButton);
        // Up to 12 upward drags, each from y 430 to y 230, with 300 ms of looper time after each,
        // stopping once the header is no longer fully shown.
        for (int i = 0; i < 12 && Screens.fullyShown(header); i++) {
            Screens.drag(window, 160, 430, 160, 230);
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        }
        assertFalse("finger drags up scroll the cards in and the header away", Screens.fullyShown(header));
        // Only requests sent after this count are checked for a reload.
        int sent = Backend.requests.size();
        // A single downward drag from y 130 to y 330.
        Screens.drag(window, 160, 130, 160, 330);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue("a drag down brings the header back", Screens.fullyShown(header));
        assertFalse("and starts no spinner", refresh(activity).isRefreshing());
        // Both real time and looper time pass, so a reload started on either clock would be sent
        // before the check.
        Thread.sleep(2_000);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse("nor a reload", Backend.requests.subList(sent, Backend.requests.size()).contains("GET /users/me/activity"));
    }

    /** alice signed in, her activity screen opened by the route as ProfilePresenter2.openUserActivityDetails builds it. */
    private Activity openSignedIn() throws Exception {
        Screens.startSignedIn(app);
        // The route carries an empty activity, so the cards the tests await come from the server's
        // load.
        return Screens.start(new UserActivityRoute(UserActivity.Companion.empty(), false).createIntent(app)).get();
    }

    /** The screen's pull-to-refresh layout, the root of its content. */
    private static SwipeRefreshLayout refresh(Activity activity) {
        return (SwipeRefreshLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Appends every TextView's text, one per line, depth-first in child order and without regard
     * to visibility; the indexOf checks rely on this order.
     */
    private static void collect(View view, StringBuilder out) {
        if (view instanceof android.widget.TextView) out.append(((android.widget.TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
