/*
 * Builds a paged list of blocked accounts from a BlockedAccountsMediator over the users service,
 * API and storage, with an UnbanAction in the source-factory slot. The list is bound to this
 * viewmodel through C_2.b. A failed unban launches BlockedAccountsRefreshJob, and every other
 * error goes to BaseViewModel.
 */
package main.community.app.user.settings_blocked_accounts;

import Pa.l;

import base.BaseViewModel;

import blocked.BlockedAccountsRefreshJob;

import config.AppConfig;

import db.Z_2;

import interactor.UnbanAction;
import interactor.UsersInteractor;

import l3.C_2;
import l3.R0_2;
import l3.S0_2;
import l3.o0_2;

import main.community.app.network.users.exception.UserUnbanException;

import navigation.FeatureNavigator;

import paging.BlockedAccountsMediator;

public final class BlockedAccountsViewModel extends BaseViewModel {
    public final UsersInteractor usersInteractor;
    public final AppConfig navigatorHelper;
    public final FeatureNavigator featureNavigator;
    public final Z_2 blockedAccountsState;

    public BlockedAccountsViewModel(UsersInteractor usersInteractor, AppConfig appConfig, FeatureNavigator featureNavigator) {
        super();
        l.f("usersInteractor", usersInteractor);
        l.f("featureNavigator", featureNavigator);
        this.usersInteractor = usersInteractor;
        this.navigatorHelper = appConfig;
        this.featureNavigator = featureNavigator;
        S0_2 pagingConfig = new S0_2();
        BlockedAccountsMediator mediator = new BlockedAccountsMediator(usersInteractor.usersService, usersInteractor, usersInteractor.usersApi, usersInteractor.usersStorage);
        UnbanAction unbanAction = new UnbanAction(usersInteractor, 1);
        // Same o0_2 argument order as the transaction list: source factory, null, paging config,
        // then mediator. Its f result is passed to C_2.b with this viewmodel.
        this.blockedAccountsState = C_2.b(new o0_2(new R0_2(unbanAction, null), null, pagingConfig, mediator).f, this);
    }

    @Override
    public final void handleError(Throwable throwable) {
        l.f("throwable", throwable);
        if (throwable instanceof UserUnbanException) {
            // The refresh job is handed this viewmodel, and the unban error itself is not passed
            // on to the base handler.
            ab.C_2.v(this, null, null, new BlockedAccountsRefreshJob(this, null), 3);
        } else {
            super.handleError(throwable);
        }
    }
}
