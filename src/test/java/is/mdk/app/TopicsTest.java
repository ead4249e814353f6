/*
 * Walks through the onboarding topics and the board choice against a fresh test backend, once
 * signed in and once signed out. Both tests reach the topics screen by launching the app and
 * starting the intent the first screen passes on. They then share checkBoardsThenDone, which taps
 * each topic title and then Next, finds the board-choice fragment, checks each offered board, taps
 * Done and returns the intent that follows. Views are found by their text with a polling search
 * over the visible view tree, because topics and boards arrive from the server.
 */
package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.core.AppComponent;
import app.core.AppComponentHolder;
import app.topics.choose.ChooseTopicsFragment;
import backend.Backend;
import is.mdk.app.domain.tag.Tag;
import is.mdk.app.domain.user.SocialNetwork;
import is.mdk.app.f_main.MainActivityView;
import progress.ProgressKey;

/** Onboarding topics: the chosen topics' boards are offered, and the checked ones are followed on the server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TopicsTest {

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
    public void chosenTopicsBoardIsFollowed() throws Exception {
        AppComponent graph = AppComponentHolder.INSTANCE.getAppComponent();
        graph.getSessionInteractor().socialLogin(SocialNetwork.FB, "seed-bob", false).blockingFirst();
        // With the topics step marked as reached, the screen the splash passes on to is used here
        // as the topics screen.
        graph.getEventBus().markProgress(ProgressKey.ONBOARDING_TOPICS);
        Activity topics = Screens.start(Screens.awaitNext(Screens.launch(app).get(), 10_000)).get();

        Intent next = checkBoardsThenDone(topics, new String[] {"Animals"}, new String[] {"Cats"});
        assertNotNull(next);
        assertEquals(MainActivityView.class.getName(), next.getComponent().getClassName());
        boolean follows = false;
        // Folds over every followed tag, so the order of the server's list does not matter.
        for (Tag tag : graph.getRouter().fetchFollowedTags().blockingGet()) follows |= "Cats".equals(tag.getTitle());
        assertTrue("the server has the user following the checked board", follows);
    }

    @Test
    public void signedOutFirstStartGoesOnWithCheckedBoards() throws Exception {
        Activity chat = Screens.start(Screens.awaitNext(Screens.launch(app).get(), 10_000)).get();
        // The signed-out start opens a card screen. Each tap on the card is followed by one second
        // of main-looper time, until the screen starts an activity or 20 taps have passed.
        for (int i = 0; i < 20 && Shadows.shadowOf(chat).peekNextStartedActivity() == null; i++) {
            chat.findViewById(R.id.card_view).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        // A short wait is enough here, since the loop above already stopped on a started activity.
        Activity topics = Screens.start(Screens.awaitNext(chat, 1000)).get();

        Intent next = checkBoardsThenDone(topics, new String[] {"Animals", "Finance"}, new String[] {"Cats", "Crypto"});
        assertNotNull("Done goes on without an account", next);
        assertEquals(MainActivityView.class.getName(), next.getComponent().getClassName());
    }

    /** Picks the topics, taps Next, checks the boards offered for them and taps Done; the screen it opens. */
    private static Intent checkBoardsThenDone(Activity topics, String[] topicTitles, String[] boards) throws Exception {
        for (String title : topicTitles) {
            View topic = await(topics, title);
            assertNotNull("the server's topics are shown", topic);
            // The matched text view may not take clicks itself, so clickable climbs to the view
            // that does.
            clickable(topic).performClick();
            ShadowLooper.idleMainLooper();
        }
        topics.findViewById(R.id.action_button).performClick();
        ShadowLooper.idleMainLooper();

        // If there are several ChooseTopicsFragments, the last one listed wins. The assert also
        // fails on null, since null is no instance.
        Fragment choice = null;
        for (Fragment f : ((FragmentActivity) topics).getSupportFragmentManager().getFragments()) {
            if (f instanceof ChooseTopicsFragment) choice = f;
        }
        assertTrue("Next opens the choice of boards", choice instanceof ChooseTopicsFragment);
        for (String board : boards) {
            CheckBox box = (CheckBox) await(topics, board);
            assertNotNull("the board of a chosen topic is offered", box);
            // Boards are offered unchecked, so the click checks them.
            assertFalse(box.isChecked());
            box.performClick();
            ShadowLooper.idleMainLooper();
        }
        // Done is looked up inside the fragment because the activity also holds the action_button
        // that served as Next.
        choice.requireView().findViewById(R.id.action_button).performClick();
        return Screens.awaitNext(topics, 10_000);
    }

    /**
     * Polls for up to ten seconds. Each round runs 100 ms of main-looper time, searches the
     * window, then sleeps 50 ms of real time so that background work such as server replies can
     * land. Returns null after the deadline.
     */
    private static View await(Activity activity, String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            View found = find(activity.getWindow().getDecorView(), text);
            if (found != null) return found;
            Thread.sleep(50);
        }
        return null;
    }

    /**
     * A depth-first, pre-order search in which a view that is not VISIBLE hides its whole subtree.
     * The first TextView whose text contains the string wins, so a longer title that contains it
     * can match before the exact one.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Climbs from the view itself through its parents to the first one with a click listener.
     */
    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }
}
