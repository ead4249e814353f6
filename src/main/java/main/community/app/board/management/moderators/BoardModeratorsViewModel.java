/*
 * Shows the paged moderator list of one board and handles retries of moderator removal. The
 * constructor builds a ModeratorsSource and a BoardPagingLoader for the board and wraps the loader
 * in a DataSourceAdapter. It combines these with a default PagingConfig in a PagerFactory, and the
 * factory's flow is cached in this view model's scope. onError retries only on removal failures.
 */
package main.community.app.board.management.moderators;

import checks.ArgChecks;

import interactor.BoardPagingLoader;
import interactor.BoardInteractor;

import moderatorstasks.RemoveModeratorRetryAction;

import sources.ModeratorsSource;

import coroutines.CoroutineLaunch;

import viewmodel.BaseViewModel;

import androidx.lifecycle.SavedStateHandle;

import flow.StateFlowHolder;

import config.AppConfig;

import paging.StateFlowFactory;
import paging.DataSourceAdapter;
import paging.PagingConfig;
import paging.PagerFactory;

import main.community.app.network.board.exception.BoardRemoveModeratorException;

import navigation.FeatureNavigator;

import arguments.ScreenArgs;

public final class BoardModeratorsViewModel extends BaseViewModel {
    public final StateFlowHolder moderatorsFlow;
    public final AppConfig preferences;
    public final BoardInteractor boardInteractor;
    public final int boardId;
    public final FeatureNavigator featureNavigator;

    public BoardModeratorsViewModel(SavedStateHandle savedStateHandle,
                                    BoardInteractor boardInteractor, AppConfig preferences,
                                    FeatureNavigator featureNavigator) {
        ArgChecks.checkNotNullParam("savedStateHandle", savedStateHandle);
        ArgChecks.checkNotNullParam("boardInteractor", boardInteractor);
        ArgChecks.checkNotNullParam("featureNavigator", featureNavigator);
        this.boardInteractor = boardInteractor;
        this.preferences = preferences;
        this.featureNavigator = featureNavigator;
        // The board id must be read before the source and loader are built, because both take it.
        this.boardId = ScreenArgs.getBoardId(savedStateHandle);

        // A default PagingConfig is used, so page sizes come from that class's defaults.
        PagingConfig config = new PagingConfig();
        // The source gets the interactor's remote and local data sources and mapper along with the
        // interactor itself.
        ModeratorsSource source = new ModeratorsSource(boardId,
                boardInteractor.remoteDataSource, boardInteractor,
                boardInteractor.localDataSource, boardInteractor.dataMapper);

        BoardPagingLoader loader = new BoardPagingLoader(boardInteractor, boardId, 0);
        DataSourceAdapter dataAdapter = new DataSourceAdapter(
                loader,
                null);
        PagerFactory factory = new PagerFactory(dataAdapter, null, config, source);

        // Caching with this view model as scope lets the screen collect moderatorsFlow again
        // without rebuilding the pager.
        this.moderatorsFlow = StateFlowFactory.cachedIn(factory.flow, this);
    }

    @Override
    public final void onError(Throwable th) {
        ArgChecks.checkNotNullParam("throwable", th);
        // A BoardRemoveModeratorException launches RemoveModeratorRetryAction; every other
        // throwable is left to the base handler.
        if(th instanceof BoardRemoveModeratorException) {
            CoroutineLaunch.launch(this, null, null, new RemoveModeratorRetryAction(this, null), 3);
        } else {
            super.onError(th);
        }
    }
}
