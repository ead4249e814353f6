package app.banner.injection;

public final class BannerInjector {
    /**
     * Assigns the dependency field as given, replacing any earlier value.
     */
    public static void injectBannerDependency(BannerScreen bannerScreen, BannerDependency bannerDependency) {
        bannerScreen.dependency = bannerDependency;
    }
}
