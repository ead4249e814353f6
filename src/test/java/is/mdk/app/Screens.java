package is.mdk.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

import backend.Backend;

/** Drives the program as a person would: starts the launcher, follows each started screen, prints what it shows. */
public final class Screens {
    private Screens() {
    }

    /** Points the app's base URL setting (the key.url preference that UrlProvider reads) at a local server. */
    public static void useServer(Context context, int port) {
        context.getSharedPreferences("NO_BACKUP_SHARED_PREF", Context.MODE_PRIVATE)
                .edit().putString("key.url", "http://127.0.0.1:" + port + "/").commit();
    }

    /** The manifest's launcher activity, started as the launcher starts it. */
    public static ActivityController<Activity> launch(Application app) {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public static ActivityController<Activity> start(Intent intent) {
        try {
            // Material keeps its snackbar queue in a static singleton, which outlives the test that showed a
            // snackbar while Robolectric drops that test's looper messages (its timeout), so later snackbars
            // would wait behind it forever: each started screen begins with a new queue.
            java.lang.reflect.Field queue = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                    .getDeclaredField("snackbarManager");
            queue.setAccessible(true);
            queue.set(null, null);
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return (ActivityController<Activity>) Robolectric.buildActivity(cls, intent).setup();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Signs in as the backend replacement's seed user alice with onboarding done, starts the launcher and follows the
     * splash to the screen it opens.
     */
    public static Activity startSignedIn(Application application) throws InterruptedException {
        app.core.AppComponent graph = app.core.AppComponentHolder.INSTANCE.getAppComponent();
        graph.getSessionInteractor().socialLogin(is.mdk.app.domain.user.SocialNetwork.FB, "seed-alice", false).blockingFirst();
        graph.getEventBus().markProgress(progress.ProgressKey.MAIN);
        Intent next = awaitNext(launch(application).get(), 10_000);
        if (next == null) throw new AssertionError("the splash opens the next screen");
        return start(next).get();
    }

    /** Starts the launcher signed out with onboarding done and follows the splash to the screen it opens. */
    public static Activity startSignedOut(Application application) throws InterruptedException {
        app.core.AppComponentHolder.INSTANCE.getAppComponent().getEventBus().markProgress(progress.ProgressKey.MAIN);
        return start(awaitNext(launch(application).get(), 10_000)).get();
    }

    /** Runs the main looper and lets background work finish until the activity starts another one, or time runs out. */
    public static Intent awaitNext(Activity activity, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        return null;
    }

    /** The view tree with ids and texts, one view a line. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName() + "\n");
        describe(activity.getWindow().getDecorView(), 0, out);
        return out.toString();
    }

    private static void describe(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) line.append("  ");
        line.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException ignored) {
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append(line).append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) describe(group.getChildAt(i), depth + 1, out);
        }
    }

    /** A 1x1 PNG, as an image picked on the device. */
    public static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    /** The first shown view at or under [view] that is a TextView reading [text], or null. */
    public static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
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

    /** A finger's tap on [view]: a down/up pair sent to its window at the view's middle, so what lies on top takes it. */
    public static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The view's own rotation or scale moves its corner, not its middle.
        float[] p = {0, 0, view.getWidth() / 2f, view.getHeight() / 2f};
        view.getMatrix().mapPoints(p);
        float x = at[0] + p[2] - p[0], y = at[1] + p[3] - p[1];
        long now = android.os.SystemClock.uptimeMillis();
        View window = view.getRootView();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** A finger's drag from (x0, y0) to (x1, y1) in [view]'s window: a down, nine moves and an up, 10 ms apart. */
    public static void drag(View view, float x0, float y0, float x1, float y1) {
        long t = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10,
                i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 10 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE,
                x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
    }

    /** Whether all of [view]'s height lies in the window, clipped by no parent. */
    public static boolean fullyShown(View view) {
        android.graphics.Rect shown = new android.graphics.Rect();
        return view != null && view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight();
    }

    /** The ImageButton that [toolbar] shows as its navigation (back or close) button. */
    public static View navigationButton(ViewGroup toolbar) {
        View button = null;
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) button = toolbar.getChildAt(i);
        return button;
    }

    /**
     * A finger's pull down [refresh] at x from y0 to y1 starts its spinner; the spinner's animation, whose end calls the
     * refresh listener, runs on drawn frames, which Robolectric does not draw: the listener is called as that end calls it.
     */
    public static void pull(androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh, float x, float y0, float y1) throws Exception {
        drag(refresh, x, y0, x, y1);
        org.junit.Assert.assertTrue("the pull starts the spinner", refresh.isRefreshing());
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    /** The Google sign-in page that a touch on [activity] opened hands back the seed account of [socialToken]. */
    public static void answerGooglePage(Activity activity, String socialToken) throws InterruptedException {
        org.robolectric.shadows.ShadowActivity shadow = Shadows.shadowOf(activity);
        org.robolectric.shadows.ShadowActivity.IntentForResult page = shadow.getNextStartedActivityForResult();
        org.junit.Assert.assertNotNull("a touch opens the Google page", page);
        shadow.getNextStartedActivity();
        // The presenter listens for the page's result on a background thread.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        page.intent.putExtra("com.google.android.gms.auth.api.signin.EXTRA_ID_TOKEN", socialToken);
        shadow.receiveResult(page.intent, Activity.RESULT_OK, page.intent);
    }

    /** The Access-Token the backend replacement issues to the seed account of [socialToken] on [socialNetwork]. */
    public static String signIn(int socialNetwork, String socialToken) {
        return com.google.gson.JsonParser.parseString(call("POST", "auth/login", "{\"socialNetwork\":" + socialNetwork
                + ",\"socialNetworkToken\":\"" + socialToken + "\"}", null)).getAsJsonObject().get("token").getAsString();
    }

    /** The backend replacement's answer to a GET of [path] without a token. */
    public static String get(String path) {
        return call("GET", path, null, null);
    }

    /** The backend replacement's answer to a GET of [path] with the token of the user signed in on [signedIn]. */
    public static String get(Context signedIn, String path) {
        return call("GET", path, null, token(signedIn));
    }

    /** The token of the user signed in on the app, as the app keeps it. */
    public static String token(Context context) {
        return context.getSharedPreferences("NO_BACKUP_SHARED_PREF", 0).getString("KEY_TOKEN", "");
    }

    /** The backend replacement's answer (or error body) to [method] [path], with a JSON [body] and a [token] when given. */
    public static String call(String method, String path, String body, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + Backend.port() + "/" + path).openConnection();
            c.setRequestMethod(method);
            if (token != null) c.setRequestProperty("Access-Token", token);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
