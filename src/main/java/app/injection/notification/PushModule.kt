/*
 * Dagger module for push handling: it exposes the push type mapper object as the EventDispatcher,
 * then builds PushHandlerImpl from the active activity holder, that dispatcher and a notification
 * data relay.
 */
package app.injection.notification

import activity.ActiveActivityHolder
import app.events.EventDispatcher
import notification2.NotificationDataRelay
import app.push.PushHandler
import app.push.impl.PushHandlerImpl
import app.push.types.PushTypeMapper
import dagger.Module
import dagger.Provides

@Module
class PushModule {

    @Provides
    fun getPushHandleStrategyFactory(): EventDispatcher {
        return PushTypeMapper
    }

    @Provides
    fun createPushHandler(
        activeActivityHolder: ActiveActivityHolder,
        pushHandleStrategyFactory: EventDispatcher,
        pushInteractor: NotificationDataRelay
    ): PushHandler {
        return PushHandlerImpl(activeActivityHolder, pushHandleStrategyFactory, pushInteractor)
    }

    /**
     * Unscoped, so every injection point asking for a relay gets a new instance.
     */
    @Provides
    fun createPushInteractor(): NotificationDataRelay {
        return NotificationDataRelay()
    }
}
