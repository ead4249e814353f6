/*
 * Backs the nickname screen. The constructor checks the handle and services with ArgChecks, reads
 * the fromModal flag from saved state and sends a "nickname" analytics event. onError lets the
 * base class handle the throwable, blanks the stored shared promo code, launches an OnErrorBlock
 * carrying the throwable and turns loading off.
 */
package main.community.app.nickname;

import auth.AuthInteractor;

import analytics.AnalyticsService;

import checks.ArgChecks;

import storage.PromoStore;

import progress.InitialProgressInteractor;

import coroutines.Launcher;

import viewmodel.BaseViewModel;

import androidx.lifecycle.SavedStateHandle;

import config.AppConfig;

import errorhandling.OnErrorBlock;

import java.util.LinkedHashMap;

import navigation.FeatureNavigator;

import promo.PromoSource;

import savedstate.SavedStateUtils;

public final class NicknameViewModel extends BaseViewModel {
    public final AuthInteractor authInteractor;
    public final InitialProgressInteractor initialProgressInteractor;
    public final FeatureNavigator featureNavigator;
    public final AppConfig sessionSource;
    /**
     * Read once from saved state under the key "fromModal". The value is cast to Boolean and
     * unboxed, so the handle must hold a Boolean under that key when the view model is built.
     */
    public final boolean fromModal;

    public NicknameViewModel(SavedStateHandle savedStateHandle, AuthInteractor authInteractor, InitialProgressInteractor initialProgressInteractor, AnalyticsService analyticsService, FeatureNavigator featureNavigator, AppConfig appConfig) {
        super();
        ArgChecks.checkArg("savedStateHandle", savedStateHandle);
        ArgChecks.checkArg("authInteractor", authInteractor);
        ArgChecks.checkArg("initialProgressInteractor", initialProgressInteractor);
        ArgChecks.checkArg("analyticsService", analyticsService);
        ArgChecks.checkArg("featureNavigator", featureNavigator);
        this.authInteractor = authInteractor;
        this.initialProgressInteractor = initialProgressInteractor;
        this.featureNavigator = featureNavigator;
        this.sessionSource = appConfig;
        this.fromModal = ((Boolean) SavedStateUtils.getValue(savedStateHandle, "fromModal")).booleanValue();
        // Tracked once per instance, at construction time.
        analyticsService.tracker.track("nickname");
    }

    // Clears any shared promo code before the error is handled.
    @Override // viewmodel.BaseViewModel
    public final void onError(Throwable throwable) {
        ArgChecks.checkArg("throwable", throwable);
        super.onError(throwable);
        PromoSource promoSource = this.initialProgressInteractor.promoSource;
        // Dereferences promoSource, so a null value fails here with a NullPointerException before
        // the store is touched.
        promoSource.getClass();
        LinkedHashMap promoValues = PromoStore.values;
        PromoStore.put(promoSource.preferences, "shared promo code", "");
        Launcher.launch(this, null, null, new OnErrorBlock(this, throwable, null), 3);
        loading.update(Boolean.FALSE);
    }
}
