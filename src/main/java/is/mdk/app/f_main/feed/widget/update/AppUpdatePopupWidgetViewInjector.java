package is.mdk.app.f_main.feed.widget.update;

/**
 * Injects the app update popup widget's members.
 */
public final class AppUpdatePopupWidgetViewInjector {
    private AppUpdatePopupWidgetViewInjector() {
    }

    public static void injectPresenter(AppUpdatePopupWidgetView instance, AppUpdatePopupPresenter presenter) {
        instance.presenter = presenter;
    }
}
