package main;

import is.mdk.app.R;

/**
 * Layout ids of the main module.
 */
public final class MainLayouts {
    public static final int mainLayout = R.layout.activity_main;
    public static final int buttonTextLayout = R.layout.button_text;
    public static final int feedLayout = R.layout.activity_onboarding;
    public static final int fragmentContainerLayout = R.layout.fragment_container_layout;
}
