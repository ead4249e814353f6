/*
 * Backs a board blacklist screen with a paged list for one board. The pager joins a fetcher built
 * from the interactor and board id with a BlacklistSource built from the interactor's remote
 * source, local source and dispatcher. It is cached in this view model's scope. An unban failure
 * launches UnbanUserLoader instead of reaching the base handler, and other errors keep the base
 * handling.
 */
package main.community.app.board.management.blacklist;

import unban.UnbanUserLoader;

import checks.ArgChecks;

import interactor.BlacklistFetch;
import interactor.BoardInteractor;

import datasources.BlacklistSource;

import base.BaseViewModel;

import androidx.lifecycle.SavedStateHandle;

import coroutines.Coroutines;

import flow.PagingFlow;

import config.AppConfig;

import paging.PagerBuilder;
import paging.PagingCache;
import paging.PagingConfigHolder;
import paging.PagingFetcher;

import main.community.app.network.board.exception.BoardUnbanUserException;

import navigation.FeatureNavigator;

import args.SavedStateArgs;

public final class BoardBlacklistViewModel extends BaseViewModel {
    public final PagingFlow blacklistPager;
    public final int boardId;
    public final BoardInteractor boardInteractor;
    public final FeatureNavigator featureNavigator;
    public final AppConfig resourceProvider;

    public BoardBlacklistViewModel(SavedStateHandle savedStateHandle, BoardInteractor boardInteractor, AppConfig resourceProvider, FeatureNavigator featureNavigator) {
        ArgChecks.checkNotNull("savedStateHandle", savedStateHandle);
        ArgChecks.checkNotNull("boardInteractor", boardInteractor);
        ArgChecks.checkNotNull("featureNavigator", featureNavigator);
        this.boardInteractor = boardInteractor;
        this.resourceProvider = resourceProvider;
        this.featureNavigator = featureNavigator;
        int boardId = SavedStateArgs.boardId(savedStateHandle);
        this.boardId = boardId;
        // The fetcher and the source both get the same board id, so both page one board. The
        // config holder is used as built by its no-argument constructor.
        this.blacklistPager = PagingCache.cache(new PagerBuilder(new PagingFetcher(new BlacklistFetch(boardInteractor, boardId, 1), null), null, new PagingConfigHolder(), new BlacklistSource(boardId, boardInteractor.remoteSource, boardInteractor, boardInteractor.localSource, boardInteractor.dispatcher)).flow, this);
    }

    @Override // base.BaseViewModel
    public final void handleError(Throwable throwable) {
        ArgChecks.checkNotNull("throwable", throwable);
        // Only BoardUnbanUserException takes this path. The launched coroutine gets this instance,
        // and the throwable itself is not passed to it.
        if (throwable instanceof BoardUnbanUserException) {
            Coroutines.launch(this, null, null, new UnbanUserLoader(this, null), 3);
        } else {
            super.handleError(throwable);
        }
    }
}
