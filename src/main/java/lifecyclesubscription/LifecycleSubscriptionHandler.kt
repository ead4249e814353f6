package lifecyclesubscription

import freezer.SubscriptionFreezer
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager

/**
 * Ties a screen's subscriptions to its lifecycle, freezing them through the given freezer.
 */
class LifecycleSubscriptionHandler(
    private val eventDelegateManager: ScreenEventDelegateManager,
    private val subscriptionFreezer: SubscriptionFreezer,
)
