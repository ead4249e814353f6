package mvpview

import mvp.MvpView

/**
 * A view of a screen that its presenters render into.
 */
interface ScreenView : MvpView
