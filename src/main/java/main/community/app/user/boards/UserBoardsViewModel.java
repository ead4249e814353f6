/*
 * Exposes a Boolean state kept in this model's scope. It is built from the observed current user
 * and the profile's user id from the navigation arguments, and holds false until the wrapped flow
 * emits.
 */
package main.community.app.user.boards;

import checks.ArgChecks;

import interactor.UsersInteractor;

import repository.IsCurrentUserFlow;

import base.BaseViewModel;

import androidx.lifecycle.SavedStateHandle;

import flows.FlowOps;
import flows.ReadOnlyState;
import flows.StartPolicies;

import config.AppConfig;

import args.NavArgs;

public final class UserBoardsViewModel extends BaseViewModel {
   public final ReadOnlyState boardsFlow;
   public final AppConfig router;
   public int pageIndex;
   public final int userId;

   public UserBoardsViewModel(SavedStateHandle savedStateHandle, UsersInteractor usersInteractor, AppConfig router) {
      ArgChecks.checkNotNullParameter("savedStateHandle", savedStateHandle);
      ArgChecks.checkNotNullParameter("usersInteractor", usersInteractor);
      this.router = router;
      // Set before boardsFlow is built, because the IsCurrentUserFlow receives this.userId.
      this.userId = NavArgs.getUserId(savedStateHandle);
      this.boardsFlow = FlowOps.stateIn(new IsCurrentUserFlow(usersInteractor.usersRepository.userDao.observeCurrentUser(), this.userId, 0), this, StartPolicies.DEFAULT, Boolean.FALSE);
   }
}
