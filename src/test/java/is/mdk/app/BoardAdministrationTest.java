/*
 * Tests the Compose board administration screens by adding each screen's fragment straight into
 * the signed-in main activity's content container and driving it through its Compose semantics
 * tree. The helpers find the Compose root inside the topmost fragment's view, read semantics
 * entries by their key names, and invoke their OnClick or SetText actions as accessibility
 * services would. Every wait polls for up to ten seconds, idling the paused main looper in 100 ms
 * steps and sleeping so background requests can finish. Saved coin limits are confirmed by reading
 * the board back from the server, not from the screen.
 */
package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.banner.injection.BoardRestrictionsFragment;
import app.banner.injection.BoardRestrictionsRoute;
import app.board.automoderator.BoardAutomoderatorFragment;
import app.board.automoderator.BoardScreenArgs;
import app.boardedit.BoardEditCommentRoute;
import app.core.AppComponentHolder;
import app.soldetia.SoldeTiaRoute;
import backend.Backend;
import component.ScreenComponent;

/**
 * The Compose board administration: the administration menu (app.soldetia, opened by its SoldeTiaRoute as the board
 * settings host builds it) opens the automoderator settings (BoardScreenArgs), whose coin entry opens the posting
 * restrictions (BoardRestrictionsRoute, mode 2), which load the board (`tags/{id}`) and save a limit
 * (`PUT tags/{id}/moderation/limits`). The seed user alice owns the Cats board. Beside them, the automod comment
 * editor.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BoardAdministrationTest {

    private Application app;
    private Activity main;
    private long cats;

    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Screens.useServer(app, Backend.start(0));
        main = Screens.startSignedIn(app);
        // Resolves the board id from its url on the server, so no test hard-codes it.
        cats = AppComponentHolder.INSTANCE.getAppComponent().getSettingsStore().fetchBoardByUrl("cats").blockingGet().getId();
    }

    @After
    public void stopServer() {
        Backend.stop();
    }

    @Test
    public void administrationMenuLeadsToCoinRestrictions() throws Exception {
        open(new SoldeTiaRoute(cats, 0, 0, 0f, true));
        assertTrue(awaitText("Board administration"));
        click("Automoderator");
        assertTrue("the automoderator screen opens", awaitText("Coin restrictions"));
        // current() returns the fragment now on top of the content container, so this checks that
        // the click put a new screen there.
        assertTrue(current() instanceof BoardAutomoderatorFragment);
        click("Coin restrictions");
        assertTrue("the coin restriction opens", awaitText("Minimum board coins"));
        assertTrue(current() instanceof BoardRestrictionsFragment);
    }

    @Test
    public void automoderatorWithoutCoinHandlingListsNoCoinEntry() throws Exception {
        // Built with false as its last argument, the automoderator screen must list no coin entry,
        // in contrast to the administration menu's path above, where the entry is present.
        open(new BoardScreenArgs(cats, 0, 0, 0f, false));
        assertTrue(awaitText("Automoderator"));
        assertFalse(text(root()).contains("Coin restrictions"));
    }

    @Test
    public void savedCoinLimitReachesTheBoard() throws Exception {
        open(new BoardRestrictionsRoute(cats, 0f, 2));
        assertTrue(awaitText("Coins to post"));
        type("3.75");
        click("Save");
        // Polls the server's copy of the board until it holds exactly 3.75; 3.75 is exactly
        // representable as a float, so exact equality and a zero delta in the assertion are sound.
        float saved = 0f;
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end && saved != 3.75f) {
            idle();
            saved = AppComponentHolder.INSTANCE.getAppComponent().getSettingsStore().fetchBoardById(cats).blockingGet().getMinCoinsToPost();
        }
        assertEquals(3.75f, saved, 0f);
        // When the failure text never appears, awaitText runs its full ten seconds before
        // returning false, so this passing check costs the whole timeout.
        assertFalse("a save the server takes shows no failure", awaitText("Restriction update failed"));
    }

    /** alice moderates no Crypto: the server refuses her limit (403), and the screen shows the failure. */
    @Test
    public void refusedCoinLimitShowsTheFailure() throws Exception {
        // The board is looked up by its url here as well; the same 3.75 input is used, so only the
        // server's refusal differs from the save test.
        open(new BoardRestrictionsRoute(AppComponentHolder.INSTANCE.getAppComponent().getSettingsStore().fetchBoardByUrl("crypto").blockingGet().getId(), 0f, 2));
        assertTrue(awaitText("Coins to post"));
        type("3.75");
        click("Save");
        assertTrue("the refused save shows the failure", awaitText("Restriction update failed"));
    }

    /** The automod comment editor (app.boardedit, opened by its route) shows what is typed in its title field. */
    @Test
    public void commentEditorKeepsTypedTitle() throws Exception {
        open(new BoardEditCommentRoute(1L));
        assertTrue(awaitText("Title label"));
        type("No spam links");
        assertTrue(awaitText("No spam links"));
    }

    /** Types the text into the first text field. */
    private void type(String text) throws InterruptedException {
        // findWith searches depth-first, parent before children, so the first node carrying a
        // SetText action is the topmost text field.
        SemanticsNode field = findWith(root(), "SetText");
        assertNotNull("a text field", field);
        ((kotlin.jvm.functions.Function1<AnnotatedString, ?>) action(field, "SetText"))
                .invoke(new AnnotatedString(text, java.util.Collections.emptyList(), java.util.Collections.emptyList()));
        // The action is invoked with a plain AnnotatedString holding no span or paragraph styles,
        // then the looper is idled so the screen recomposes with the new value.
        idle();
    }

    /**
     * commitNow adds the fragment synchronously, so it is in place before the first wait; add, not
     * replace, keeps the main screen underneath, and current() still finds the new fragment on
     * top.
     */
    private void open(ScreenComponent route) {
        ((FragmentActivity) main).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, route.createFragment()).commitNow();
    }

    private Fragment current() {
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Each step advances the paused looper by 100 ms and then sleeps 50 ms of real time so
     * background threads can deliver their results.
     */
    private void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(50);
    }

    private boolean awaitText(String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            idle();
            // The fragment and its view are checked first because root() calls requireView, which
            // throws while the fragment has no view yet.
            if (current() != null && current().getView() != null && text(root()).contains(text)) return true;
        }
        return false;
    }

    private void click(String text) throws InterruptedException {
        SemanticsNode node = find(root(), text);
        // The click goes through the node's OnClick action, so it reaches Compose without any
        // touch event or layout geometry.
        assertNotNull("a clickable " + text, node);
        ((kotlin.jvm.functions.Function0<?>) action(node, "OnClick")).invoke();
        idle();
    }

    private SemanticsNode root() {
        // The unmerged root is taken so each node keeps its own text and actions instead of having
        // them merged into its clickable parent.
        return ((ViewRootForTest) composeRoot(current().requireView())).getSemanticsOwner().getUnmergedRootSemanticsNode();
    }

    /**
     * Depth-first search of the view tree for the first view implementing ViewRootForTest; returns
     * null when the fragment's tree has no Compose content.
     */
    private static View composeRoot(View view) {
        if (view instanceof ViewRootForTest) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = composeRoot(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static Object property(SemanticsNode node, String name) {
        // Matches semantics entries by key name ("Text", "EditableText", "SetText", "OnClick")
        // instead of typed keys, and returns null when the node has no such entry.
        for (Map.Entry<? extends SemanticsPropertyKey<?>, ?> e : node.getConfig()) if (e.getKey().getName().equals(name)) return e.getValue();
        return null;
    }

    private static Object action(SemanticsNode node, String name) {
        // Unwraps the lambda of an AccessibilityAction; callers cast it to Function0 or Function1
        // by its arity, and a node without the action makes property return null, so this throws.
        return ((AccessibilityAction<?>) property(node, name)).getAction();
    }

    private static SemanticsNode findWith(SemanticsNode node, String property) {
        if (property(node, property) != null) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = findWith(child, property);
            if (found != null) return found;
        }
        return null;
    }

    /** The innermost clickable node whose text holds the given one. */
    private static SemanticsNode find(SemanticsNode node, String text) {
        // Children are searched before the node itself, so the deepest clickable match wins: if a
        // clickable row holds a clickable "Save" item, the item is returned, although the row's
        // text also contains "Save".
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, text);
            if (found != null) return found;
        }
        return property(node, "OnClick") != null && text(node).contains(text) ? node : null;
    }

    private static String text(SemanticsNode node) {
        // String concatenation turns each missing property into the text "null" and each text list
        // into its toString form; the whole subtree is appended, so a parent's text includes every
        // descendant's.
        StringBuilder out = new StringBuilder(property(node, "Text") + "" + property(node, "EditableText"));
        for (SemanticsNode child : node.getChildren()) out.append(text(child));
        return out.toString();
    }
}
