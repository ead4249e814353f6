/*
 * Sets up a paged transaction list for a balance screen from a source factory over the
 * TransactionsInteractor and a TransactionsMediator, tied to this viewmodel through C_2.b. It also
 * observes the user store and builds balance from 0.0f. It logs the BALANCE screen to both
 * analytics services and then launches TransactionsInitJob. Price-info failures are dropped, and
 * other errors go to BaseViewModel.
 */
package main.community.app.user.profile_transactions;

import Pa.l;

import analytics.AnalyticsService;

import appsettings.AppSettings;

import base.BaseViewModel;

import config.AppConfig;

import db.g0_2;
import db.j0_2;
import db.t0_2;

import factory.InteractorSourceFactory;

import interactor.TransactionsInteractor;
import interactor.UsersInteractor;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import l3.C_2;
import l3.R0_2;
import l3.S0_2;
import l3.o0_2;

import main.community.app.network.info.exception.InfoPricesException;

import navigation.FeatureNavigator;

import paging.TransactionsMediator;

import tracking.AnalyticsInteractor;
import tracking.AnalyticsScreen;

import transactions.TransactionsInitJob;

public final class UserTransactionsViewModel extends BaseViewModel {
    public final t0_2 balance;
    public final AppSettings analyticsSettings;

    public UserTransactionsViewModel(TransactionsInteractor transactionsInteractor, UsersInteractor usersInteractor, AnalyticsService analyticsService, AnalyticsInteractor analyticsInteractor, AppSettings appSettings, AppConfig appConfig, FeatureNavigator featureNavigator) {
        super();
        l.f("transactionsInteractor", transactionsInteractor);
        l.f("usersInteractor", usersInteractor);
        l.f("analyticsService", analyticsService);
        l.f("analyticsInteractor", analyticsInteractor);
        l.f("featureNavigator", featureNavigator);
        this.analyticsSettings = appSettings;
        // Raw offset of the device time zone, in whole hours.
        long rawOffset = TimeZone.getDefault().getRawOffset();
        // toHours truncates toward zero, and the raw offset leaves out daylight saving. A +5:30
        // zone gives 5, and a -3:30 zone gives -3.
        int hours = (int) TimeUnit.MILLISECONDS.toHours(rawOffset);
        S0_2 pagingConfig = new S0_2();
        R0_2 sourceFactory = new R0_2(new InteractorSourceFactory(13, transactionsInteractor), null);
        // The mediator receives the hour offset first, then the interactor's service, the
        // interactor itself, and the storage, users API and database it holds.
        TransactionsMediator mediator = new TransactionsMediator(hours, transactionsInteractor.transactionsService, transactionsInteractor, transactionsInteractor.transactionsStorage, transactionsInteractor.usersApi, transactionsInteractor.database);
        C_2.b(new o0_2(sourceFactory, null, pagingConfig, mediator).f, this);
        g0_2.s(usersInteractor.usersApi.userStore.observe(), this, j0_2.b, null);
        this.balance = g0_2.c(0.0f);
        analyticsInteractor.logScreen(AnalyticsScreen.BALANCE);
        analyticsService.tracker.trackScreen("balance");
        // Launched last, so the job, which is handed this viewmodel, is started only after balance
        // is assigned.
        ab.C_2.v(this, null, null, new TransactionsInitJob(this, null), 3);
    }

    @Override
    public final void handleError(Throwable throwable) {
        l.f("throwable", throwable);
        if (throwable instanceof InfoPricesException) {
            return;
        }
        super.handleError(throwable);
    }
}
