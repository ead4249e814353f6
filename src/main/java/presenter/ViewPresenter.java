package presenter;

/**
 * Presenter that gets attached to a view of type T.
 */
public interface ViewPresenter<T extends mvp.MvpView> {

    /**
     * May be called more than once on the same presenter, once per run of its host.
     */
    void inject(T view);
}
