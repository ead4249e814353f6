package is.mdk.app.cf_tags.widget.post_tag;

/**
 * Injects the post tag widget's members.
 */
public final class PostTagWidgetInjector {
    private PostTagWidgetInjector() {
    }

    public static void setPresenter(PostTagWidgetView instance, PostTagPresenter presenter) {
        instance.presenter = presenter;
    }
}
