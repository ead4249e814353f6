package is.mdk.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import backend.Backend;

/**
 * The README's start command: runs the backend replacement, then the real Application and the manifest's
 * launcher under Robolectric, and prints what each screen shows as it opens. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProgramRun {

    @Test
    public void run() throws Exception {
        int port = Backend.start(Integer.getInteger("backend.port", 0));
        try {
            Application app = RuntimeEnvironment.getApplication();
            Screens.useServer(app, port);
            System.out.println("backend replacement on 127.0.0.1:" + port);
            Activity screen = Screens.launch(app).get();
            for (int i = 0; i < Integer.getInteger("screens", 5) && screen != null; i++) {
                System.out.println(Screens.describe(screen));
                Intent next = Screens.awaitNext(screen, 10_000);
                screen = next == null ? null : Screens.start(next).get();
            }
        } finally {
            Backend.stop();
        }
    }
}
