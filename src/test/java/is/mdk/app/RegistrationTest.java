/*
 * Follows a new user from the sign-in screen through the nickname form and the onboarding chat to
 * the topic choice, capturing each screen's started intent with Screens.awaitNext and launching it
 * with Screens.start. The sign-in step takes the login page's launch off Robolectric's queue and
 * answers it with RESULT_OK, standing in for a finished social login. A second test opens the
 * topic choice directly and checks that selecting a chip makes the next button clickable. The
 * static await here is also used by other test classes.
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
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.core.AppComponentHolder;
import app.inject.TopicsFragment;
import app.nav.OpenLoginEvent;
import app.nav.StartScreen;
import backend.Backend;
import is.mdk.app.f_auth.nickname.NicknameValidationActivityView;
import is.mdk.app.f_main.boards_topic.EvbeRenActivityView;
import is.mdk.app.f_main.onboarding.OnboardingActivityView;

/**
 * A new user's way in: sign-in with a social account, the nickname form, the chat onboarding and the topic choice,
 * each screen opened by the one before it as the program routes it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RegistrationTest {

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
     * Polls for up to ten seconds, each round running 100 ms of main-looper time and then sleeping
     * 50 ms so background threads can post their results; if the condition still fails, the final
     * assertTrue fails the test without a message.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void newSocialAccountRegistersWithNicknameThenOnboards() throws Exception {
        Activity signIn = Screens.start(new StartScreen(false).createIntent(app)).get();
        signIn.findViewById(R.id.progress_layout).performClick();
        ShadowActivity shadow = Shadows.shadowOf(signIn);
        // The login page is started for a result, so it is taken from the for-result queue to
        // answer it later.
        ShadowActivity.IntentForResult page = shadow.getNextStartedActivityForResult();
        assertNotNull("the Facebook card opens the login page", page);
        // Taking the same launch off the plain started-activity queue keeps awaitNext below from
        // returning the login page instead of the screen that follows sign-in.
        shadow.getNextStartedActivity();
        // The presenter listens for the login result on a background thread; a user takes a moment on the page.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        // The page's own intent is returned as the result data with RESULT_OK, which the presenter
        // treats as a completed login.
        shadow.receiveResult(page.intent, Activity.RESULT_OK, page.intent);

        Intent next = Screens.awaitNext(signIn, 10_000);
        assertEquals("a new account goes on to the nickname form",
                NicknameValidationActivityView.class.getName(), next.getComponent().getClassName());
        Activity form = Screens.start(next).get();
        ((EditText) form.findViewById(R.id.second_edit_text)).setText("newcomer");
        Button register = form.findViewById(R.id.action_button);
        // The register button only becomes enabled once the nickname has passed validation, so it
        // is awaited before being touched.
        await(register::isEnabled);
        Screens.touch(register);

        next = Screens.awaitNext(form, 10_000);
        assertEquals(OnboardingActivityView.class.getName(), next.getComponent().getClassName());
        // fetchUserByName asks the server, so this checks that the account was stored under that
        // nickname and not just accepted by the form.
        assertEquals("the server holds the account under its nickname", "newcomer",
                AppComponentHolder.INSTANCE.getAppComponent().getRouter().fetchUserByName("newcomer").blockingGet().getName());

        Activity chat = Screens.start(next).get();
        // Each tap on the card moves the chat on by one step with a second of looper time; the
        // loop ends once a next activity is queued, or after 20 taps. peek leaves that intent
        // queued for awaitNext.
        for (int i = 0; i < 20 && Shadows.shadowOf(chat).peekNextStartedActivity() == null; i++) {
            chat.findViewById(R.id.card_view).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        next = Screens.awaitNext(chat, 1000);
        assertEquals("the chat ends in the topic choice", EvbeRenActivityView.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void topicChoiceShowsServerTopicsAsChipsThatSelect() throws Exception {
        FragmentActivity topics = (FragmentActivity) Screens.start(new OpenLoginEvent(true).createIntent(app)).get();
        RecyclerView[] list = new RecyclerView[1];
        await(() -> {
            // The fragment list may be empty or its view not yet created while the screen is
            // starting, so either case yields null and the poll goes on.
            Fragment f = topics.getSupportFragmentManager().getFragments().stream().findFirst().orElse(null);
            list[0] = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.recycler_view);
            // The condition holds only once the topics fragment has a list with at least three
            // loaded items.
            return f instanceof TopicsFragment && list[0] != null && list[0].getAdapter().getItemCount() >= 3;
        });
        list[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Measuring and laying out the list at a fixed 1080 by 1920 makes the RecyclerView create
        // its child views; without this, getChildAt(0) would have nothing to return.
        list[0].layout(0, 0, 1080, 1920);
        View next = topics.findViewById(R.id.action_button);
        // Clickability stands for the button's enabled state here: nothing can be chosen before a
        // chip is selected.
        assertFalse("nothing chosen yet", next.isClickable());
        list[0].getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue("a chosen topic enables the next step", next.isClickable());
    }
}
