/*
 * Binds appearance events to appearance state for rendering, but render is empty, so nothing
 * changes here.
 */
package appearance

import app.binding.ComponentBinder
import appearance.event.AppearanceEvent

class AppearanceEffectHandler : ComponentBinder<AppearanceEvent, AppearanceState> {
    override fun render(sh: AppearanceState, event: AppearanceEvent) {
    }
}
