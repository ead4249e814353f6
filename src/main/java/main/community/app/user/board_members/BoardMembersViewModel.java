/*
 * Builds a cached, paged stream of one board's members and records a screen view when the model is
 * created. The board id comes from the navigation arguments, and the page source and the mediator
 * both receive it along with the board interactor's api, repositories and database. Subscribe and
 * unsubscribe failures each start their own coroutine handler, and every other error goes to the
 * base class.
 */
package main.community.app.user.board_members;

import analytics.AnalyticsService;

import checks.ArgChecks;

import interactor.BoardIdSourceFactory;
import interactor.BoardInteractor;
import interactor.UsersInteractor;

import session.SessionChangedInteractor;

import mediators.BoardMembersMediator;

import base.BaseViewModel;

import members.SubscribeErrorHandler;
import members.UnsubscribeErrorHandler;

import androidx.lifecycle.SavedStateHandle;

import flows.SharedStream;

import config.AppConfig;

import paging.PageConfig;
import paging.PageLoader;
import paging.PageSourceFactory;
import paging.PagingFlows;

import main.community.app.network.users.exception.UserSubscribeException;
import main.community.app.network.users.exception.UserUnsubscribeException;

import navigation.FeatureNavigator;

import args.NavArgs;

import async.CoroutineLauncher;

public final class BoardMembersViewModel extends BaseViewModel {
   public final SharedStream membersState;
   public final AppConfig router;
   public final FeatureNavigator featureNavigator;
   public final SessionChangedInteractor sessionChangedInteractor;
   public final UsersInteractor usersInteractor;
   /**
    * Read once in the constructor and passed to both the paging source and the mediator, so the
    * list stays on one board for the model's lifetime.
    */
   public final int boardId;

   public BoardMembersViewModel(SavedStateHandle savedStateHandle, BoardInteractor boardInteractor, AppConfig router, FeatureNavigator featureNavigator, AnalyticsService analyticsService, SessionChangedInteractor sessionChangedInteractor, UsersInteractor usersInteractor) {
      ArgChecks.checkNotNullParameter("savedStateHandle", savedStateHandle);
      ArgChecks.checkNotNullParameter("boardInteractor", boardInteractor);
      ArgChecks.checkNotNullParameter("featureNavigator", featureNavigator);
      ArgChecks.checkNotNullParameter("analyticsService", analyticsService);
      ArgChecks.checkNotNullParameter("sessionChangedInteractor", sessionChangedInteractor);
      ArgChecks.checkNotNullParameter("usersInteractor", usersInteractor);
      this.router = router;
      this.featureNavigator = featureNavigator;
      this.sessionChangedInteractor = sessionChangedInteractor;
      this.usersInteractor = usersInteractor;
      // Must be set before the paging pipeline below is built, because that pipeline reads
      // this.boardId; if it were set later, both would receive the int default 0.
      this.boardId = NavArgs.getBoardId(savedStateHandle);
      // Paged members list, backed by the mediator that syncs the board's members into the database
      this.membersState = PagingFlows.cacheIn(new PageLoader(new PageSourceFactory(new BoardIdSourceFactory(boardInteractor, this.boardId, 2), null), null, new PageConfig(), new BoardMembersMediator(this.boardId, boardInteractor.api, boardInteractor, boardInteractor.boardsRepository, boardInteractor.usersRepository, boardInteractor.database)).flow, this);
      // Runs in the constructor, so the screen is tracked once per view-model instance, not on
      // every display.
      analyticsService.screenTracker.trackScreen("board_members");
   }

   @Override
   public void handleError(Throwable throwable) {
      ArgChecks.checkNotNullParameter("throwable", throwable);
      // Exception types are checked in order, and a matched case launches its handler with this
      // model. Such a case never reaches the base handleError.
      if (throwable instanceof UserSubscribeException) {
         CoroutineLauncher.launch(this, null, null, new SubscribeErrorHandler(this, null), 3);
      } else if (throwable instanceof UserUnsubscribeException) {
         CoroutineLauncher.launch(this, null, null, new UnsubscribeErrorHandler(this, null), 3);
      } else {
         super.handleError(throwable);
      }

   }
}
