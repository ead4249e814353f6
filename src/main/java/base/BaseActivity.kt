package base

import screen.BaseScreenActivity

/**
 * Base of the screens that import it under this name: the app's screen activity, which builds the presenter
 * from createPresenter() and drives the screen's presenters.
 */
abstract class BaseActivity : BaseScreenActivity()
