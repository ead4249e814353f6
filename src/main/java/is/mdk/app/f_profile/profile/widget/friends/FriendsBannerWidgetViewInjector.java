package is.mdk.app.f_profile.profile.widget.friends;

/**
 * Injects the profile's friends banner widget's members.
 */
public final class FriendsBannerWidgetViewInjector {
    private FriendsBannerWidgetViewInjector() {
    }

    public static void injectPresenter(FriendsBannerWidgetView instance, FriendsBannerPresenter presenter) {
        instance.presenter = presenter;
    }
}
