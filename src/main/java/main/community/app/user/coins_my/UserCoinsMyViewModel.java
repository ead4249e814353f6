/*
 * Serves the signed-in user's coins screen. It observes the current user, keeps a separate wallet
 * state that starts as WalletState(false, null, null), launches a load job, and logs a
 * "select_mycoins" event when created. The event's status comes from the observed value as read
 * during construction, cast to BillingWallet. Wallet exceptions are folded into the wallet state
 * through WalletStateReducer.withError, and other errors go to the base handler.
 */
package main.community.app.user.coins_my;

import status.StatusValue;

import analytics.AnalyticsService;

import checks.ArgChecks;

import interactor.UsersInteractor;

import async.CoroutineLauncher;

import base.BaseViewModel;

import flows.FlowOps;
import flows.MutableState;
import flows.ReadOnlyState;
import flows.StartPolicies;
import flows.StateValue;

import config.AppConfig;

import java.util.HashMap;

import main.community.app.network.users.exception.UserWalletException;

import navigation.FeatureNavigator;

import reducers.WalletStateReducer;

import wallet.WalletState;

import mycoins.MyCoinsLoadJob;

import billing.BillingWallet;

import tracking.WalletStatuses;

import events.EventLogger;

public final class UserCoinsMyViewModel extends BaseViewModel {
   public final ReadOnlyState walletFlow;
   public final FeatureNavigator featureNavigator;
   public final AnalyticsService analyticsService;
   public final MutableState walletState;
   public final AppConfig router;
   public final ReadOnlyState walletStateFlow;
   public final UsersInteractor usersInteractor;

   public UserCoinsMyViewModel(UsersInteractor usersInteractor, AnalyticsService analyticsService, AppConfig router, FeatureNavigator featureNavigator) {
      ArgChecks.checkNotNullParameter("usersInteractor", usersInteractor);
      ArgChecks.checkNotNullParameter("analyticsService", analyticsService);
      ArgChecks.checkNotNullParameter("featureNavigator", featureNavigator);
      this.usersInteractor = usersInteractor;
      this.analyticsService = analyticsService;
      this.router = router;
      this.featureNavigator = featureNavigator;
      // Starts as null, so a read made before the dao emits finds no wallet.
      this.walletFlow = FlowOps.stateIn(usersInteractor.usersRepository.userDao.observeCurrentUser(), this, StartPolicies.DEFAULT, null);
      this.walletState = FlowOps.mutableState(new WalletState(false, null, null));
      this.walletStateFlow = new ReadOnlyState(this.walletState);
      CoroutineLauncher.launch(this, null, null, new MyCoinsLoadJob(this, null), 3);
      // Read right after stateIn in the constructor; while the state still holds its initial null,
      // the status below is NO_WALLET.
      StateValue walletValue = this.walletFlow.source;
      BillingWallet wallet = (BillingWallet)walletValue.getValue();
      String address;
      if (wallet != null) {
         address = wallet.address;
      } else {
         address = null;
      }

      // Status reported with the event: no wallet, empty wallet, or wallet with coins
      StatusValue status;
      label31: {
         // A null or empty address gives NO_WALLET. With an address, only a balance of exactly 0.0
         // gives ZERO_BALANCE; a null balance gives WITH_BALANCE, just as 12.5 does.
         if (address != null && address.length() != 0) {
            wallet = (BillingWallet)walletValue.getValue();
            Float balance;
            if (wallet != null) {
               balance = wallet.balance;
            } else {
               balance = null;
            }

            if (balance != null && balance == 0.0F) {
               status = WalletStatuses.ZERO_BALANCE;
               break label31;
            }

            status = WalletStatuses.WITH_BALANCE;
            break label31;
         }

         status = WalletStatuses.NO_WALLET;
      }

      // The sole entry is the key "status" with the chosen status's value, sent as the event's
      // parameters.
      HashMap map = new HashMap<>(4);
      map.put("status", (String)status.value);
      boolean empty = map.isEmpty();
      EventLogger eventLogger = analyticsService.eventLogger;
      if (empty) {
         eventLogger.logEvent("select_mycoins");
      } else {
         eventLogger.logEventWithParams("select_mycoins", map);
      }
   }

   @Override
   public void handleError(Throwable throwable) {
      ArgChecks.checkNotNullParameter("throwable", throwable);
      if (throwable instanceof UserWalletException) {
         MutableState state;
         Object value;
         // Retry until the error state replaces the value that was read
         do {
            // A failed compareAndSet means another writer changed the state; the loop rereads and
            // reapplies the reducer so that change is kept.
            state = this.walletState;
         } while(!state.compareAndSet(value = state.getValue(), WalletStateReducer.withError((WalletState)value, throwable)));

      } else {
         super.handleError(throwable);
      }
   }
}
