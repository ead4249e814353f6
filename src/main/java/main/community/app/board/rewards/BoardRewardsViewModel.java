/*
 * View model holding only the AppConfig passed to its constructor, in a public final field; it
 * launches no coroutines and keeps no other state.
 */
package main.community.app.board.rewards;

import ad.BaseViewModel;

import androidx.lifecycle.SavedStateHandle;

import h6.AppConfig;

public final class BoardRewardsViewModel extends BaseViewModel {

    public final AppConfig rewardsInteractor;

    public BoardRewardsViewModel(SavedStateHandle savedStateHandle, AppConfig rewardsInteractor) {
        super();
        this.rewardsInteractor = rewardsInteractor;
    }

}
