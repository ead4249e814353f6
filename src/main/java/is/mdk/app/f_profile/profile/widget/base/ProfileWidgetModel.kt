/*
 * Base for profile widget models, holding a load state that starts normal; subclasses report
 * whether they hold content.
 */
package `is`.mdk.app.f_profile.profile.widget.base

import app.tokens.LoadStates
import models.BaseModel
import app.loadstate.LoadState

abstract class ProfileWidgetModel : BaseModel() {
    abstract fun hasContent(): Boolean

    private var state: LoadState = LoadStates.normal()

    override fun getLoadState(): LoadState = state

    /**
     * Null is ignored, keeping the previous state.
     */
    override fun setLoadState(loadState: LoadState?) {
        if (loadState != null) state = loadState
    }
}
