/*
 * Injects the given presenter into the onboarding view by assigning its public presenter field
 * directly.
 */
package app.onboarding;

import is.mdk.app.f_main.onboarding.OnboardingActivityView;

final public class OnboardingPresenterBinder {
	public static void bindPresenter(final OnboardingActivityView view,
	                                 final OnboardingPresenter presenter) {
		view.presenter = presenter;
	}
}
