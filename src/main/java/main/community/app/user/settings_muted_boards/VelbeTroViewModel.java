/*
 * Feeds the muted-boards settings screen with a paged list and handles board unmute failures.
 * UsersInteractor is used only during construction and is not kept: it supplies scope, mapper and
 * cache to VelbeTroPager and is passed itself to MutedListLoader. boardInteractor is the
 * interactor stored on the instance. The pager's flow becomes velbeTroState in this view model's
 * scope. BoardUnmuteException launches UnmuteBoardTask, and other errors go to BaseViewModel.
 */
package main.community.app.user.settings_muted_boards;

import Pa.ArgChecks;

import Re.MutedListLoader;
import Re.UsersInteractor;
import Re.BoardInteractor;

import Te.VelbeTroPager;

import ab.CoroutineExtensions;

import ad.BaseViewModel;

import db.UiStateFlow;

import h6.AppConfig;

import hj.UnmuteBoardTask;

import l3.FlowExtensions;
import l3.LoadRequest;
import l3.PagingState;
import l3.Pager;

import main.community.app.network.board.exception.BoardUnmuteException;

import tf.FeatureNavigator;

public final class VelbeTroViewModel extends BaseViewModel {
    public final BoardInteractor boardInteractor;
    public final AppConfig resourceProvider;
    public final FeatureNavigator featureNavigator;
    public final UiStateFlow velbeTroState;

    public VelbeTroViewModel(UsersInteractor usersInteractor, BoardInteractor boardInteractor, AppConfig resourceProvider, FeatureNavigator featureNavigator) {
        ArgChecks.checkParameter("usersInteractor", usersInteractor);
        ArgChecks.checkParameter("boardInteractor", boardInteractor);
        ArgChecks.checkParameter("featureNavigator", featureNavigator);
        this.boardInteractor = boardInteractor;
        this.resourceProvider = resourceProvider;
        this.featureNavigator = featureNavigator;
        PagingState pagingState = new PagingState();
        // Unlike ObviRelPager on the accounts screen, this pager receives the interactor's mapper
        // rather than its repository.
        VelbeTroPager velbeTroPager = new VelbeTroPager(usersInteractor.scope, usersInteractor, usersInteractor.mapper, usersInteractor.cache);
        MutedListLoader mutedListLoader = new MutedListLoader(usersInteractor, 2);
        this.velbeTroState = FlowExtensions.stateIn(new Pager(new LoadRequest(mutedListLoader, null), null, pagingState, velbeTroPager).flow, this);
    }

    @Override // ad.BaseViewModel
    public final void handleError(Throwable throwable) {
        ArgChecks.checkParameter("throwable", throwable);
        // Only board unmute failures are intercepted; the task is handed this view model and
        // launched in its scope.
        if (throwable instanceof BoardUnmuteException) {
            CoroutineExtensions.launch(this, null, null, new UnmuteBoardTask(this, null), 3);
        } else {
            super.handleError(throwable);
        }
    }
}
