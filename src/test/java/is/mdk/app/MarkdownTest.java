/*
 * Checks how markdown post text reaches the screen: the spans on the post screen's TextView, the
 * screens its link spans open, and MarkdownTextParser on its own. withText searches only views
 * that exist, so the tall w400dp-h3000dp screen lets more feed rows be laid out at once. Screens
 * open through awaitNext and Screens.start, and asynchronous loads are polled with
 * PostMenuDialogsTest.await.
 */
package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import backend.Backend;

/**
 * A post's text is markdown: the post screen (opened from the feed) shows carol's "**headphones** and [press play](address).
 * Ask @alice." with the markers gone, the word in bold, the link text as a link that opens its address and the
 * name as a link to that user's profile.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w400dp-h3000dp")
public class MarkdownTest {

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
    public void postTextShowsBoldAndOpensItsLink() throws Exception {
        Activity main = Screens.startSignedIn(app);
        TextView[] view = new TextView[1];
        // Finds the feed row by the post's title. The one-element array carries the TextView out
        // of the lambda.
        assertTrue("the feed shows the post", PostMenuDialogsTest.await(() -> (view[0] = withText(main.getWindow().getDecorView(), "Album of the month")) != null));
        View tappable = view[0];
        while (!tappable.hasOnClickListeners()) tappable = (View) tappable.getParent();
        tappable.performClick();
        Intent next = Screens.awaitNext(main, 10_000);
        assertNotNull("tapping the post opens the post screen", next);
        Activity post = Screens.start(next).get();
        // The expected string is the source text with the bold markers and the link syntax
        // removed. Because matching is exact, any marker left behind fails the wait.
        String text = "Put on headphones and press play. Ask @alice.";
        assertTrue("the post screen shows its text without the markers",
                PostMenuDialogsTest.await(() -> (view[0] = withText(post.getWindow().getDecorView(), text)) != null));
        Spanned shown = (Spanned) view[0].getText();

        // Exactly one StyleSpan must be present, it must be bold, and it must cover the one word.
        StyleSpan[] bold = shown.getSpans(0, shown.length(), StyleSpan.class);
        assertEquals(1, bold.length);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        assertEquals("headphones", spanned(shown, bold[0]));

        ClickableSpan[] links = shown.getSpans(0, shown.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // The order of getSpans is not relied on: the web link is picked by the text it covers,
        // and the user link is the other span.
        ClickableSpan link = spanned(shown, links[0]).equals("press play") ? links[0] : links[1];
        ClickableSpan user = link == links[0] ? links[1] : links[0];
        assertEquals("press play", spanned(shown, link));
        assertEquals("@alice", spanned(shown, user));
        // onClick is called directly. The web link starts an activity with the address as its
        // data, and the application's shadow records that intent.
        link.onClick(view[0]);
        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull("the link opens its address", opened);
        assertEquals("https://example.com/play", String.valueOf(opened.getData()));

        user.onClick(view[0]);
        // The @name link opens a screen inside the app instead, which awaitNext finds from the
        // post activity.
        Intent profile = Screens.awaitNext(post, 10_000);
        assertNotNull("the @name link opens a screen", profile);
        Activity shownProfile = Screens.start(profile).get();
        // The profile's bio text in Screens.describe shows that the profile was loaded for the
        // named user.
        assertTrue("it is alice's profile, found by her name",
                PostMenuDialogsTest.await(() -> Screens.describe(shownProfile).contains("Cat person.")));
    }

    /**
     * Returns the characters a span covers, from its start offset to its end offset. For example,
     * a span over 7..17 of "Put on headphones and…" yields "headphones".
     */
    private static String spanned(Spanned text, Object span) {
        return text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
    }

    /** Longer markers are read first: *** gives one bold italic span, not a bold one holding stray stars. */
    @Test
    public void tripleStarsAreBoldItalic() {
        // The parser is used directly with the application context, without any screen. render
        // produces the Spanned that is checked.
        Spanned shown = new text.MarkdownTextParser(app).parse("***all*** and *some*").render();
        assertEquals("all and some", shown.toString());
        StyleSpan[] spans = shown.getSpans(0, shown.length(), StyleSpan.class);
        // There must be exactly two spans. The one covering "all" must be BOLD_ITALIC; any other
        // must be ITALIC.
        assertEquals(2, spans.length);
        for (StyleSpan span : spans) {
            String spanned = shown.subSequence(shown.getSpanStart(span), shown.getSpanEnd(span)).toString();
            assertEquals(spanned.equals("all") ? Typeface.BOLD_ITALIC : Typeface.ITALIC, span.getStyle());
        }
    }

    /**
     * Depth-first search for the TextView whose text equals the string exactly. It returns a
     * TextView so callers can read its spans.
     */
    private static TextView withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Signed in as alice, an @carol link opens carol's profile with carol's posts, not alice's. */
    @Test
    public void userLinkListsThatUsersPosts() throws Exception {
        String alice = Screens.signIn(0, "seed-alice");
        // Creates the post through the API with the token from signIn. Its only text item holds
        // the @carol mention.
        Screens.call("POST", "posts", "{\"title\":\"Ask carol\",\"mediaItems\":[{\"type\":0,\"text\":\"Ask @carol.\"}]}", alice);
        Activity main = Screens.startSignedIn(app);
        // alice opens the post from her own profile (the profile tab).
        main.findViewById(R.id.fourth_image_button).performClick();
        TextView[] view = new TextView[1];
        assertTrue(PostMenuDialogsTest.await(() -> (view[0] = withText(main.getWindow().getDecorView(), "Ask carol")) != null));
        View tappable = view[0];
        while (!tappable.hasOnClickListeners()) tappable = (View) tappable.getParent();
        tappable.performClick();
        Activity post = Screens.start(Screens.awaitNext(main, 10_000)).get();
        assertTrue(PostMenuDialogsTest.await(() -> (view[0] = withText(post.getWindow().getDecorView(), "Ask @carol.")) != null));
        Spanned shown = (Spanned) view[0].getText();
        // The mention is the post's only ClickableSpan, so index 0 is the one tapped.
        shown.getSpans(0, shown.length(), ClickableSpan.class)[0].onClick(view[0]);
        Activity profile = Screens.start(Screens.awaitNext(post, 10_000)).get();
        // Carol's title must appear and alice's must not, showing that the profile lists the
        // linked user's posts, not the signed-in user's.
        assertTrue("carol's post is listed", PostMenuDialogsTest.await(() -> Screens.describe(profile).contains("\"Album of the month\"")));
        assertFalse("alice's posts are not", Screens.describe(profile).contains("\"Concert tonight\""));
    }
}
