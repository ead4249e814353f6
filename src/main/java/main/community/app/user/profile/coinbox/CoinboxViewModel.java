/*
 * Holds the state of a coinbox claim screen: a claim status built from ClaimState.IDLE and the
 * coinbox taken from the "coinbox" entry of the saved state, both passed the same L_2.e value.
 * Claim failures reset the claim status instead of reaching the shared error handling.
 */
package main.community.app.user.profile.coinbox;

import Pa.l;

import V.L_2;
import V.Y_2;
import V.o_2;

import androidx.lifecycle.SavedStateHandle;

import args.SavedStateArgs;

import base.BaseViewModel;

import coinbox.ClaimState;

import interactor.UsersInteractor;

import main.community.app.network.users.exception.UserCoinboxClaimException;

public final class CoinboxViewModel extends BaseViewModel {
    public final UsersInteractor usersInteractor;
    public final Y_2 claimState;
    public final Y_2 coinboxState;

    public CoinboxViewModel(SavedStateHandle savedStateHandle, UsersInteractor usersInteractor) {
        super();
        l.f("savedStateHandle", savedStateHandle);
        l.f("usersInteractor", usersInteractor);
        this.usersInteractor = usersInteractor;
        L_2 eagerly = L_2.e;
        this.claimState = o_2.K(ClaimState.IDLE, eagerly);
        this.coinboxState = o_2.K(SavedStateArgs.require(savedStateHandle, "coinbox"), eagerly);
    }

    @Override
    public final void handleError(Throwable throwable) {
        l.f("throwable", throwable);
        // A failed claim only sets claimState back to ClaimState.IDLE, the value it was built
        // from, and the error goes no further; every other error goes to BaseViewModel.
        if (throwable instanceof UserCoinboxClaimException) {
            this.claimState.setValue(ClaimState.IDLE);
        } else {
            super.handleError(throwable);
        }
    }
}
