package mvp

/**
 * A view that a screen component injects its presenter into.
 */
interface MvpView
