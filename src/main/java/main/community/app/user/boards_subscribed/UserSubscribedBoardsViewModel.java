/*
 * Exposes a cached, paged stream of the boards a user subscribes to, for the user id from the
 * navigation arguments. Alongside it is a Boolean state derived from the observed current user and
 * that id. Despite its name, subscribedBoards holds that Boolean state, starting false; the board
 * pages are in subscribedState. The page source and the mediator share the user id and the users
 * interactor's api, boards repository and database. Board subscribe and unsubscribe failures each
 * launch their own coroutine handler, and other errors go to the base class.
 */
package main.community.app.user.boards_subscribed;

import checks.ArgChecks;

import interactor.BoardInteractor;
import interactor.UserIdSourceFactory;
import interactor.UsersInteractor;

import session.SessionChangedInteractor;

import mediators.SubscribedBoardsMediator;

import repository.IsCurrentUserFlow;

import base.BaseViewModel;

import androidx.lifecycle.SavedStateHandle;

import flows.FlowOps;
import flows.ReadOnlyState;
import flows.SharedStream;
import flows.StartPolicies;

import subscribedboards.BoardSubscribeErrorHandler;
import subscribedboards.BoardUnsubscribeErrorHandler;

import config.AppConfig;

import paging.PageConfig;
import paging.PageLoader;
import paging.PageSourceFactory;
import paging.PagingFlows;

import main.community.app.network.board.exception.BoardSubscribeException;
import main.community.app.network.board.exception.BoardUnsubscribeException;

import navigation.FeatureNavigator;

import args.NavArgs;

import async.CoroutineLauncher;

public final class UserSubscribedBoardsViewModel extends BaseViewModel {
   public final ReadOnlyState subscribedBoards;
   public final FeatureNavigator featureNavigator;
   public final BoardInteractor boardInteractor;
   public final SessionChangedInteractor sessionChangedInteractor;
   public final SharedStream subscribedState;
   public final AppConfig router;
   /**
    * Read once from the saved state and shared by the Boolean state, the page source and the
    * mediator.
    */
   public final int userId;

   public UserSubscribedBoardsViewModel(SavedStateHandle savedStateHandle, UsersInteractor usersInteractor, SessionChangedInteractor sessionChangedInteractor, BoardInteractor boardInteractor, FeatureNavigator featureNavigator, AppConfig router) {
      ArgChecks.checkNotNullParameter("savedStateHandle", savedStateHandle);
      ArgChecks.checkNotNullParameter("usersInteractor", usersInteractor);
      ArgChecks.checkNotNullParameter("sessionChangedInteractor", sessionChangedInteractor);
      ArgChecks.checkNotNullParameter("boardInteractor", boardInteractor);
      ArgChecks.checkNotNullParameter("featureNavigator", featureNavigator);
      this.sessionChangedInteractor = sessionChangedInteractor;
      this.boardInteractor = boardInteractor;
      this.featureNavigator = featureNavigator;
      this.router = router;
      // Assigned before both pipelines below, which read this.userId; if it were assigned later,
      // they would get the int default 0.
      this.userId = NavArgs.getUserId(savedStateHandle);
      this.subscribedBoards = FlowOps.stateIn(new IsCurrentUserFlow(usersInteractor.usersRepository.userDao.observeCurrentUser(), this.userId, 0), this, StartPolicies.DEFAULT, Boolean.FALSE);
      // Paged list of the user's subscribed boards, kept in sync by the mediator
      this.subscribedState = PagingFlows.cacheIn(new PageLoader(new PageSourceFactory(new UserIdSourceFactory(usersInteractor, this.userId, 1), null), null, new PageConfig(), new SubscribedBoardsMediator(this.userId, usersInteractor.api, usersInteractor, usersInteractor.boardsRepository, usersInteractor.database)).flow, this);
   }

   @Override
   public void handleError(Throwable throwable) {
      ArgChecks.checkNotNullParameter("throwable", throwable);
      // Exception types are tested in order, and a matched case launches its handler with this
      // model. Such a case does not reach the base handleError.
      if (throwable instanceof BoardSubscribeException) {
         CoroutineLauncher.launch(this, null, null, new BoardSubscribeErrorHandler(this, null), 3);
      } else if (throwable instanceof BoardUnsubscribeException) {
         CoroutineLauncher.launch(this, null, null, new BoardUnsubscribeErrorHandler(this, null), 3);
      } else {
         super.handleError(throwable);
      }

   }
}
