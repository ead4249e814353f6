package renderer

import state.BaseState

/**
 * A widget view that shows its presenter's state model.
 */
interface StateRenderer {
    fun render(model: BaseState)
}
