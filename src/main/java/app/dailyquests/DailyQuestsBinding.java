/*
 * Assigns the given DailyQuestsPresenter directly to the view's presenter field, replacing any
 * earlier value.
 */
package app.dailyquests;

import is.mdk.app.f_gamification.DailyQuestsActivityView;

public final class DailyQuestsBinding {
    public static void bindPresenter(DailyQuestsActivityView view, DailyQuestsPresenter presenter) {
        view.presenter = presenter;
    }
}
