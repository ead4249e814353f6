/*
 * Writes a given presenter into the player widget view's field; the class has no instances, only
 * this static setter.
 */
package is.mdk.app.cf_video_player.widget;

/**
 * Injects the player widget's members.
 */
public final class MdkPlayerWidgetViewInjector {
    private MdkPlayerWidgetViewInjector() {
    }

    public static void injectPresenter(MdkPlayerWidgetView instance, MdkPlayerWidgetPresenter presenter) {
        instance.presenter = presenter;
    }
}
