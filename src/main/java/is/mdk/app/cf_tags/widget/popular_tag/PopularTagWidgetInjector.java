/*
 * Writes a given presenter into the popular tag widget view's field; the private constructor
 * blocks instances.
 */
package is.mdk.app.cf_tags.widget.popular_tag;

/**
 * Injects the popular tag widget's members.
 */
public final class PopularTagWidgetInjector {
    private PopularTagWidgetInjector() {
    }

    public static void setPresenter(PopularTagWidgetView instance, PopularTagWidgetPresenter presenter) {
        instance.presenter = presenter;
    }
}
