/*
 * Feeds the muted-accounts settings screen with a paged list and handles unmute failures. The
 * constructor builds an l3 Pager from a fresh PagingState, a MutedListLoader and an ObviRelPager
 * that takes the interactor's scope, repository and cache. The pager's flow is then collected into
 * obviRelState in this view model's scope. UserUnmuteException launches UnmuteAccountTask, and
 * other errors go to BaseViewModel.
 */
package main.community.app.user.settings_muted_accounts;

import Pa.ArgChecks;

import Re.MutedListLoader;
import Re.UsersInteractor;

import Te.ObviRelPager;

import ab.CoroutineExtensions;

import ad.BaseViewModel;

import db.UiStateFlow;

import fj.UnmuteAccountTask;

import h6.AppConfig;

import l3.FlowExtensions;
import l3.LoadRequest;
import l3.PagingState;
import l3.Pager;

import main.community.app.network.users.exception.UserUnmuteException;

import tf.FeatureNavigator;

public final class ObviRelViewModel extends BaseViewModel {
    public final UsersInteractor usersInteractor;
    public final AppConfig resourceProvider;
    public final FeatureNavigator featureNavigator;
    public final UiStateFlow obviRelState;

    public ObviRelViewModel(UsersInteractor usersInteractor, AppConfig resourceProvider, FeatureNavigator featureNavigator) {
        ArgChecks.checkParameter("usersInteractor", usersInteractor);
        ArgChecks.checkParameter("featureNavigator", featureNavigator);
        this.usersInteractor = usersInteractor;
        this.resourceProvider = resourceProvider;
        this.featureNavigator = featureNavigator;
        PagingState pagingState = new PagingState();
        ObviRelPager obviRelPager = new ObviRelPager(this.usersInteractor.scope, this.usersInteractor, this.usersInteractor.repository, this.usersInteractor.cache);
        // VelbeTroViewModel builds the same loader type with 2 instead of 0, so keep the two
        // arguments distinct when editing either screen.
        MutedListLoader mutedListLoader = new MutedListLoader(this.usersInteractor, 0);
        this.obviRelState = FlowExtensions.stateIn(new Pager(new LoadRequest(mutedListLoader, null), null, pagingState, obviRelPager).flow, this);
    }

    @Override // ad.BaseViewModel
    public final void handleError(Throwable throwable) {
        ArgChecks.checkParameter("throwable", throwable);
        // Only unmute failures get special handling here; every other throwable falls through to
        // the base class unchanged.
        if (throwable instanceof UserUnmuteException) {
            CoroutineExtensions.launch(this, null, null, new UnmuteAccountTask(this, null), 3);
        } else {
            super.handleError(throwable);
        }
    }
}
