/*
 * Obtains an ActivityNavigator from PresenterComponentBase.interactor, forwarding in order the
 * ActivityProvider, the ScreenEventDelegateManager and a second ActivityProvider named navigator.
 */
package app.di.presenter;

import app.di.support.Preconditions;
import my.DependencyProvider;
import navigation.ActivityNavigator;
import activity.ActivityProvider;
import ru.surfstudio.android.core.ui.event.ScreenEventDelegateManager;

public final class ProvideBaseInteractorFactory implements DependencyProvider {
    public static ActivityNavigator provideInteractor(
            PresenterComponentBase instance, ActivityProvider activityProvider,
            ScreenEventDelegateManager screenEventDelegateManager, ActivityProvider navigator) {
        // checkProvidesNotNull turns a null interactor into a NullPointerException rather than
        // returning it.
        return Preconditions.checkProvidesNotNull(
                instance.interactor(
                        activityProvider,
                        screenEventDelegateManager,
                        navigator));
    }
}
