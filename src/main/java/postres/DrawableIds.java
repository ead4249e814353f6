/*
 * Maps the app's drawable ids for the lock, subscribe and pending-subscription icons to named
 * constants; the private constructor keeps the class from being instantiated.
 */
package postres;

import is.mdk.app.R;

/**
 * Icons of the post detail's author header.
 */
public final class DrawableIds {
    public static final int closedIcon = R.drawable.ic_lock_closed;
    public static final int openIcon = R.drawable.ic_lock_open;
    public static final int pendingSubscribedIcon = R.drawable.pending_subscribed_icon;
    public static final int subscribeIcon = R.drawable.subscribe_icon;

    private DrawableIds() {
    }
}
