/*
 * Drives a balance screen through one BalanceScreenModel that is changed in place and passed to
 * uiStateLiveData.k after each change. The constructor logs the screen, calls refresh(false) and
 * starts BalanceCollectJob. refresh launches BalanceLoadJob with 0. A TransactionsException's
 * offset decides between the error and content states, and price-info failures are ignored.
 */
package main.community.app.user.profile_transactions.temp;

import Pa.l;

import ab.C_2;

import analytics.AnalyticsService;

import androidx.lifecycle.M_2;

import appsettings.AppSettings;

import balance.BalanceCollectJob;
import balance.BalanceLoadJob;
import balance.BalanceScreenModel;

import base.BaseViewModel;

import config.AppConfig;

import interactor.TransactionsInteractor;

import main.community.app.network.info.exception.InfoPricesException;
import main.community.app.network.transactions.exception.TransactionsException;

import message.MessageType;

import navigation.FeatureNavigator;

import refresh.RefreshState;

import screens.ScreenStates;

import state.ScreenState;

import tracking.AnalyticsInteractor;
import tracking.AnalyticsScreen;

public final class BalanceViewModel extends BaseViewModel {
    public final TransactionsInteractor transactionsInteractor;
    public final AppSettings settingsProvider;
    public final AppConfig navigatorHelper;
    public final FeatureNavigator featureNavigator;
    public final BalanceScreenModel balanceUiState;
    public final M_2 uiStateLiveData;
    public final M_2 uiState;

    public BalanceViewModel(TransactionsInteractor transactionsInteractor, AppSettings appSettings, AnalyticsService analyticsService, AnalyticsInteractor analyticsInteractor, AppConfig appConfig, FeatureNavigator featureNavigator) {
        super();
        l.f("transactionsInteractor", transactionsInteractor);
        l.f("analyticsService", analyticsService);
        l.f("analyticsInteractor", analyticsInteractor);
        l.f("featureNavigator", featureNavigator);
        this.transactionsInteractor = transactionsInteractor;
        this.settingsProvider = appSettings;
        this.navigatorHelper = appConfig;
        this.featureNavigator = featureNavigator;
        this.balanceUiState = new BalanceScreenModel();
        M_2 liveData = new M_2();
        this.uiStateLiveData = liveData;
        // uiState is the same object as uiStateLiveData, not a second holder.
        this.uiState = liveData;
        analyticsInteractor.logScreen(AnalyticsScreen.BALANCE);
        analyticsService.tracker.trackScreen("balance");
        // refresh uses balanceUiState and uiStateLiveData, so it must stay after their assignment;
        // called earlier, it would hit null fields.
        refresh(false);
        C_2.v(this, null, null, new BalanceCollectJob(this, null), 3);
    }

    @Override
    public final void handleError(Throwable throwable) {
        l.f("throwable", throwable);
        if (throwable instanceof InfoPricesException) {
            // Price-info failures leave the model and the screen untouched.
            return;
        }
        if (throwable instanceof TransactionsException) {
            int offset = ((TransactionsException) throwable).offset;
            // A failure on the first page replaces the content; later pages keep it and show an error message.
            ScreenState state = offset == 0 ? ScreenStates.ERROR : ScreenStates.CONTENT;
            BalanceScreenModel balanceUiState = this.balanceUiState;
            balanceUiState.setState(state);
            balanceUiState.refreshState = RefreshState.HIDE;
            // For example, offset 20 gives CONTENT, HIDE and MessageType.ERROR, while offset 0
            // gives ERROR and HIDE and leaves messageType as it was.
            if (offset != 0) {
                balanceUiState.messageType = MessageType.ERROR;
            }
            this.uiStateLiveData.k(balanceUiState);
            return;
        }
        super.handleError(throwable);
    }

    /**
     * refresh(false) sets LOADING with the indicator hidden, and refresh(true) keeps CONTENT on
     * screen with REFRESHING. In both cases the model is pushed before BalanceLoadJob is launched
     * with 0.
     */
    public final void refresh(boolean refreshing) {
        BalanceScreenModel model = this.balanceUiState;
        model.setState(refreshing ? ScreenStates.CONTENT : ScreenStates.LOADING);
        model.refreshState = refreshing ? RefreshState.REFRESHING : RefreshState.HIDE;
        this.uiStateLiveData.k(model);
        C_2.v(this, null, null, new BalanceLoadJob(this, 0, null), 3);
    }
}
