/*
 * Exercises the Compose-built profile menu, together with the dialogs and screens its entries
 * open. It runs in Robolectric, with a paused main looper, against a local backend started before
 * and stopped after each test. tapOwnMenuEntry and tapMenuEntry open a profile, press the header's
 * btn_fifth button and wait for the menu dialog with awaitDialog. They then locate an entry by
 * label in the dialog's semantics tree through composeRoot, find and property, and invoke its
 * OnClick action. The tests check the outcome through dialogs looked up by tag, started intents or
 * server state. ProfileActionsTest reuses composeRoot, find and property.
 */
package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

import java.util.Map;

import app.logout.LogoutConfirmDialogFragment;
import app.profile3.ProfileFragment;
import backend.Backend;

/**
 * The profile menu (Compose) over the profile tab, and the logout confirmation, served by the
 * profile screen's presenter, which signs the user out and opens the sign-in start.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProfileMenuTest {

    /**
     * Set before each test; the helpers receive it to sign in and to build intents.
     */
    private Application application;

    @Before
    public void startServer() throws Exception {
        application = RuntimeEnvironment.getApplication();
        Screens.useServer(application, Backend.start(0));
    }

    @After
    public void stopServer() {
        Backend.stop();
    }

    @Test
    public void menuSignOutAsksThenSignsOut() throws Exception {
        Activity main = Screens.startSignedIn(application);
        // Kept before signing out so the server can later be asked with the old token.
        String token = Screens.token(application);
        tapOwnMenuEntry(main, "Menu sign out");
        // The confirmation dialog is looked up with its class name as the tag.
        DialogFragment dialog = awaitDialog(main, LogoutConfirmDialogFragment.class.getName());
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Waits up to ten seconds for the intent of the next screen.
        Intent next = Screens.awaitNext(main, 10_000);
        assertNotNull("signing out opens the start screen", next);
        assertEquals(is.mdk.app.f_auth.sign_in.SignInActivityView.class.getName(), next.getComponent().getClassName());
        assertTrue("the main screen is closed", main.isFinishing());
        // An empty token means the stored session was cleared on the device.
        assertEquals("the device keeps no session token", "", Screens.token(application));
        // The old token is sent again; the server's "not signed in" answer shows the session also
        // ended there.
        assertTrue("the server no longer takes the session's token", Screens.call("GET", "users/me", null, token).contains("not signed in"));
    }

    /** The own profile's menu, opened by the header's menu button, and the entry of that label tapped. */
    static void tapOwnMenuEntry(Activity main, String label) throws Exception {
        // Opens the profile tab, then idles so the fragment gets added.
        main.findViewById(R.id.fourth_image_button).performClick();
        ShadowLooper.idleMainLooper();
        // A one-element holder lets the lambda hand the fragment out. It is read only after the
        // await has seen it non-null.
        ProfileFragment[] profile = new ProfileFragment[1];
        assertTrue("the profile tab shows the loaded profile", PostMenuDialogsTest.await(() -> {
            profile[0] = (ProfileFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("ProfileFragmentView");
            // The own description marks the profile as loaded, so btn_fifth is in place before it
            // is clicked.
            return profile[0] != null && Screens.describe(main).contains("\"Cat person.\"");
        }));
        profile[0].requireView().findViewById(R.id.btn_fifth).performClick();
        DialogFragment menu = awaitDialog(main, "app.profilemenu.ProfileMenuDialogView");
        // composeRoot finds the Compose host in the dialog's window. The search starts at the
        // unmerged root, so every node is checked, not only merged ones.
        SemanticsNode entry = find(((ViewRootForTest) composeRoot(menu.getDialog().getWindow().getDecorView())).getSemanticsOwner().getUnmergedRootSemanticsNode(), label);
        assertNotNull("the own profile's menu has " + label, entry);
        ((kotlin.jvm.functions.Function0<?>) ((AccessibilityAction<?>) property(entry, "OnClick")).getAction()).invoke();
        // Runs the work the entry's action queued, such as showing the next dialog or starting an
        // activity.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void menuInfoEntryOpensInfoScreen() throws Exception {
        Activity main = Screens.startSignedIn(application);
        tapOwnMenuEntry(main, "Menu info");
        // awaitNext returns the recorded intent of the next screen; Robolectric does not launch
        // it, so Screens.start brings it up by hand.
        Intent next = Screens.awaitNext(main, 5_000);
        assertEquals(is.mdk.app.f_profile.info.InfoActivityView.class.getName(), next.getComponent().getClassName());
        Activity info = Screens.start(next).get();
        assertNotNull("the Info page shows its title", Screens.withText(info.getWindow().getDecorView(), "Info"));
        Screens.touch(Screens.withText(info.getWindow().getDecorView(), "Faq"));
        Activity faq = Screens.start(Screens.awaitNext(info, 5_000)).get();
        // A non-null last loaded URL shows the web view was asked to load a page.
        assertNotNull("the Faq page loads the help page", org.robolectric.Shadows.shadowOf((android.webkit.WebView) faq.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertNotNull("the Faq page shows its title", Screens.withText(faq.getWindow().getDecorView(), "Faq"));
        java.util.ArrayList<View> back = new java.util.ArrayList<>();
        // Matches views by content description, so the up button is found by its "Navigate up"
        // text.
        info.getWindow().getDecorView().findViewsWithText(back, "Navigate up", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals("the Info page has a back control", 1, back.size());
        Screens.touch(back.get(0));
        // Checked right after the touch with no idling, so closing has to happen synchronously.
        assertTrue("a touch on it closes the page", info.isFinishing());
    }

    /** bob's profile, its menu, and the entry of that label tapped. */
    private Activity tapOthersMenuEntry(String label) throws Exception {
        // Signs in as the default user before opening bob's profile.
        Screens.startSignedIn(application);
        return tapMenuEntry(application, 102L, "bob", label);
    }

    /** The user's profile (opened as NotificationsPresenter builds the route), its menu, and the entry of that label tapped. */
    static Activity tapMenuEntry(Application application, long userId, String name, String label) throws Exception {
        // The fifth flag is false, so closing this profile does not open the main screen, as
        // ProfileScreensTest checks.
        Activity profile = Screens.start(new app.nav.ProfileRoute(userId, "", false, true, false).createIntent(application)).get();
        ProfileFragment[] screen = new ProfileFragment[1];
        assertTrue(name + "'s profile is shown", PostMenuDialogsTest.await(() -> {
            // The last ProfileFragment in the list wins. The quoted name must appear before
            // btn_fifth is pressed, which shows the header is filled.
            for (androidx.fragment.app.Fragment f : ((FragmentActivity) profile).getSupportFragmentManager().getFragments())
                if (f instanceof ProfileFragment) screen[0] = (ProfileFragment) f;
            return screen[0] != null && Screens.describe(profile).contains("\"" + name + "\"");
        }));
        Screens.touch(screen[0].requireView().findViewById(R.id.btn_fifth));
        DialogFragment menu = awaitDialog(profile, "app.profilemenu.ProfileMenuDialogView");
        SemanticsNode entry = find(((ViewRootForTest) composeRoot(menu.getDialog().getWindow().getDecorView())).getSemanticsOwner().getUnmergedRootSemanticsNode(), label);
        assertNotNull("another user's menu has " + label, entry);
        ((kotlin.jvm.functions.Function0<?>) ((AccessibilityAction<?>) property(entry, "OnClick")).getAction()).invoke();
        ShadowLooper.idleMainLooper();
        return profile;
    }

    /**
     * Looks the fragment up by tag each round and keeps it only when it is a DialogFragment whose
     * dialog exists and is showing. The assert fails the test otherwise, so the returned value is
     * never null.
     */
    private static DialogFragment awaitDialog(Activity activity, String tag) throws Exception {
        DialogFragment[] dialog = new DialogFragment[1];
        assertTrue(tag + " is shown", PostMenuDialogsTest.await(() -> {
            androidx.fragment.app.Fragment f = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
            dialog[0] = f instanceof DialogFragment ? (DialogFragment) f : null;
            return dialog[0] != null && dialog[0].getDialog() != null && dialog[0].getDialog().isShowing();
        }));
        return dialog[0];
    }

    @Test
    public void reportEntrySendsTheClaimOnTheUser() throws Exception {
        Activity profile = tapOthersMenuEntry("Menu report profile");
        DialogFragment claim = awaitDialog(profile, "app.claim.ClaimDialogView");
        // footer_text is the control that sends the claim.
        claim.requireView().findViewById(R.id.footer_text).performClick();
        // The dialog removing itself from the manager is taken as the sign that the claim was
        // sent.
        assertTrue("the dialog closes once the claim is sent", PostMenuDialogsTest.await(() -> !claim.isAdded()));
        // alice's id as the backend stores it, read with PushTest.field, so it can be looked for
        // in bob's claimers set.
        Object aliceId = PushTest.field(PushTest.user("alice"), "id");
        assertTrue("the server holds alice's claim on bob",
                ((java.util.Set<?>) PushTest.field(PushTest.user("bob"), "claimers")).contains(aliceId));
    }

    @Test
    public void muteEntryAsksThenMutesTheUser() throws Exception {
        Activity profile = tapOthersMenuEntry("Menu mute");
        DialogFragment confirm = awaitDialog(profile, "app.mute.MuteUserConfirmDialogFragment");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Object bobId = PushTest.field(PushTest.user("bob"), "id");
        // Polls, since the server's muted set is checked repeatedly until it holds bob or the wait
        // ends.
        assertTrue("the server holds bob among alice's muted users", PostMenuDialogsTest.await(() ->
                ((java.util.Set<?>) PushTest.field(PushTest.user("alice"), "mutedUsers")).contains(bobId)));
    }

    /** The block entries follow the signed-in user's moderator flag: dave, a moderator, gets them on carol's profile. */
    @Test
    public void moderatorsBlockEntryOpensTheBlockConfirmation() throws Exception {
        // Signs in as dave directly through the session interactor instead of
        // Screens.startSignedIn; blockingFirst waits for the login's first emission.
        app.core.AppComponent graph = app.core.AppComponentHolder.INSTANCE.getAppComponent();
        graph.getSessionInteractor().socialLogin(is.mdk.app.domain.user.SocialNetwork.GOOGLE, "seed-dave", false).blockingFirst();
        graph.getEventBus().markProgress(progress.ProgressKey.MAIN);
        Activity profile = tapMenuEntry(application, 103L, "carol", "Menu block day");
        // awaitDialog asserts that the block confirmation appears, which is the whole check.
        awaitDialog(profile, "app.board.fields.ModerationBlockUserDialogFragment");
    }

    /**
     * Searches depth-first through view groups and returns the first ViewRootForTest, the Compose
     * host that exposes the semantics owner. Views that are not ViewGroups, and branches without
     * such a host, yield null.
     */
    static View composeRoot(View view) {
        if (view instanceof ViewRootForTest) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = composeRoot(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Scans the node's configuration entries and returns the value of the first key with that
     * name, or null. The helpers ask only for "OnClick" and "Text".
     */
    static Object property(SemanticsNode node, String name) {
        for (Map.Entry<? extends SemanticsPropertyKey<?>, ?> e : node.getConfig()) if (e.getKey().getName().equals(name)) return e.getValue();
        return null;
    }

    /** The clickable node whose own or merged text is the given one. */
    static SemanticsNode find(SemanticsNode node, String text) {
        // A node matches only when it has an OnClick action and its text, which includes all its
        // descendants' text, contains the label. A node is checked before its children, so the
        // outermost clickable node wins. Example: a clickable row whose child text is "Menu mute"
        // matches at the row itself.
        if (property(node, "OnClick") != null && String.valueOf(text(node)).contains(text)) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Concatenates the node's own Text value and then, depth-first, every descendant's.
     * String.valueOf turns a missing value into the word null and turns a list value into its
     * printed form.
     */
    private static String text(SemanticsNode node) {
        StringBuilder out = new StringBuilder(String.valueOf(property(node, "Text")));
        for (SemanticsNode child : node.getChildren()) out.append(text(child));
        return out.toString();
    }
}
