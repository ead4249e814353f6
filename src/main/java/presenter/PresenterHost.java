package presenter;

/**
 * Gives access to the presenter created for a view.
 */
public interface PresenterHost extends base.HasPresenter {
    /**
     * Returns null if the host has not created a presenter yet.
     */
    ViewPresenter getPresenter();
}
