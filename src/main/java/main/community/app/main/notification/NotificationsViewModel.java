/*
 * Keeps three integer counts, each in a writable state starting at zero and exposed through a
 * read-only wrapper, and starts background jobs at construction. When the user is signed out,
 * SignedOutJob is launched before NotificationsJob, and NotificationsJob is launched in every
 * case. onError sends every error to the base handler.
 */
package main.community.app.main.notification;

import checks.ArgChecks;

import interactors.NotificationInteractor;

import session.SessionChangedInteractor;

import coroutines.CoroutineHelpers;

import viewmodel.BaseViewModel;

import flows.FlowOps;
import flows.ReadOnlyState;
import flows.StateHolder;

import notificationjobs.NotificationsJob;
import notificationjobs.SignedOutJob;

import main.community.app.network.notifications.exception.NotificationsUnreadException;

public final class NotificationsViewModel extends BaseViewModel {
    public final SessionChangedInteractor sessionChangedInteractor;
    public final NotificationInteractor notificationInteractor;

    public final StateHolder unreadCountState;
    public final ReadOnlyState unreadCountFlow;

    public final StateHolder seenCountState;
    public final ReadOnlyState seenCountFlow;

    public final StateHolder pendingCountState;
    public final ReadOnlyState pendingCountFlow;

    public NotificationsViewModel(
        SessionChangedInteractor sessionChangedInteractor,
        NotificationInteractor notificationInteractor
    ) {
        super();

        ArgChecks.checkNotNullParameter("sessionChangedInteractor", sessionChangedInteractor);
        ArgChecks.checkNotNullParameter("notificationInteractor", notificationInteractor);

        this.sessionChangedInteractor = sessionChangedInteractor;
        this.notificationInteractor = notificationInteractor;

        // Each count has a writable holder for this class and a read-only view built on it for
        // observers.
        unreadCountState = FlowOps.stateOf(0);
        unreadCountFlow = new ReadOnlyState(unreadCountState);

        seenCountState = FlowOps.stateOf(0);
        seenCountFlow = new ReadOnlyState(seenCountState);

        pendingCountState = FlowOps.stateOf(0);
        pendingCountFlow = new ReadOnlyState(pendingCountState);

        // Sign-in is checked once, so a later sign-in or sign-out does not launch anything here.
        if (!sessionChangedInteractor.isSignedIn()) {
            CoroutineHelpers.launch(this, null, null, new SignedOutJob(this, null), 3);
        }

        // This is launched whatever the sign-in state; the order above only sets which job is
        // launched first.
        CoroutineHelpers.launch(this, null, null, new NotificationsJob(this, null), 3);
    }

    @Override
    public final void onError(Throwable throwable) {
        ArgChecks.checkNotNullParameter("throwable", throwable);

        // Every throwable, NotificationsUnreadException included, reaches the base handler first.
        super.onError(throwable);

        if (throwable instanceof NotificationsUnreadException) {
            // Does nothing...
        }
    }
}
