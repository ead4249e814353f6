/*
 * Exercises the edit-profile screen against a backend that is started before each test and stopped
 * after it, with the main looper paused. Every test reaches the screen through openEditProfile.
 * That method signs alice in, opens the profile tab, follows the intent the profile starts and
 * keeps the screen's controller in editScreen. Robolectric records started activities instead of
 * launching them, so each external step is played back by hand: the gallery, camera, crop screen
 * and VK login results go back through the shadow activity. Outcomes are checked on the server
 * through user(), which reads the account over plain HTTP, or on the next intent the screen
 * starts. Asynchronous work is awaited with the polling helpers PostMenuDialogsTest.await and
 * Screens.awaitNext.
 */
package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import app.profile3.ProfileFragment;
import backend.Backend;
import is.mdk.app.f_profile.edit_profile.EditProfileActivityView;

/**
 * Edit profile, opened from the profile menu's edit entry: the description saved with the
 * keyboard's Done key reaches the server, the delete button's confirmation deletes the account,
 * an avatar picked from the gallery goes through the crop screen to the server, and a social
 * network's switch links that network's login to the account.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EditProfileTest {

    private Application application;

    @Before
    public void startServer() throws Exception {
        application = RuntimeEnvironment.getApplication();
        // Every test gets a fresh backend with the seeded accounts.
        Screens.useServer(application, Backend.start(0));
    }

    @After
    public void stopServer() {
        // Runs after every test, whether it passed or failed.
        Backend.stop();
    }

    /** Opens alice's edit-profile screen as the profile menu's edit entry does. */
    private Activity openEditProfile() throws Exception {
        // Each call signs in again and starts a new main activity; the fourth bottom button opens
        // the profile tab.
        Activity main = Screens.startSignedIn(application);
        main.findViewById(R.id.fourth_image_button).performClick();
        // A one-element array lets the lambda hand the fragment out, because lambdas capture only
        // effectively final locals.
        ProfileFragment[] profile = new ProfileFragment[1];
        // The fragment is added and its profile loaded asynchronously. The lookup is retried until
        // the seeded description "Cat person." is on screen, which shows the load has finished.
        assertTrue("the profile tab shows the loaded profile", PostMenuDialogsTest.await(() -> {
            profile[0] = (ProfileFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("ProfileFragmentView");
            return profile[0] != null && Screens.describe(main).contains("\"Cat person.\"");
        }));
        // Calls the presenter's openUserShare directly; the assertion below requires the next
        // started activity to be EditProfileActivityView.
        profile[0].presenter.openUserShare();
        // Waits up to 5 seconds; a null result would throw NullPointerException on getComponent.
        Intent next = Screens.awaitNext(main, 5_000);
        assertEquals(EditProfileActivityView.class.getName(), next.getComponent().getClassName());
        // The controller is kept so the recreate test can rebuild this same activity.
        editScreen = Screens.start(next);
        Activity edit = editScreen.get();
        // Runs the edit screen's pending startup work before callers read its views.
        ShadowLooper.idleMainLooper();
        return edit;
    }

    /** The edit-profile screen last opened by openEditProfile. */
    private org.robolectric.android.controller.ActivityController<Activity> editScreen;

    /**
     * Fetches user id over a plain HttpURLConnection, without the app. A 200 response returns its
     * body decoded as UTF-8. Any other status returns "HTTP " plus the code, so a deleted account
     * reads as "HTTP 404".
     */
    static String user(long id) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:" + Backend.port() + "/users/" + id).openConnection();
        if (c.getResponseCode() != 200) return "HTTP " + c.getResponseCode();
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    @Test
    public void doneKeySavesDescription() throws Exception {
        Activity edit = openEditProfile();
        EditText description = edit.findViewById(R.id.settings_input);
        assertEquals("the form shows the current description", "Cat person.", description.getText().toString());
        description.setText("Cats and dogs.");
        // Sends the keyboard's Done action straight to the field; no save button is clicked.
        description.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue("the screen closes after saving", PostMenuDialogsTest.await(edit::isFinishing));
        // User 101 is alice, the account the form was opened for.
        assertTrue("the server holds the new description", user(101).contains("\"description\":\"Cats and dogs.\""));
    }

    @Test
    public void deleteConfirmationDeletesAccount() throws Exception {
        Activity edit = openEditProfile();
        edit.findViewById(R.id.settings_button).performClick();
        // Idling commits the confirmation dialog fragment so that getFragments lists it.
        ShadowLooper.idleMainLooper();
        DialogFragment confirm = null;
        // If several confirmation fragments were present, the last one listed would be kept.
        for (Fragment f : ((FragmentActivity) edit).getSupportFragmentManager().getFragments())
            if (f instanceof profile.delete.DeleteProfileConfirmDialogFragment) confirm = (DialogFragment) f;
        assertNotNull("the delete button asks for confirmation", confirm);
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = Screens.awaitNext(edit, 10_000);
        assertNotNull("deleting opens the start screen", next);
        assertEquals(is.mdk.app.f_auth.sign_in.SignInActivityView.class.getName(), next.getComponent().getClassName());
        // The "HTTP 404" value comes from user() once the server no longer finds the account.
        assertEquals("the server no longer serves the account", "HTTP 404", user(101));
    }

    @Test
    public void vkSwitchLinksTheVkLoginToTheAccount() throws Exception {
        Activity edit = openEditProfile();
        // The presenter links a network only while the device is online (an active network with internet).
        android.net.ConnectivityManager network = (android.net.ConnectivityManager) application.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities internet = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(internet).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The capability is attached to the active network, which is the one the online check
        // looks at.
        Shadows.shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), internet);
        // The VK switch starts unchecked because alice has no VK login yet.
        CompoundButton vk = edit.findViewById(R.id.settings_switch_2);
        assertFalse("alice signed in with Facebook only", vk.isChecked());
        ShadowActivity shadow = Shadows.shadowOf(edit);
        while (shadow.getNextStartedActivityForResult() != null) ;
        vk.performClick();
        // A one-element array lets the lambda store the intent it finds.
        ShadowActivity.IntentForResult[] page = new ShadowActivity.IntentForResult[1];
        assertTrue("the switch opens VK's login page", PostMenuDialogsTest.await(() -> (page[0] = shadow.getNextStartedActivityForResult()) != null));
        // The presenter listens for the login result on a background thread; a user takes a moment on the page.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        // Hands back RESULT_OK, with the login page's own intent as the result data.
        shadow.receiveResult(page[0].intent, Activity.RESULT_OK, page[0].intent);
        // Polls the server until the account has a vkId. An I/O failure fails the test at once
        // instead of being retried.
        boolean linked = PostMenuDialogsTest.await(() -> {
            try {
                return user(101).contains("\"vkId\"");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertTrue("the server links VK to alice", linked);
        // The switch turns on only after the link, so its state is awaited too.
        assertTrue(PostMenuDialogsTest.await(vk::isChecked));
    }

    /**
     * Returns the first fragment that is an instance of type, cast to DialogFragment, or null if
     * none is shown.
     */
    private static DialogFragment shown(Activity activity, Class<?> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return (DialogFragment) f;
        return null;
    }

    /** Taps the avatar and chooses the gallery in the image source dialog. */
    private static void chooseGallery(Activity edit) {
        chooseSource(edit, 0);
    }

    /** Taps the avatar and chooses the image source dialog's [item]: 0 the gallery, 1 the camera. */
    private static void chooseSource(Activity edit, int item) {
        // The avatar view opens the source dialog; idling commits that dialog before it is looked
        // up.
        edit.findViewById(R.id.settings_icon_1).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment source = shown(edit, app.imagesource.ImageSourceSelectDialogFragment.class);
        assertNotNull("the avatar asks for the image source", source);
        ListView items = ((AlertDialog) source.getDialog()).getListView();
        // performItemClick needs a row view, so the adapter builds the row for that position;
        // position and id are both the item index.
        items.performItemClick(items.getAdapter().getView(item, null, items), item, item);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void galleryAvatarIsCroppedAndUploaded() throws Exception {
        Activity edit = openEditProfile();
        // Granting storage first makes the gallery open directly instead of asking for permission.
        Shadows.shadowOf(application).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        chooseGallery(edit);
        Intent gallery = Screens.awaitNext(edit, 5_000);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, gallery.getAction());

        // Writes a 40×30 red PNG into the app's files directory; its file uri comes back as the
        // gallery's pick.
        java.io.File picked = new java.io.File(application.getFilesDir(), "picked.png");
        Bitmap image = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picked)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The picked image is expected to go on to the crop screen before any upload.
        Intent cropIntent = Screens.awaitNext(edit, 5_000);
        assertEquals(is.mdk.app.f_profile.edit_profile.image_crop.ImageCropActivityView.class.getName(), cropIntent.getComponent().getClassName());

        // The crop intent is only recorded, so the test starts that activity itself.
        Activity crop = Screens.start(cropIntent).get();
        // Real time plus an idle gives the crop screen time to load the image before apply is
        // tapped.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        crop.findViewById(R.id.apply_button).performClick();
        assertTrue("the crop screen closes with the cropped file", PostMenuDialogsTest.await(crop::isFinishing));
        // Passes the crop screen's result code and intent back to the edit screen, as the system
        // would.
        Shadows.shadowOf(edit).receiveResult(cropIntent, Shadows.shadowOf(crop).getResultCode(), Shadows.shadowOf(crop).getResultIntent());
        // An avatarUrl beginning with "http" shows that the upload produced an address on the
        // server.
        assertTrue("the server holds the uploaded avatar", PostMenuDialogsTest.await(() -> {
            try {
                return user(101).contains("\"avatarUrl\":\"http");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
    }

    @Test
    public void galleryWithoutPermissionExplains() throws Exception {
        Activity edit = openEditProfile();
        chooseGallery(edit);
        // Nothing was granted, so choosing the gallery is expected to request storage access
        // first.
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(edit).getLastRequestedPermission();
        assertTrue("the gallery asks for the storage permission",
                asked != null && asked.requestedPermissions[0].equals(android.Manifest.permission.READ_EXTERNAL_STORAGE));
        // Denies the pending request.
        EditorMediaTest.answerPermissions(edit, false);
        DialogFragment explain = shown(edit, app.permission.NoGalleryPermissionDialogFragment.class);
        assertNotNull("without storage permission the gallery is not opened but explained", explain);
        ((AlertDialog) explain.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = Screens.awaitNext(edit, 5_000);
        assertEquals("confirming opens the app's system settings", android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
    }

    @Test
    public void cameraWithoutPermissionExplains() throws Exception {
        Activity edit = openEditProfile();
        chooseSource(edit, 1);
        // Without granted permissions, choosing the camera asks for them; denying them is expected
        // to show the explanation.
        EditorMediaTest.answerPermissions(edit, false);
        DialogFragment explain = shown(edit, permission.NoCameraPermissionDialogFragment.class);
        assertNotNull("without camera permission the camera is not opened but explained", explain);
        ((AlertDialog) explain.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = Screens.awaitNext(edit, 5_000);
        assertEquals("confirming opens the app's system settings", android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
    }

    @Test
    public void cameraPhotoReachesTheCropScreen() throws Exception {
        Activity edit = openEditProfile();
        Intent camera = takeCameraPhoto(edit);
        // The camera has already written to EXTRA_OUTPUT, so its result carries no data intent.
        Shadows.shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, null);
        Intent cropIntent = Screens.awaitNext(edit, 5_000);
        assertEquals(is.mdk.app.f_profile.edit_profile.image_crop.ImageCropActivityView.class.getName(), cropIntent.getComponent().getClassName());
    }

    @Test
    public void cameraPhotoReachesTheCropScreenAfterTheScreenIsRecreated() throws Exception {
        takeCameraPhoto(openEditProfile());
        // The screen is turned while the camera is open: the new activity takes the camera's result (request 2).
        Activity again = editScreen.recreate().get();
        ShadowLooper.idleMainLooper();
        // callOnActivityResult delivers request 2 straight to the new instance, which never
        // started the camera itself.
        Shadows.shadowOf(again).callOnActivityResult(2, Activity.RESULT_OK, null);
        Intent cropIntent = Screens.awaitNext(again, 5_000);
        assertEquals(is.mdk.app.f_profile.edit_profile.image_crop.ImageCropActivityView.class.getName(), cropIntent.getComponent().getClassName());
    }

    /** With the camera granted, chooses the camera on edit profile and writes a photo where the camera's intent asks; returns that intent. */
    private Intent takeCameraPhoto(Activity edit) throws Exception {
        // Clears the cached roots before the camera intent and its output uri are built.
        forgetFileProviderRoots();
        // Both permissions are granted, so choosing the camera starts the capture intent without
        // asking.
        Shadows.shadowOf(application).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        chooseSource(edit, 1);
        Intent camera = Screens.awaitNext(edit, 5_000);
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertNotNull("the camera gets an output uri", output);
        // Writes a PNG through the content resolver to the uri the camera intent named, as a
        // camera app would.
        try (java.io.OutputStream out = application.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return camera;
    }

    /** FileProvider keeps the roots it read in a static map, while each test's files lie in a new folder. */
    static void forgetFileProviderRoots() throws Exception {
        // Reaches the private static field by reflection and clears it, so the roots are read
        // again. If the library renames the field, this throws NoSuchFieldException.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }
}
