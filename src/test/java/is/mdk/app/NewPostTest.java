/*
 * Drives the post editor (NewPostActivityView) under Robolectric, against a backend started for
 * each test. openEditor reaches the editor from the main screen's post type sheet. field reads the
 * editor's list rows: the title first, then the paragraphs. chooseBoard scripts the board chooser
 * and delivers its result by hand, because Robolectric does not pass results between activities.
 * Publishing is checked on the server through Screens.get, and refusals by the messages the editor
 * shows. openEditor and chooseBoard are static and package-visible.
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
import android.widget.EditText;
import android.widget.TextView;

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

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;
import is.mdk.app.f_new_post.board.AddBoardActivityView;
import is.mdk.app.f_new_post.new_post.NewPostActivityView;
import is.mdk.app.f_new_post.new_post.imagepost.imagepicker.ImageStorageActivity;

/**
 * The post editor, opened from the main screen's new-post picker (its text entry): a title, a paragraph and a board,
 * then publishing creates the post; without a title or a board it says what is missing and sends nothing. The board
 * chooser scrolls its rows in under its toolbar and closes by its button. The post
 * menu's edit entry opens the editor on the own post, whose changes are saved to it and shown in its feed row.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NewPostTest {


    private Application app;
    private int port;

    /**
     * Starts the backend and points the app at the port it returns. stopServer shuts it down after
     * each test.
     */
    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        port = Backend.start(0);
        Screens.useServer(app, port);
    }

    @After
    public void stopServer() {
        Backend.stop();
    }

    @Test
    public void textPostWithBoardIsPublished() throws Exception {
        Activity post = openEditor(app, R.id.fourth_button); // the picker's text button
        field(post, 0).setText("Cats at noon");
        // Enter ends the paragraph: the next line is a paragraph of its own.
        field(post, 1).setText("They sleep in the sun.\nThen they eat.");
        assertEquals("Then they eat.", field(post, 2).getText().toString());
        chooseBoard(post, "cat", "Cats");
        // The editor's user_name_text shows the chosen board's name.
        assertEquals("Cats", ((TextView) post.findViewById(R.id.user_name_text)).getText().toString());

        post.findViewById(R.id.send_button).performClick();
        // Both paragraphs must be in the board feed, with the second after the first. indexOf
        // gives -1 when a text is missing, so first >= 0 and second > first cover both absence and
        // order.
        assertTrue("the post is created in the board with its two paragraphs in order", PostMenuDialogsTest.await(() -> {
            String feed = Screens.get("feed?type=1&tagId=105");
            int first = feed.indexOf("\"text\":\"They sleep in the sun.\""), second = feed.indexOf("\"text\":\"Then they eat.\"");
            return feed.contains("Cats at noon") && first >= 0 && second > first;
        }));
        assertTrue("the editor closes", PostMenuDialogsTest.await(post::isFinishing));
    }

    @Test
    public void imagePickedOnTheDeviceIsUploadedAndPublished() throws Exception {
        Activity post = openEditor(app, R.id.fourth_button);
        field(post, 0).setText("Cat photo");
        chooseBoard(post, "cat", "Cats");
        File photo = new File(app.getCacheDir(), "cat.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(Screens.PNG);
        }
        // Storage read access is granted before the photo button is clicked.
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // The photo button opens the device picker, which hands back the chosen image's path.
        post.findViewById(R.id.left_button).performClick();
        Intent pickerIntent = Screens.awaitNext(post, 10_000);
        assertEquals(ImageStorageActivity.class.getName(), pickerIntent.getComponent().getClassName());
        Shadows.shadowOf(post).receiveResult(pickerIntent, Activity.RESULT_OK,
                new Intent().putExtra("images", new String[]{photo.getPath()}));
        RecyclerView list = post.findViewById(R.id.item_list);
        // The wait ends at the first laid-out row whose loading_indicator exists but is not
        // visible. Rows without the indicator are skipped.
        assertTrue("the image shows once it is uploaded", PostMenuDialogsTest.await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View progress = list.getChildAt(i).findViewById(R.id.loading_indicator); // the media paragraph's
                if (progress != null && progress.getVisibility() != View.VISIBLE) return true;
            }
            return false;
        }));
        post.findViewById(R.id.send_button).performClick();
        assertTrue("the post is created with its image", PostMenuDialogsTest.await(() -> {
            String feed = Screens.get("feed?type=1&tagId=105");
            // "/m/" in the feed is taken as the sign that the post carries an uploaded media item.
            return feed.contains("Cat photo") && feed.contains("/m/");
        }));
    }

    @Test
    public void postWithoutTitleOrBoardIsNotSent() throws Exception {
        Activity post = openEditor(app, R.id.fourth_button);
        field(post, 1).setText("Text without a title");
        post.findViewById(R.id.send_button).performClick();
        assertTrue("a missing title is named", PostMenuDialogsTest.await(() -> shows(post, "The post needs a title")));

        field(post, 0).setText("A title");
        post.findViewById(R.id.send_button).performClick();
        assertTrue("a missing board is named", PostMenuDialogsTest.await(() -> shows(post, "Choose a board for the post")));
        assertFalse("nothing reaches the server", Screens.get("users/101/posts").contains("A title"));
    }

    @Test
    public void longParagraphStillGrowsAfterARefusedPublish() throws Exception {
        Activity post = openEditor(app, R.id.fourth_button);
        Screens.touch(field(post, 1));
        // "Cats sleep. " is 12 characters long, so 250 copies make 12 × 250 = 3000.
        field(post, 1).setText("Cats sleep. ".repeat(250)); // 3000 of the post's 6000 characters
        // Focus moves to the title before sending, so the refused publish happens while the long
        // paragraph is not focused.
        Screens.touch(field(post, 0));
        post.findViewById(R.id.send_button).performClick();
        assertTrue(PostMenuDialogsTest.await(() -> shows(post, "The post needs a title")));
        field(post, 1).getText().append("More.");
        // 3000 + 5 for "More." gives 3005. A length still at 3000 would mean the appended text was
        // cut off.
        assertEquals("the paragraph takes more words", 3005, field(post, 1).length());
    }

    @Test
    public void ownPostEditedFromItsMenuIsSavedWithTheNewTitle() throws Exception {
        Activity main = Screens.startSignedIn(app);
        // awaitFeed finds the feed fragment, and postTitled finds the post model whose id is used
        // later. tapMenuEntry then takes the edit entry of that post's menu.
        app.feed.PostsFragmentView feed = PostMenuDialogsTest.awaitFeed(main);
        app.post.Post concert = PostMenuDialogsTest.postTitled(feed, "Concert tonight");
        PostMenuDialogsTest.tapMenuEntry(main, feed, "Concert tonight", app.getString(R.string.menu_edit_post));
        Intent next = Screens.awaitNext(main, 10_000);
        assertEquals(NewPostActivityView.class.getName(), next.getComponent().getClassName());
        Activity post = Screens.start(next).get();
        ShadowLooper.idleMainLooper();
        assertEquals("the editor shows the post's title", "Concert tonight", field(post, 0).getText().toString());
        assertEquals("and its text", "Who else is going?", field(post, 1).getText().toString());

        field(post, 0).setText("Concert tonight at eight");
        post.findViewById(R.id.send_button).performClick();
        // Reads posts/{id} with the original post's id, so the edit must update that post rather
        // than create a new one.
        assertTrue("the server's post has the new title",
                PostMenuDialogsTest.await(() -> Screens.get("posts/" + concert.getId()).contains("\"Concert tonight at eight\"")));
        assertTrue("the editor closes", PostMenuDialogsTest.await(post::isFinishing));
        // The same feed fragment is checked again; its row must show the new title without the
        // screen being reopened.
        assertTrue("the feed's row shows the new title", PostMenuDialogsTest.await(() -> Screens.withText(feed.requireView(), "Concert tonight at eight") != null));
    }

    @Test
    public void boardChooserScrollsItsLastFollowedBoardInAndClosesByItsButton() throws Exception {
        Activity post = openEditor(app, R.id.fourth_button);
        Screens.touch(post.findViewById(R.id.header)); // the board row
        Intent chooserIntent = Screens.awaitNext(post, 10_000);
        Activity chooser = Screens.start(chooserIntent).get();
        RecyclerView boards = chooser.findViewById(R.id.search_recycler_view);
        assertTrue("the chooser lists the followed boards", PostMenuDialogsTest.await(() -> childWithText(boards, "Cats") != null));
        int[] at = new int[2];
        boards.getLocationInWindow(at);
        // Drags up to 10 times, each time 60 px upward from 20 px above the list's bottom to 80 px
        // above it, until the Music row is fully shown. Idling after each drag lets the scroll
        // settle.
        for (int i = 0; i < 10 && !Screens.fullyShown(withText(boards, "Music")); i++) {
            Screens.drag(boards, 160, at[1] + boards.getHeight() - 20, 160, at[1] + boards.getHeight() - 80);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("a drag brings the last followed board into the window", Screens.fullyShown(withText(boards, "Music")));
        Screens.touch(withText(boards, "Music"));
        assertTrue("touching it chooses it", chooser.isFinishing());
        // As in chooseBoard, the chooser's result is read from its shadow and handed to the
        // editor.
        Shadows.shadowOf(post).receiveResult(chooserIntent, Shadows.shadowOf(chooser).getResultCode(), Shadows.shadowOf(chooser).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals("Music", ((TextView) post.findViewById(R.id.user_name_text)).getText().toString());

        Screens.touch(post.findViewById(R.id.header));
        Activity again = Screens.start(Screens.awaitNext(post, 10_000)).get();
        // navigationButton finds the toolbar's navigation view. It must be fully in the window
        // before it is touched.
        View close = Screens.navigationButton(again.findViewById(R.id.toolbar));
        assertTrue("the close button is in the window", Screens.fullyShown(close));
        Screens.touch(close);
        assertTrue("the close button closes the chooser", again.isFinishing());
    }

    /** Signs in and opens the editor from the main screen's new-post picker by its [button] (the text or the link one). */
    static Activity openEditor(Application app, int button) throws Exception {
        Activity main = Screens.startSignedIn(app);
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.second_image_button).performClick();
        ShadowLooper.idleMainLooper();
        ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("PostTypeSelector")
                .requireView().findViewById(button).performClick();
        Intent next = Screens.awaitNext(main, 10_000);
        assertNotNull("the editor opens", next);
        assertEquals(NewPostActivityView.class.getName(), next.getComponent().getClassName());
        Activity post = Screens.start(next).get();
        ShadowLooper.idleMainLooper();
        return post;
    }

    /** The editor's row: the title first, then the paragraphs. */
    private static EditText field(Activity post, int row) {
        // Idles first so that rows added by the last edit are laid out. row indexes the list's
        // laid-out children, so it matches the row position only while every row is on screen.
        RecyclerView list = post.findViewById(R.id.item_list);
        ShadowLooper.idleMainLooper();
        return (EditText) list.getChildAt(row);
    }

    /** The board row opens the board chooser; the board found by the query comes back to the editor. */
    static void chooseBoard(Activity post, String query, String board) throws Exception {
        // The header is the editor's board row.
        Screens.touch(post.findViewById(R.id.header));
        Intent chooserIntent = Screens.awaitNext(post, 10_000);
        assertEquals(AddBoardActivityView.class.getName(), chooserIntent.getComponent().getClassName());
        Activity chooser = Screens.start(chooserIntent).get();
        ((EditText) chooser.findViewById(R.id.search_edit_text)).setText(query);
        RecyclerView boards = chooser.findViewById(R.id.search_recycler_view);
        View[] row = new View[1];
        assertTrue("the chooser lists the board", PostMenuDialogsTest.await(() -> (row[0] = childWithText(boards, board)) != null));
        // The row's divider is the view that takes the tap.
        row[0].findViewById(R.id.divider).performClick();
        ShadowActivity shadowChooser = Shadows.shadowOf(chooser);
        // The chooser's result code and intent are read from its shadow and delivered to the
        // editor. Idling then lets the editor apply the board.
        Shadows.shadowOf(post).receiveResult(chooserIntent, shadowChooser.getResultCode(), shadowChooser.getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /**
     * True once any view in the window shows exactly the given text, such as one of the editor's
     * refusal messages.
     */
    private static boolean shows(Activity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text) != null;
    }

    /**
     * Returns the laid-out list child that holds the text anywhere inside it, so callers can reach
     * other views in that row.
     */
    private static View childWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Depth-first search for a TextView whose text equals the string exactly; it returns null when
     * none matches.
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
}
