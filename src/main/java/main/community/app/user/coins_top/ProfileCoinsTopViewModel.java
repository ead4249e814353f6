/*
 * Drives the top-coins screen from an int state that starts at -1. That state feeds
 * FlowOps.flatMapLatest with a LoadScreenAction bound to this model, producing a stream cached in
 * the model's scope, and a load job starts at construction. topCoinsFlow wraps the same int state
 * for observers.
 */
package main.community.app.user.coins_top;

import actions.LoadScreenAction;

import metrics.MetricsTracker;

import checks.ArgChecks;

import interactor.UsersInteractor;

import session.SessionChangedInteractor;

import base.BaseViewModel;

import flows.FlowOps;
import flows.MutableState;
import flows.ReadOnlyState;
import flows.SharedStream;

import config.AppConfig;

import paging.PagingFlows;

import navigation.FeatureNavigator;

import async.CoroutineLauncher;

import topcoins.TopCoinsLoadJob;

public final class ProfileCoinsTopViewModel extends BaseViewModel {
   public final SharedStream topCoins;
   public final FeatureNavigator featureNavigator;
   public final MetricsTracker analyticsService;
   public final MutableState topCoinsState;
   public final AppConfig router;
   public final ReadOnlyState topCoinsFlow;
   public final SessionChangedInteractor sessionChangedInteractor;
   public final UsersInteractor usersInteractor;

   public ProfileCoinsTopViewModel(UsersInteractor usersInteractor, MetricsTracker analyticsService, SessionChangedInteractor sessionChangedInteractor, AppConfig router, FeatureNavigator featureNavigator) {
      ArgChecks.checkNotNullParameter("usersInteractor", usersInteractor);
      ArgChecks.checkNotNullParameter("sessionChangedInteractor", sessionChangedInteractor);
      ArgChecks.checkNotNullParameter("featureNavigator", featureNavigator);
      this.usersInteractor = usersInteractor;
      this.analyticsService = analyticsService;
      this.sessionChangedInteractor = sessionChangedInteractor;
      this.router = router;
      this.featureNavigator = featureNavigator;
      // This initial value is the first one the derived topCoins stream is built from.
      this.topCoinsState = FlowOps.mutableState(-1);
      this.topCoinsFlow = new ReadOnlyState(this.topCoinsState);
      // Derived from topCoinsState, so setting a new value there changes what topCoins emits.
      this.topCoins = PagingFlows.cacheIn(FlowOps.flatMapLatest(this.topCoinsState, new LoadScreenAction(9, null, this)), this);
      // Launched after both states exist, because the job is given this model.
      CoroutineLauncher.launch(this, null, null, new TopCoinsLoadJob(this, null), 3);
   }
}
