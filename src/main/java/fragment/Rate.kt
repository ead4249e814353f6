package fragment

import mvp.MvpView

/**
 * A fragment that is a view of the MVP screens.
 */
interface Rate : MvpView
