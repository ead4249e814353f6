package screeneventhandling

import eventlogging.EventLogger
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager
import ru.surfstudio.android.core.ui.state.ScreenState

/**
 * Handles the events of one screen with its state and event delegate manager, logging them.
 */
class ScreenEventHandler(
    private val screenState: ScreenState,
    private val screenEventDelegateManager: ScreenEventDelegateManager,
    private val eventLogger: EventLogger,
)
