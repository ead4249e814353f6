package main;

import is.mdk.app.R;

/**
 * Layout ids of the main module's activities.
 */
public final class LayoutIds {
    public static final int activityMain = R.layout.activity_main;
    public static final int activityEvbeRen = R.layout.activity_evbe_ren;
}
