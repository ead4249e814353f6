/*
 * Sets a TopicsFragment's presenter field to the given TopicsPresenter instance.
 */
package app.inject;

public final class ActivityInjector {
    public static void injectRouter(final TopicsFragment target, final TopicsPresenter router) {
        target.presenter = router;
    }
}
