/*
 * Drives the post editor's text paragraphs, link rows and link edit sheet under a paused main
 * looper against a local backend, then reads the server's feed to check what was published. Rows
 * are read by position through row, which idles the looper first; row 0 is the title. The markdown
 * tests send once without a title, so the refused publish leaves the editor showing the paragraph
 * styled, and they read its spans before publishing for real. Link tests type into the link row,
 * some pressing Done to trigger a preview, and count preview requests in Backend.requests. The
 * sheet tests create LinkEditFragment directly and record what its submit listener is given.
 */
package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.linkedit.LinkEditFragment;
import backend.Backend;

/**
 * The post editor's text side, opened from the main screen's new-post picker: a text paragraph takes markdown (shown
 * styled, published as markdown), a link post's row takes the link's address (published; one that is no web address
 * is refused), and the link editor sheet hands back a text and an address.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EditorTextTest {

    /**
     * Application of the test run, used to open the editor and point it at the server.
     */
    private Application app;
    private int port;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Port 0 is passed and the returned value is used as the server's port.
        port = Backend.start(0);
        Screens.useServer(app, port);
    }

    @After
    public void stopServer() {
        Backend.stop();
    }

    @Test
    public void markdownParagraphIsShownStyledAndPublishedAsMarkdown() throws Exception {
        // fourth_button opens an editor whose rows 0 and 1 are text fields, the title and a
        // paragraph.
        Activity post = NewPostTest.openEditor(app, R.id.fourth_button);
        ((EditText) row(post, 1)).setText("**Cats** sleep in the *sun*, [see](https://example.com/sun)");
        // Publishing without a title is refused; the editor shows the post again, the paragraph's markdown styled.
        post.findViewById(R.id.send_button).performClick();
        assertTrue(PostMenuDialogsTest.await(() -> shows(post, "The post needs a title")));
        assertTrue("the markers are gone, the words bold and italic, the link text a link", PostMenuDialogsTest.await(() ->
                "Cats sleep in the sun, see".equals(((EditText) row(post, 1)).getText().toString())));
        EditText paragraph = (EditText) row(post, 1);
        // Spans in start order: Cats bold (1) and sun italic (2); see has no entry, so its link
        // carries no span that changes the typeface.
        assertEquals("[Cats:1, sun:2]", styles(paragraph.getText()));
        URLSpan[] links = paragraph.getText().getSpans(0, paragraph.length(), URLSpan.class);
        assertEquals("https://example.com/sun", links[0].getURL());

        // The shown text is edited without markers, yet the feed must hold the original markers
        // plus the appended words.
        paragraph.getText().append(" today");
        ((EditText) row(post, 0)).setText("Sunny cats");
        NewPostTest.chooseBoard(post, "cat", "Cats");
        post.findViewById(R.id.send_button).performClick();
        assertTrue("the post holds the paragraph's markdown", PostMenuDialogsTest.await(() ->
                Screens.get("feed?type=1&tagId=105").contains("**Cats** sleep in the *sun*, [see](https://example.com/sun) today")));
    }

    @Test
    public void wordsInsideNestedMarkdownAreShownAndPublished() throws Exception {
        Activity post = NewPostTest.openEditor(app, R.id.fourth_button);
        ((EditText) row(post, 1)).setText("*Cats sleep **all** day* and **[nap](https://example.com/nap)**");
        post.findViewById(R.id.send_button).performClick();
        assertTrue(PostMenuDialogsTest.await(() -> shows(post, "The post needs a title")));
        assertTrue("the words inside the outer markers are shown", PostMenuDialogsTest.await(() ->
                "Cats sleep all day and nap".equals(((EditText) row(post, 1)).getText().toString())));

        ((EditText) row(post, 1)).getText().append(" today");
        ((EditText) row(post, 0)).setText("Sleepy cats");
        NewPostTest.chooseBoard(post, "cat", "Cats");
        post.findViewById(R.id.send_button).performClick();
        assertTrue("the post holds the words as shown", PostMenuDialogsTest.await(() -> {
            String feed = Screens.get("feed?type=1&tagId=105");
            // Only the words are checked, not how the nested markers are written back.
            return feed.contains("Cats sleep all day") && feed.contains("nap") && feed.contains("today");
        }));
    }

    @Test
    public void linkPostIsPublishedWithItsAddress() throws Exception {
        Activity post = NewPostTest.openEditor(app, R.id.fifth_button);
        // fifth_button opens a link post, whose row 1 holds the address field body_edit_text.
        EditText link = typeLinkPost(post);
        // Done previews the link once; the renders that follow start no other preview.
        int sent = Backend.requests.size();
        link.onEditorAction(EditorInfo.IME_ACTION_DONE);
        leaveAlone();
        // Exactly one POST /posts/urlPreview may appear in the two idle seconds after Done.
        assertEquals("one preview request", 1, Backend.requests.subList(sent, Backend.requests.size()).stream()
                .filter(r -> r.equals("POST /posts/urlPreview")).count());
        publishInCats(post);
    }

    @Test
    public void linkPostWrittenWithoutDoneIsPublished() throws Exception {
        Activity post = NewPostTest.openEditor(app, R.id.fifth_button);
        typeLinkPost(post);
        publishInCats(post);
    }

    @Test
    public void linkPostWithItsTitleTypedAfterTheLinkIsPublished() throws Exception {
        Activity post = NewPostTest.openEditor(app, R.id.fifth_button);
        EditText link = row(post, 1).findViewById(R.id.body_edit_text);
        Screens.touch(link);
        link.getText().append("https://example.com/cat.gif");
        // Leaving the link for the title previews the link; the title keeps the focus, so the letters land there.
        Screens.touch(row(post, 0));
        leaveAlone();
        ((EditText) post.getWindow().getDecorView().findFocus()).getText().append("Cat gif link");
        publishInCats(post);
    }

    @Test
    public void linkAddressEditedAfterLeavingTheLinkIsPublishedAsRetyped() throws Exception {
        // Touch mode is turned on before the editor opens, as a finger's first touch turns it on
        // for a device.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true); // as a finger's touch puts a device in it
        Activity post = NewPostTest.openEditor(app, R.id.fifth_button);
        EditText link = typeLinkPost(post);
        link.onEditorAction(EditorInfo.IME_ACTION_DONE);
        leaveAlone();
        // Back to the link by touch after the title: the renders that follow leave the cursor where the touch put it.
        Screens.touch(row(post, 0));
        leaveAlone();
        Screens.touch(row(post, 1).findViewById(R.id.body_edit_text));
        leaveAlone();
        View typing = post.getWindow().getDecorView().findFocus();
        for (int i = 0; i < 30; i++) {
            typing.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            typing.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        }
        // The new address is committed through an input connection the way a keyboard sends text.
        typing.onCreateInputConnection(new EditorInfo()).commitText("https://example.com/other.png", 1);
        NewPostTest.chooseBoard(post, "cat", "Cats");
        Screens.touch(post.findViewById(R.id.send_button));
        assertTrue("the link post is created in Cats with the new address only", PostMenuDialogsTest.await(() ->
                Screens.get("feed?type=1&tagId=105").contains("\"sourceUrl\":\"https://example.com/other.png\"")));
        assertTrue("with its title", Screens.get("feed?type=1&tagId=105").contains("\"title\":\"Cat gif link\""));
    }

    /** The screen left alone for two seconds, its answers and renders run. */
    static void leaveAlone() throws InterruptedException {
        // Each pass runs the main-looper work due within 100 ms, then sleeps 50 ms of real time so
        // the server's answers can come in, for about two seconds in all.
        long end = System.currentTimeMillis() + 2_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    /** Touches the link editor's title and link fields and types the title and the address; returns the link field. */
    private static EditText typeLinkPost(Activity post) {
        // Each field is touched before its text is appended, so it gets the focus as it would from
        // a finger.
        Screens.touch(row(post, 0));
        ((EditText) row(post, 0)).getText().append("Cat gif link");
        EditText link = row(post, 1).findViewById(R.id.body_edit_text);
        Screens.touch(link);
        link.getText().append("https://example.com/cat.gif");
        return link;
    }

    /** Chooses Cats, touches Publish and waits for the link post in Cats' feed with its address. */
    private static void publishInCats(Activity post) throws Exception {
        NewPostTest.chooseBoard(post, "cat", "Cats");
        Screens.touch(post.findViewById(R.id.send_button));
        // Both the title and the original address must be found in Cats' feed.
        assertTrue("the link post is created in Cats with its address", PostMenuDialogsTest.await(() -> {
            String feed = Screens.get("feed?type=1&tagId=105");
            return feed.contains("Cat gif link") && feed.contains("https://example.com/cat.gif");
        }));
    }

    @Test
    public void addressThatIsNoWebLinkIsRefused() throws Exception {
        Activity post = NewPostTest.openEditor(app, R.id.fifth_button);
        ((EditText) row(post, 0)).setText("Not a site");
        EditText link = row(post, 1).findViewById(R.id.body_edit_text);
        // A phrase with spaces and no domain, so Done must mark the row's address as invalid.
        link.setText("cats at noon");
        link.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("the row shows its error", View.VISIBLE, row(post, 1).findViewById(R.id.media_container).getVisibility());

        post.findViewById(R.id.send_button).performClick();
        assertTrue(PostMenuDialogsTest.await(() -> shows(post, "The link is not valid")));
        // No post holding the title in users/101/posts shows the refused post never reached the
        // server.
        assertFalse("nothing reaches the server", Screens.get("users/101/posts").contains("Not a site"));
    }

    @Test
    public void linkEditSheetHandsBackItsTextAndAddress() throws Exception {
        FragmentActivity post = (FragmentActivity) NewPostTest.openEditor(app, R.id.fourth_button);
        // Array slots let the listener lambda record the title and address it is given.
        String[] handed = new String[2];
        LinkEditFragment sheet = LinkEditFragment.Companion.create(null);
        sheet.setOnSubmitListener((title, url) -> {
            handed[0] = title;
            handed[1] = url;
            // The listener is a Kotlin function type, so the Java lambda returns Unit.
            return kotlin.Unit.INSTANCE;
        });
        sheet.show(post.getSupportFragmentManager(), "link");
        // Idled for 200 ms so the sheet is shown and its view exists before requireView.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        ((EditText) sheet.requireView().findViewById(R.id.password_input)).setText("Cat pictures");
        ((EditText) sheet.requireView().findViewById(R.id.email_input)).setText("https://example.com/cats");
        sheet.requireView().findViewById(R.id.submit_button).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("[Cat pictures, https://example.com/cats]", Arrays.toString(handed));
        // After a submit the sheet must no longer be found under its tag.
        assertNull("the sheet closes", post.getSupportFragmentManager().findFragmentByTag("link"));
    }

    @Test
    public void linkEditSheetTakesNoTextWithoutAWebAddress() throws Exception {
        FragmentActivity post = (FragmentActivity) NewPostTest.openEditor(app, R.id.fourth_button);
        String[] handed = new String[1];
        // Created with Cats, which must appear as the sheet's text.
        LinkEditFragment sheet = LinkEditFragment.Companion.create("Cats");
        sheet.setOnSubmitListener((title, url) -> {
            handed[0] = title + " " + url;
            return kotlin.Unit.INSTANCE;
        });
        sheet.show(post.getSupportFragmentManager(), "link");
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        EditText url = sheet.requireView().findViewById(R.id.email_input);
        assertEquals("the text comes in from the arguments", "Cats",
                ((EditText) sheet.requireView().findViewById(R.id.password_input)).getText().toString());

        url.setText("cats at noon");
        url.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // An address without a web address leaves submit not clickable, and Done hands nothing
        // back.
        assertFalse(sheet.requireView().findViewById(R.id.submit_button).isClickable());
        assertNull("nothing is handed back", handed[0]);

        url.setText("see example.com/cats");
        url.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // An address inside the text is enough: Done alone submits, and the listener gets the text
        // and the field's words joined by a space.
        assertEquals("an address within the text will do", "Cats see example.com/cats", handed[0]);
    }

    /** The editor's row: the title first, then the post's items. */
    private static View row(Activity post, int index) {
        // Idled first so the list has bound pending changes; getChildAt counts only laid-out
        // children, so an index is a row position only while every row is on screen.
        ShadowLooper.idleMainLooper();
        return ((RecyclerView) post.findViewById(R.id.item_list)).getChildAt(index);
    }

    /** Each styled run of the text with its typeface style (1 bold, 2 italic, 3 both). */
    private static String styles(Spanned text) {
        // Spans are sorted by start so the output follows the text; each span applies itself to a
        // fresh TextPaint, whose typeface style is read, or 0 when it sets none, so a bold run
        // over Cats gives Cats:1.
        MetricAffectingSpan[] spans = text.getSpans(0, text.length(), MetricAffectingSpan.class);
        Arrays.sort(spans, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        StringBuilder out = new StringBuilder("[");
        for (MetricAffectingSpan span : spans) {
            TextPaint paint = new TextPaint();
            span.updateMeasureState(paint);
            if (out.length() > 1) out.append(", ");
            out.append(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span))).append(':')
                    .append(paint.getTypeface() == null ? 0 : paint.getTypeface().getStyle());
        }
        return out.append(']').toString();
    }

    private static boolean shows(Activity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text) != null;
    }

    /**
     * Depth-first search returning the first TextView whose text has exactly the given characters,
     * or null.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void wordsTypedAfterEnterLandInTheNewParagraph() throws Exception {
        Activity post = NewPostTest.openEditor(app, R.id.fourth_button);
        row(post, 1).requestFocus();
        ((EditText) row(post, 1)).getText().append("Cats nap.\n");
        ShadowLooper.idleMainLooper();
        View typing = post.getWindow().getDecorView().findFocus();
        assertTrue("a text row has the focus", typing instanceof EditText);
        ((EditText) typing).getText().append("Then they eat.");
        assertEquals("Then they eat.", ((EditText) row(post, 2)).getText().toString());
    }
}
