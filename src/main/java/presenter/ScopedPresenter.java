package presenter;

/**
 * A screen component that wants to know when its view has been attached.
 */
public interface ScopedPresenter {
    void onViewAttached();
}
