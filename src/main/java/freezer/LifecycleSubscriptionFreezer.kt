package freezer

import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager

/**
 * Subscription freezer that follows the screen's lifecycle through its event delegate manager.
 */
class LifecycleSubscriptionFreezer(
    private val eventDelegateManager: ScreenEventDelegateManager,
) : SubscriptionFreezer
