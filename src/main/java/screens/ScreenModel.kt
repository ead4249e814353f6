/*
 * Model that adds nothing to BaseScreenModel; ScreenPresenter sets only its loadState.
 */
package screens

import screen.BaseScreenModel

class ScreenModel : BaseScreenModel() {
}
