package is.mdk.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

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

import app.core.AppComponent;
import app.core.AppComponentHolder;
import app.injection.fields.SearchStartFragment;
import backend.Backend;
import is.mdk.app.domain.user.SocialNetwork;
import progress.ProgressKey;

/**
 * The main screen's search tab opens the explore screen, whose presenter loads the explore
 * content from the server (SearchApi `explore`) and shows it: the top-users banner, the event
 * banner and the trending boards under their title.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w400dp-h3000dp") // tall enough for the whole explore list once its images have loaded
public class SearchTest {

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
    public void searchTabShowsExploreContent() throws Exception {
        Activity main = Screens.startSignedIn(app);
        ShadowLooper.idleMainLooper();

        // The search tab is the bar's fifth button.
        main.findViewById(R.id.fifth_image_button).performClick();
        ShadowLooper.idleMainLooper();

        Fragment search = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("StartSearchFragmentView");
        assertTrue("the search tab shows the explore screen", search instanceof SearchStartFragment);

        String shown = "";
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            shown = Screens.describe(main);
            if (shown.contains("\"Cats\"")) break;
            Thread.sleep(50);
        }
        System.out.println(shown);
        assertTrue("the trends title is shown", shown.contains("\"" + app.getString(R.string.search_trends_title_text) + "\""));
        assertTrue("the trending board is shown", shown.contains("\"Cats\""));
        assertTrue("the event banner is shown", shown.contains("\"Start a board\""));
    }
}
