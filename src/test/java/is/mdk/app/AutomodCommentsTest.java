/*
 * Opens two Compose screens as fragments over the signed-in main screen. Each one is added to the
 * activity's content under a tag, with a back-stack entry. They are driven through the Compose
 * semantics tree, not through views. Nodes are found by their actions and labels with find and
 * field, and actions run by invoking the lambdas stored in their OnClick and SetText accessibility
 * actions. Each test ends by triggering the top bar's navigation icon and waiting until its tag is
 * gone from the fragment manager.
 */
package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import androidx.compose.ui.text.AnnotatedString;

import app.boardedit.BoardEditCommentRoute;
import app.dortevio.BoardRoute;
import backend.Backend;

/**
 * The automod comment list (Compose), which nothing in the code opens: started by its route
 * (app.dortevio.BoardRoute) over the main screen, through its ScreenRouter entry and component.
 * It shows no comments, so its add button is enabled; the top bar's navigation icon goes back.
 * The comment editor (app.boardedit.BoardEditCommentRoute, also opened by nothing) cuts its title to 20 characters.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AutomodCommentsTest {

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
    public void showsEmptyListAndGoesBack() throws Exception {
        FragmentManager fragments = ((FragmentActivity) Screens.startSignedIn(application)).getSupportFragmentManager();
        // Board id 1. The route's fragment class is created by reflection and gets the route's
        // bundle as its arguments.
        BoardRoute route = new BoardRoute(1L);
        Fragment list = route.getFragmentClass().newInstance();
        list.setArguments(route.createBundle());
        // The back-stack entry lets going back remove the fragment, and the tag lets the test look
        // for it afterwards.
        fragments.beginTransaction().add(android.R.id.content, list, "automod").addToBackStack("automod").commit();
        ShadowLooper.idleMainLooper();

        // The unmerged tree keeps nested texts and descriptions on their own nodes, which find and
        // labels walk one by one.
        SemanticsNode root = ((ViewRootForTest) ProfileMenuTest.composeRoot(list.requireView())).getSemanticsOwner().getUnmergedRootSemanticsNode();
        SemanticsNode button = find(root, "BUTTON ENABLED");
        assertNotNull("with fewer than five comments the button is enabled", button);
        // A Disabled property on the node would mean the button cannot be pressed.
        assertNull(ProfileMenuTest.property(button, "Disabled"));

        SemanticsNode back = find(root, "Navigation icon description");
        assertNotNull("the top bar has its navigation icon", back);
        ((kotlin.jvm.functions.Function0<?>) ((AccessibilityAction<?>) ProfileMenuTest.property(back, "OnClick")).getAction()).invoke();
        // Waits through PostMenuDialogsTest.await until no fragment with the tag is left in the
        // manager.
        assertTrue("the navigation icon closes the list", PostMenuDialogsTest.await(() -> fragments.findFragmentByTag("automod") == null));
    }

    @Test
    public void editorCutsTitleToTwentyCharactersAndGoesBack() throws Exception {
        FragmentManager fragments = ((FragmentActivity) Screens.startSignedIn(application)).getSupportFragmentManager();
        BoardEditCommentRoute route = new BoardEditCommentRoute(1L);
        fragments.beginTransaction().add(android.R.id.content, route.createFragment(), "edit").addToBackStack("edit").commit();
        ShadowLooper.idleMainLooper();

        SemanticsNode root = ((ViewRootForTest) ProfileMenuTest.composeRoot(fragments.findFragmentByTag("edit").requireView())).getSemanticsOwner().getUnmergedRootSemanticsNode();
        SemanticsNode title = field(root);
        assertNotNull("the editor has its title field", title);
        ((kotlin.jvm.functions.Function1<AnnotatedString, ?>) ((AccessibilityAction<?>) ProfileMenuTest.property(title, "SetText")).getAction())
                .invoke(new AnnotatedString("abcdefghijklmnopqrstuvwxy", java.util.Collections.emptyList(), java.util.Collections.emptyList()));
        // Runs the recomposition that the SetText action triggered.
        ShadowLooper.idleMainLooper();
        // The root is fetched again after the change, so the field read below has the recomposed
        // text.
        root = ((ViewRootForTest) ProfileMenuTest.composeRoot(fragments.findFragmentByTag("edit").requireView())).getSemanticsOwner().getUnmergedRootSemanticsNode();
        // The 25 letters a to y go in, and the editor keeps the 20 from a to t.
        assertEquals("a 25-character title keeps its first 20", "abcdefghijklmnopqrst", ProfileMenuTest.property(field(root), "EditableText").toString());

        // The top bar's navigation icon: the clickable node that shows no text.
        SemanticsNode back = find(root, "");
        ((kotlin.jvm.functions.Function0<?>) ((AccessibilityAction<?>) ProfileMenuTest.property(back, "OnClick")).getAction()).invoke();
        assertTrue("the navigation icon closes the editor", PostMenuDialogsTest.await(() -> fragments.findFragmentByTag("edit") == null));
    }

    /** The first text field (SetText action) of the tree. */
    private static SemanticsNode field(SemanticsNode node) {
        // Depth-first, with each parent checked before its children. Returns null when no node has
        // a SetText action.
        if (ProfileMenuTest.property(node, "SetText") != null) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = field(child);
            if (found != null) return found;
        }
        return null;
    }

    /** The clickable node whose subtree shows the given text or content description. */
    private static SemanticsNode find(SemanticsNode node, String label) {
        // A match must be clickable and must not be a text field. With an empty label, a node
        // matches when its subtree has no text and no description: a node with one unlabeled child
        // gives null|nullnull|null, and removing null|null leaves nothing. Otherwise the label
        // only has to occur somewhere in the subtree, so a button also matches by its child's
        // text.
        if (ProfileMenuTest.property(node, "OnClick") != null && ProfileMenuTest.property(node, "SetText") == null
                && (label.isEmpty() ? labels(node).replace("null|null", "").isEmpty() : labels(node).contains(label))) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, label);
            if (found != null) return found;
        }
        return null;
    }

    private static String labels(SemanticsNode node) {
        // Each node adds Text|ContentDescription, with null for a missing property, followed by
        // the labels of its children in order.
        StringBuilder out = new StringBuilder(ProfileMenuTest.property(node, "Text") + "|" + ProfileMenuTest.property(node, "ContentDescription"));
        for (SemanticsNode child : node.getChildren()) out.append(labels(child));
        return out.toString();
    }
}
