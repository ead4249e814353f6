/*
 * Holds the wallet state for the user id from the navigation arguments, starting as
 * WalletState(false, null, null). It exposes that state read-only and launches a load job at
 * construction. Wallet exceptions are folded into the state through WalletStateReducer.withError,
 * and any other error goes to the base handler.
 */
package main.community.app.user.coins;

import checks.ArgChecks;

import interactor.UsersInteractor;

import async.CoroutineLauncher;

import base.BaseViewModel;

import androidx.lifecycle.SavedStateHandle;

import flows.FlowOps;
import flows.MutableState;
import flows.ReadOnlyState;

import config.AppConfig;

import coins.CoinsLoadJob;

import main.community.app.network.users.exception.UserWalletException;

import wallet.WalletState;

import navigation.FeatureNavigator;

import reducers.WalletStateReducer;

import args.NavArgs;

public final class UserCoinsViewModel extends BaseViewModel {
   public final MutableState walletState;
   public final AppConfig router;
   public final FeatureNavigator featureNavigator;
   public final ReadOnlyState walletFlow;
   public final UsersInteractor usersInteractor;
   public final int userId;

   public UserCoinsViewModel(UsersInteractor usersInteractor, SavedStateHandle savedStateHandle, AppConfig router, FeatureNavigator featureNavigator) {
      ArgChecks.checkNotNullParameter("savedStateHandle", savedStateHandle);
      ArgChecks.checkNotNullParameter("usersInteractor", usersInteractor);
      ArgChecks.checkNotNullParameter("featureNavigator", featureNavigator);
      this.usersInteractor = usersInteractor;
      this.router = router;
      this.featureNavigator = featureNavigator;
      this.userId = NavArgs.getUserId(savedStateHandle);
      this.walletState = FlowOps.mutableState(new WalletState(false, null, null));
      // walletFlow wraps walletState itself, so observers see each value later set on it.
      this.walletFlow = new ReadOnlyState(this.walletState);
      CoroutineLauncher.launch(this, null, null, new CoinsLoadJob(this, null), 3);
   }

   @Override
   public void handleError(Throwable throwable) {
      ArgChecks.checkNotNullParameter("throwable", throwable);
      if (throwable instanceof UserWalletException) {
         MutableState state;
         Object value;
         // Retry until the error state replaces the value that was read
         do {
            // compareAndSet fails if another writer changed the state between getValue and the
            // swap. The loop then rereads and applies the reducer to the newer value, so that
            // update is not lost.
            state = this.walletState;
         } while(!state.compareAndSet(value = state.getValue(), WalletStateReducer.withError((WalletState)value, throwable)));

      } else {
         super.handleError(throwable);
      }
   }
}
