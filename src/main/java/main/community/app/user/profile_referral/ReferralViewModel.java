/*
 * Exposes two values taken from the user store for a referral screen. referralsState comes
 * straight from the store, and referralSeenState comes from the store combined with a
 * LoadScreenAction. The constructor then launches a load job and a seen job. The error handler
 * ends both referral exceptions silently and passes every other error to BaseViewModel.
 */
package main.community.app.user.profile_referral;

import Ba.x_2;

import Pa.l;

import ab.C_2;

import action.LoadScreenAction;

import api.UsersApi;

import base.BaseViewModel;

import config.AppConfig;

import db.a0_2;
import db.g0_2;
import db.j0_2;

import interactor.ReferralInteractor;
import interactor.UsersInteractor;

import main.community.app.network.referral.exception.ReferralException;
import main.community.app.network.referral.exception.ReferralSeenException;

import navigation.FeatureNavigator;

import referral.ReferralsLoadJob;
import referral.ReferralsSeenJob;

public final class ReferralViewModel extends BaseViewModel {
    public final ReferralInteractor referralInteractor;
    public final AppConfig referralService;
    public final FeatureNavigator featureNavigator;
    public final a0_2 referralsState;
    public final a0_2 referralSeenState;

    public ReferralViewModel(UsersInteractor usersInteractor, ReferralInteractor referralInteractor, AppConfig referralService, FeatureNavigator featureNavigator) {
        super();
        l.f("usersInteractor", usersInteractor);
        l.f("referralInteractor", referralInteractor);
        l.f("featureNavigator", featureNavigator);
        this.referralInteractor = referralInteractor;
        this.referralService = referralService;
        this.featureNavigator = featureNavigator;
        // usersInteractor is used only through its usersApi and is not stored.
        final UsersApi usersApi = usersInteractor.usersApi;
        W3.g_2 userFlow = usersApi.userStore.observe();
        this.referralsState = g0_2.s(userFlow, this, j0_2.b, null);
        W3.g_2 referralsFlow = usersApi.userStore.observe();
        LoadScreenAction loadScreenAction = new LoadScreenAction(4, null, usersInteractor.usersApi);
        // Unlike referralsState, which is given null as its last argument, this state is given
        // x_2.a.
        a0_2 seenState = g0_2.s(g0_2.t(referralsFlow, loadScreenAction), this, j0_2.b, x_2.a);
        this.referralSeenState = seenState;
        // Both jobs are launched last and are handed this viewmodel, so every field is assigned
        // before either is started.
        C_2.v(this, null, null, new ReferralsLoadJob(this, null), 3);
        C_2.v(this, null, null, new ReferralsSeenJob(this, null), 3);
    }

    @Override
    public final void handleError(Throwable throwable) {
        l.f("throwable", throwable);
        // Referral load and seen failures end here, with no state change and no message.
        if (throwable instanceof ReferralException) {
            return;
        }
        if (throwable instanceof ReferralSeenException) {
            return;
        }
        super.handleError(throwable);
    }
}
