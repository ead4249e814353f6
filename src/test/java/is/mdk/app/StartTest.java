/*
 * Starts the app in Robolectric through its launcher and through a browsable web link, each
 * against a test backend started before every test and stopped after it. Both tests check which
 * screen the splash passes on to. With the looper paused, the tests wait for the next started
 * activity themselves through Screens.awaitNext, with a ten-second limit.
 */
package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import backend.Backend;
import is.mdk.app.app_injector.App;
import is.mdk.app.f_main.onboarding.OnboardingActivityView;
import is.mdk.app.f_splash.SplashActivityView;

/** The program starts from the manifest's launcher, and the splash hands over to the next screen. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartTest {

    @Before
    public void startServer() throws Exception {
        Screens.useServer(RuntimeEnvironment.getApplication(), Backend.start(0));
    }

    @After
    public void stopServer() {
        Backend.stop();
    }

    @Test
    public void launcherOpensSplashWhichHandsOver() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Checks that Robolectric built the manifest's application class and not a plain
        // Application.
        assertEquals(App.class, app.getClass());
        Activity splash = Screens.launch(app).get();
        assertEquals(SplashActivityView.class, splash.getClass());
        Intent next = Screens.awaitNext(splash, 10_000);
        assertNotNull("the splash opens the next screen", next);
        // No saved progress: a first start goes on to the onboarding.
        assertEquals(OnboardingActivityView.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void siteLinkOpensThroughTheSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://site.example/u/carol")).addCategory(Intent.CATEGORY_BROWSABLE);
        // With flags 0, resolveActivity asks the package manager which activity the manifest's
        // intent filters pick for the link, and the splash must be that one.
        android.content.pm.ActivityInfo found = app.getPackageManager().resolveActivity(link, 0).activityInfo;
        assertEquals("the link finds the splash", SplashActivityView.class.getName(), found.name);
        // Read inside out: start the splash with the link made explicit, wait up to ten seconds
        // for the intent it starts, then start that screen, which should be the profile.
        Activity profile = Screens.start(Screens.awaitNext(Screens.start(link.setClassName(app, found.name)).get(), 10_000)).get();
        assertTrue("carol's profile opens", PostMenuDialogsTest.await(() -> Screens.describe(profile).contains("\"Album of the month\"")));
    }
}
