/*
 * Runs the app under Robolectric against a local backend and checks what a post's rocket button
 * does in the feed and on the post screen. Each test signs in or stays signed out through Screens,
 * finds a rocket view, taps it and waits for the rocket dialog fragment under its class-name tag.
 * When signed in, the dialog's price button is clicked, and the send is confirmed by fetching the
 * post from the server with the app's own token. When signed out, the login sheet must open and no
 * rocket dialog may exist. With the looper paused, every step has to advance the main looper
 * itself.
 */
package is.mdk.app;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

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

import app.feed.PostsFragmentView;
import app.post.Post;
import app.post.ui.PostFragmentView;
import backend.Backend;
import rocket.RocketDialogFragment;

/**
 * The rocket dialog, opened by a post's rocket button in the feed and on the post screen: its configurator
 * (ScreenRouter's MapScreen) builds its component over the host activity and injects its presenter, which binds
 * the rocket price and the author's and moderators' rewards; its price button sends the rocket to the server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w400dp-h3000dp")
public class RocketDialogTest {

    /**
     * The post-screen test waits for a view whose text is exactly this title, and both signed-in
     * tests act on the post carrying it, so the server's data must hold a post reading it.
     */
    private static final String POST = "Fees are down this week";
    private Application application;

    @Before
    public void startServer() throws Exception {
        application = RuntimeEnvironment.getApplication();
        // The value Backend.start returns is used as the port; useServer writes it into the
        // key.url preference so the app's requests go to 127.0.0.1.
        Screens.useServer(application, Backend.start(0));
    }

    @After
    public void stopServer() {
        // Runs after every test, passed or failed, so the server started in startServer is always
        // stopped.
        Backend.stop();
    }

    @Test
    public void feedRocketShowsPriceAndRewardsAndSendsTheRocket() throws Exception {
        Activity main = Screens.startSignedIn(application);
        PostsFragmentView feed = PostMenuDialogsTest.awaitFeed(main);
        // The id both matches the right list row below and builds the server path posts/<id> used
        // to check the send.
        long id = PostMenuDialogsTest.postTitled(feed, POST).getId();
        RecyclerView list = feed.requireView().findViewById(R.id.recycler);
        View rocket = null;
        // Only rows already laid out are children of the list, which is why the class asks for a
        // 3000dp-tall screen. The loop stops at the first match; if no row matches, rocket stays
        // null.
        for (int i = 0; rocket == null && i < list.getChildCount(); i++) {
            View r = list.getChildAt(i).findViewById(R.id.rocket);
            // A row counts only when its adapter item is a PostActionViewState whose post has the
            // wanted id and the row holds a rocket view.
            Object data = PostMenuDialogsTest.itemAt(list, list.getChildAdapterPosition(list.getChildAt(i)));
            if (r != null && data instanceof app.feed.state.PostActionViewState
                    && ((app.feed.state.PostActionViewState) data).getPost().getId() == id) rocket = r;
        }
        tap(rocket);
        // In the feed the dialog is looked up in the feed fragment's parent manager. On the post
        // screen it is looked up in the screen's child manager.
        RocketDialogFragment dialog = awaitRocketDialog(feed.getParentFragmentManager());

        TextView price = dialog.requireView().findViewById(R.id.action_button);
        TextView rewards = dialog.requireView().findViewById(R.id.title);
        assertTrue("the price is shown", price.getText().toString().contains("50"));
        assertTrue("the rewards are shown", rewards.getText().toString().contains("25 to the author, ! 12.5 to the moderators"));
        price.performClick();
        // The check reads the raw JSON text, and Screens.get sends the signed-in user's token. The
        // flag is therefore the one the server reports for this user.
        assertTrue("the server holds alice's rocket", PostMenuDialogsTest.await(() -> Screens.get(main, "posts/" + id).contains("\"isVotedByMe\":true")));
    }

    @Test
    public void postScreenRocketSendsTheRocketFromTheDialog() throws Exception {
        Activity post = PostDetailTest.openPostFromFeed(application, POST);
        assertTrue(PostMenuDialogsTest.await(() -> Screens.withText(post.getWindow().getDecorView(), POST) != null));
        PostFragmentView screen = PostDetailTest.screen(post);
        tap(post.findViewById(R.id.post_rocket_btn));
        // Here the dialog is looked up in the post fragment's child manager, unlike the feed.
        awaitRocketDialog(screen.getChildFragmentManager()).requireView().findViewById(R.id.action_button).performClick();
        assertTrue("the server holds alice's rocket",
                PostMenuDialogsTest.await(() -> Screens.get(post, "posts/" + screen.getPostIdValue()).contains("\"isVotedByMe\":true")));

        // The sent rocket shows its mark; the bar below the post keeps the comment field in reach of a finger.
        View mark = post.findViewById(R.id.post_rocket_btn).findViewById(R.id.divider), field = post.findViewById(R.id.edit_text);
        // Waiting for a nonzero height as well as isShown makes sure a layout pass has sized the
        // mark.
        assertTrue(PostMenuDialogsTest.await(() -> mark.isShown() && mark.getHeight() > 0));
        // Screens.touch sends the events to the root view at the field's middle. Focus on the
        // field therefore proves that nothing lies on top of it there.
        Screens.touch(field);
        assertTrue("a touch on the comment field reaches it", field.isFocused());
    }

    /** A tap, as the rocket's gesture detector takes it: a single tap once the double-tap time has passed. */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // The events go to the view itself, so (5, 5) is in the view's own coordinates and any
        // view lying over it is bypassed, unlike Screens.touch.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // With the looper paused, the 500 ms of idle time is what moves the clock past the
        // double-tap wait.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    private static RocketDialogFragment awaitRocketDialog(FragmentManager fm) throws Exception {
        // A one-slot array, because the lambda cannot assign a local variable; it carries the
        // fragment out of the polling condition.
        RocketDialogFragment[] shown = new RocketDialogFragment[1];
        assertTrue("the rocket dialog is shown", PostMenuDialogsTest.await(() -> (shown[0] = (RocketDialogFragment)
                fm.findFragmentByTag(RocketDialogFragment.class.getName())) != null && shown[0].getView() != null));
        return shown[0];
    }

    @Test
    public void signedOutRocketsOpenTheLoginSheet() throws Exception {
        Activity main = Screens.startSignedOut(application);
        PostsFragmentView feed = PostMenuDialogsTest.awaitFeed(main);
        RecyclerView list = feed.requireView().findViewById(R.id.recycler);
        View rocket = null;
        // Signed out, any row with a rocket will do; the first one found is tapped.
        for (int i = 0; rocket == null && i < list.getChildCount(); i++) rocket = list.getChildAt(i).findViewById(R.id.rocket);
        tap(rocket);
        // The login sheet is dismissed before the post screen is opened from the same main
        // activity.
        PostMenuDialogsTest.awaitDialog(main, "app.auth.AuthDialogView").dismiss();
        assertNull("no rocket dialog in the feed", feed.getParentFragmentManager().findFragmentByTag(RocketDialogFragment.class.getName()));

        Activity post = PostDetailTest.postScreenFromFeed(main, POST).get();
        assertTrue(PostMenuDialogsTest.await(() -> Screens.withText(post.getWindow().getDecorView(), POST) != null));
        tap(post.findViewById(R.id.post_rocket_btn));
        PostMenuDialogsTest.awaitDialog(post, "app.auth.AuthDialogView");
        assertNull("no rocket dialog on the post screen",
                PostDetailTest.screen(post).getChildFragmentManager().findFragmentByTag(RocketDialogFragment.class.getName()));
    }
}
