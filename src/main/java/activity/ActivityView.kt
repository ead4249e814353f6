package activity

import mvp.MvpView

/**
 * An activity that is a view of the MVP screens.
 */
interface ActivityView : MvpView
