/*
 * Static provider that creates the screen's ActivityNavigator through
 * ScreenModule.provideActivityNavigator from an ActivityProvider and a ScreenEventDelegateManager,
 * failing with NullPointerException on a null result; callers pass the same event manager they
 * give BasePresenterDependencyFactory.
 */
package app.di;

import activity.ActivityProvider;
import dagger.internal.Preconditions;
import navigation.ActivityNavigator;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;

/**
 * Binding of ScreenModule.provideActivityNavigator: ActivityNavigator.
 */
public final class LifecycleSubscriptionHandlerFactory {
    private LifecycleSubscriptionHandlerFactory() {
    }

    public static ActivityNavigator provide(ScreenModule module, ActivityProvider activityProvider, ScreenEventDelegateManager eventDelegateManager) {
        return Preconditions.checkNotNullFromProvides(module.provideActivityNavigator(activityProvider, eventDelegateManager));
    }
}
