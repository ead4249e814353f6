/*
 * Exposes two board-list states for one user, read from the local boost dao, plus a refresh
 * channel and the flow that reads it. It also starts a load job when the model is created. Both
 * states start from EmptyItems.INSTANCE until the dao emits.
 */
package main.community.app.user.boards_managed;

import empty.EmptyItems;

import checks.ArgChecks;

import interactor.UsersInteractor;

import repository.UsersRepository;

import channelkit.ChannelFactory;

import async.CoroutineLauncher;

import base.BaseViewModel;

import androidx.lifecycle.SavedStateHandle;

import flows.ChannelStream;
import flows.FlowOps;
import flows.ReadOnlyState;
import flows.StartPolicies;
import flows.StartPolicy;

import channels.BufferedChannel;

import config.AppConfig;

import managedboards.ManagedBoardsLoadJob;

import navigation.FeatureNavigator;

import args.NavArgs;

public final class UserManagedBoardsViewModel extends BaseViewModel {
   public final ReadOnlyState moderatedBoards;
   public final ReadOnlyState ownedBoards;
   public final ChannelStream refreshFlow;
   public final BufferedChannel refreshChannel;
   public final AppConfig router;
   public final FeatureNavigator featureNavigator;
   public final UsersInteractor usersInteractor;
   public final int userId;

   public UserManagedBoardsViewModel(UsersInteractor usersInteractor, SavedStateHandle savedStateHandle, AppConfig router, FeatureNavigator featureNavigator) {
      ArgChecks.checkNotNullParameter("savedStateHandle", savedStateHandle);
      ArgChecks.checkNotNullParameter("usersInteractor", usersInteractor);
      ArgChecks.checkNotNullParameter("featureNavigator", featureNavigator);
      this.usersInteractor = usersInteractor;
      this.featureNavigator = featureNavigator;
      this.router = router;
      this.userId = NavArgs.getUserId(savedStateHandle);
      UsersRepository usersRepository = usersInteractor.usersRepository;
      int id = this.userId;
      // The storage key is built from the user id: id 42 gives "user-42-boards-owned". The
      // moderated list uses the same pattern ending in "-moderated".
      String ownedKey = "user-" + id + "-boards-owned";
      StartPolicy started = StartPolicies.DEFAULT;
      EmptyItems sourceMapper = EmptyItems.INSTANCE;
      this.ownedBoards = FlowOps.stateIn(usersRepository.boostDao.observeBoards(ownedKey), this, started, sourceMapper);
      this.moderatedBoards = FlowOps.stateIn(usersRepository.boostDao.observeBoards("user-" + id + "-boards-moderated"), this, started, sourceMapper);
      this.refreshChannel = ChannelFactory.create(-2, 6, null);
      // refreshFlow is the receiving side of refreshChannel, so each value sent to the channel
      // comes out here.
      this.refreshFlow = FlowOps.receiveAsFlow(this.refreshChannel);
      // Launched last, after every final field is assigned, so the job, which is handed this
      // model, never finds one unset.
      CoroutineLauncher.launch(this, null, null, new ManagedBoardsLoadJob(this, null), 3);
   }
}
