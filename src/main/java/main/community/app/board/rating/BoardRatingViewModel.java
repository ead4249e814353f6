/*
 * Backs the board rating screen with two flows for the board from the navigation arguments.
 * ratingFlow is the interactor's observed board, shared with a null start. ratingState is a paged
 * list built like the moderators list, but with a RatingSource and a different loader setting, and
 * it is cached in this view model's scope.
 */
package main.community.app.board.rating;

import checks.ArgChecks;

import interactor.BoardPagingLoader;
import interactor.BoardInteractor;

import sources.RatingSource;

import viewmodel.BaseViewModel;

import androidx.lifecycle.SavedStateHandle;

import flow.FlowsKt;
import flow.StateFlowHolder;
import flow.StateFlow;
import flow.SharingStarted;

import config.AppConfig;

import paging.StateFlowFactory;
import paging.DataSourceAdapter;
import paging.PagingConfig;
import paging.PagerFactory;

import navigation.FeatureNavigator;

import arguments.ScreenArgs;

public final class BoardRatingViewModel extends BaseViewModel {
    public final StateFlowHolder ratingState;
    public final AppConfig preferences;
    public final StateFlow ratingFlow;
    public final FeatureNavigator featureNavigator;

    public BoardRatingViewModel(SavedStateHandle savedStateHandle,
                                BoardInteractor boardInteractor,
                                AppConfig preferences, FeatureNavigator featureNavigator) {
        ArgChecks.checkNotNullParam("savedStateHandle", savedStateHandle);
        ArgChecks.checkNotNullParam("boardInteractor", boardInteractor);
        ArgChecks.checkNotNullParam("featureNavigator", featureNavigator);
        this.preferences = preferences;
        this.featureNavigator = featureNavigator;
        // Kept as a local rather than a field, because only the flows built below need it.
        int boardId = ScreenArgs.getBoardId(savedStateHandle);

        // Null until the first board emission, so the header must handle a missing board.
        this.ratingFlow = FlowsKt.stateIn(boardInteractor.observeBoard(boardId), this, SharingStarted.defaultPolicy, null);

        PagingConfig config = new PagingConfig();
        RatingSource source = new RatingSource(boardId,
                boardInteractor.remoteDataSource, boardInteractor,
                boardInteractor.localDataSource, boardInteractor.dataMapper);
        // Same loader as the moderators screen but with a final argument of 3 instead of 0, so the
        // two pagers are not interchangeable.
        BoardPagingLoader loader = new BoardPagingLoader(boardInteractor, boardId, 3);
        DataSourceAdapter dataAdapter = new DataSourceAdapter(loader, null);
        PagerFactory factory = new PagerFactory(dataAdapter, null, config, source);
        // Caching in this scope lets the list be collected again, for example after a
        // configuration change, without creating a new pager.
        this.ratingState = StateFlowFactory.cachedIn(factory.flow, this);
    }
}
