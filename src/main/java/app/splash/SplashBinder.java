/*
 * Sets the splash view's presenter field directly from a static method, with no checks, in the
 * same way as SignInBinding.
 */
package app.splash;

import is.mdk.app.f_splash.SplashActivityView;

/**
 * Injects the splash view's members.
 */
public final class SplashBinder {
    private SplashBinder() {
    }

    public static void bindPresenter(SplashActivityView instance, SplashPresenter presenter) {
        instance.presenter = presenter;
    }
}
