package is.mdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.nav.DailyQuestsScreen;
import app.time.TimeFormatter;
import backend.Backend;
import is.mdk.app.base_ui.widget.gamification.ProgressStarView;
import is.mdk.app.domain.user.User;

/**
 * The daily quests screen, started by its route (app.nav.DailyQuestsScreen), lists the day's quests from the server
 * (GamificationApi `tasks`); tapping a finished quest claims its reward (`tasks/{task_id}`).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DailyQuestsTest {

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

    private String call(String method, String path, String body) {
        return Screens.call(method, path, body, Screens.token(app));
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void idleUntil(Activity screen, String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 5_000;
        while (System.currentTimeMillis() < end && !Screens.describe(screen).contains(text)) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    @Test
    public void listsTheQuestsAndClaimsAFinishedOne() throws Exception {
        Screens.startSignedIn(app);
        call("POST", "posts", "{\"title\":\"My first post\"}");

        Activity screen = Screens.start(new DailyQuestsScreen(new User(), 0L, new ArrayList<>()).createIntent(app)).get();
        idleUntil(screen, "\"Publish\"");
        String shown = Screens.describe(screen);
        assertTrue(shown, shown.contains("\"Like posts\"") && shown.contains("\"0 / 5\"") && shown.contains("\"1 / 1\""));
        assertNotNull(shown, Screens.withText(screen.findViewById(R.id.level_switcher), "12"));

        // the screen's load emits again as the quests and the profile come from the server; a claim tapped before the
        // last emission loses its approval to it, so the user here waits as a reader does
        for (int i = 0; i < 20; i++) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(50); }
        ((View) find(screen.getWindow().getDecorView(), "Publish").getParent()).performClick();
        long end = System.currentTimeMillis() + 5_000;
        while (System.currentTimeMillis() < end && !call("GET", "tasks", null).contains("\"id\":3,\"title\":\"Publish\",\"body\":\"Create a post today\",\"value\":10,\"currentProgress\":1,\"maxProgress\":1,\"status\":2")) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(call("GET", "tasks", null), call("GET", "tasks", null).contains("\"status\":2"));

        // the row plays its approval, then shows the quest approved and the level the claim brought (alice: 12 -> 13)
        idleUntil(screen, "\"13\"");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        shown = Screens.describe(screen);
        View row = (View) find(screen.getWindow().getDecorView(), "Publish").getParent().getParent();
        assertEquals(shown, View.VISIBLE, row.findViewById(R.id.daily_quest_approved_iv).getVisibility());
        assertNotNull(shown, Screens.withText(screen.findViewById(R.id.level_switcher), "13"));
    }

    /** The header's time left: whole hours under a day show as hours, with hours and minutes when minutes are left. */
    @Test
    public void timeLeftInWholeHoursShowsAsHours() {
        assertEquals("Rocket hours: 2", TimeFormatter.INSTANCE.formatDuration(app, 7_200L));
        assertEquals("Rocket hours minutes: 1 1", TimeFormatter.INSTANCE.formatDuration(app, 3_660L));
    }

    /** A quest's star laid out again at another size holds the one outline of that size, which its progress measures. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void questStarMeasuredAgainKeepsOneOutline() throws Exception {
        ProgressStarView star = new ProgressStarView(app, Robolectric.buildAttributeSet().build());
        star.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        star.measure(View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY));
        Field outline = ProgressStarView.class.getDeclaredField("starPath");
        outline.setAccessible(true);
        PathMeasure measure = new PathMeasure((Path) outline.get(star), false);
        assertFalse("no outline of the earlier size is left", measure.nextContour());
    }

    /**
     * A star made in code without attributes can be measured, and a star laid out first at another size and then at its own
     * fills the same gradient as one laid out at that size alone.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void questStarGradientFollowsItsSize() {
        drawStar(new ProgressStarView(app, null));
        AttributeSet colours = Robolectric.buildAttributeSet().addAttribute(R.attr.gradientFirstColor, "#ff0000")
                .addAttribute(R.attr.gradientSecondColor, "#00ff00").addAttribute(R.attr.gradientThirdColor, "#0000ff")
                .addAttribute(R.attr.gradientFourthColor, "#ffff00").build();
        ProgressStarView laidOutAgain = new ProgressStarView(app, colours);
        laidOutAgain.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        assertTrue(drawStar(laidOutAgain).sameAs(drawStar(new ProgressStarView(app, colours))));
    }

    private static Bitmap drawStar(ProgressStarView star) {
        star.measure(View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY));
        star.layout(0, 0, 240, 240);
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        star.draw(new Canvas(bitmap));
        return bitmap;
    }
}
