/*
 * Stores the given presenter in the fragment's presenter field, with no checks or other work.
 */
package app.banner.injection;

public final class BannerInjector {
    public static void injectBannerDependency(BoardRestrictionsFragment bannerScreen, BoardRestrictionsPresenter bannerDependency) {
        bannerScreen.presenter = bannerDependency;
    }
}
