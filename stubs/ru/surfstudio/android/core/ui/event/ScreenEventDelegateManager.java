// Stand-in for Surf's core-ui library (ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager): routes a screen's events (activity result, new intent, back, permissions) to registered delegates.
package ru.surfstudio.android.core.ui.event;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ru.surfstudio.android.core.ui.event.back.OnBackPressedDelegate;
import ru.surfstudio.android.core.ui.event.base.ScreenEventDelegate;
import ru.surfstudio.android.core.ui.event.newintent.NewIntentDelegate;
import ru.surfstudio.android.core.ui.event.result.ActivityResultDelegate;
import ru.surfstudio.android.core.ui.event.result.RequestPermissionsResultDelegate;

/**
 * One manager per screen scope. The activity's manager also forwards each event to the managers of
 * the fragments and widgets inside it (their children), so a delegate registered by a fragment
 * presenter sees the activity's results and back presses.
 */
public class ScreenEventDelegateManager {

    private final List<ScreenEventDelegate> delegates = new CopyOnWriteArrayList<>();
    private final List<ScreenEventDelegateManager> children = new CopyOnWriteArrayList<>();
    private ScreenEventDelegateManager parent;
    private boolean destroyed;

    /** Adds a delegate; each delegate is kept once. */
    public void register(ScreenEventDelegate delegate) {
        if (destroyed || delegate == null || delegates.contains(delegate)) return;
        delegates.add(delegate);
    }

    /** Registers a back press delegate (allows a lambda). */
    public void registerDelegate(OnBackPressedDelegate delegate) {
        register(delegate);
    }

    public void unregister(ScreenEventDelegate delegate) {
        delegates.remove(delegate);
    }

    /** Links this manager under {@code parent}, which then forwards its events here. */
    public void attachToParent(ScreenEventDelegateManager parent) {
        if (this.parent == parent) return;
        detachFromParent();
        this.parent = parent;
        if (parent != null) parent.children.add(this);
    }

    public void detachFromParent() {
        if (parent != null) parent.children.remove(this);
        parent = null;
    }

    /** Delivers to the delegates in registration order, then to the children; stops at the first that handles it. */
    public boolean sendActivityResult(int requestCode, int resultCode, Intent data) {
        for (ScreenEventDelegate d : delegates) {
            if (d instanceof ActivityResultDelegate
                    && ((ActivityResultDelegate) d).onActivityResult(requestCode, resultCode, data)) {
                return true;
            }
        }
        for (ScreenEventDelegateManager child : children) {
            if (child.sendActivityResult(requestCode, resultCode, data)) return true;
        }
        return false;
    }

    public boolean sendNewIntent(Intent intent) {
        for (ScreenEventDelegate d : delegates) {
            if (d instanceof NewIntentDelegate && ((NewIntentDelegate) d).onNewIntent(intent)) {
                return true;
            }
        }
        for (ScreenEventDelegateManager child : children) {
            if (child.sendNewIntent(intent)) return true;
        }
        return false;
    }

    public boolean sendRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (ScreenEventDelegate d : delegates) {
            if (d instanceof RequestPermissionsResultDelegate
                    && ((RequestPermissionsResultDelegate) d)
                    .onRequestPermissionsResult(requestCode, permissions, grantResults)) {
                return true;
            }
        }
        for (ScreenEventDelegateManager child : children) {
            if (child.sendRequestPermissionsResult(requestCode, permissions, grantResults)) return true;
        }
        return false;
    }

    /** Children (inner screens) first, newest delegate first: the innermost, latest handler wins. */
    public boolean sendBackPressed() {
        List<ScreenEventDelegateManager> kids = new ArrayList<>(children);
        for (int i = kids.size() - 1; i >= 0; i--) {
            if (kids.get(i).sendBackPressed()) return true;
        }
        List<ScreenEventDelegate> list = new ArrayList<>(delegates);
        for (int i = list.size() - 1; i >= 0; i--) {
            ScreenEventDelegate d = list.get(i);
            if (d instanceof OnBackPressedDelegate && ((OnBackPressedDelegate) d).onBackPressed()) {
                return true;
            }
        }
        return false;
    }

    /** Drops every delegate and unlinks from the parent; later registrations are ignored. */
    public void destroy() {
        destroyed = true;
        delegates.clear();
        children.clear();
        detachFromParent();
    }
}
