/*
 * Holds state for the rocket dialog of a post: it reads the post id from saved state as a flow and
 * keeps a rocket price state that starts with three zero values. At construction it launches
 * FetchRocketPriceJob, which receives this view model. In onError, rocket price failures are
 * dropped and all other errors go to the base handling.
 */
package main.community.app.posts.rocket;

import checks.ArgChecks;

import pricing.RocketPrice;

import pricedata.PriceRepository;

import coroutines.BuildersKt;

import base.BaseViewModel;

import androidx.lifecycle.SavedStateHandle;

import flows.FlowKt;
import flows.MutableStateFlow;
import flows.StateFlow;

import navigation.AppConfig;

import rocketjobs.FetchRocketPriceJob;

import main.community.app.network.info.exception.InfoRocketPriceException;

public final class RocketDialogViewModel extends BaseViewModel {
    public final StateFlow postIdState;
    /**
     * rocketPriceState is the writable side; rocketPriceFlow wraps this same object as a read-only
     * StateFlow for observers.
     */
    public final MutableStateFlow rocketPriceState;
    public final StateFlow rocketPriceFlow;
    public final PriceRepository priceRepository;
    public final AppConfig featureNavigator;

    public RocketDialogViewModel(SavedStateHandle savedStateHandle, PriceRepository priceRepository, AppConfig featureNavigator) {
        ArgChecks.checkParameter("savedStateHandle", savedStateHandle);
        this.priceRepository = priceRepository;
        this.featureNavigator = featureNavigator;
        // Tied to the saved handle, so the post id survives process recreation and reads 0 when no
        // "postId" was saved.
        this.postIdState = savedStateHandle.getStateFlow("postId", 0);
        MutableStateFlow MutableStateFlow = FlowKt.MutableStateFlow(new RocketPrice(0.0, 0.0, 0.0));
        this.rocketPriceState = MutableStateFlow;
        this.rocketPriceFlow = new StateFlow(MutableStateFlow);
        // Launched last, after both price fields exist, because the job receives this view model.
        BuildersKt.launch(this, null, null, new FetchRocketPriceJob(this, null), 3);
    }

    @Override
    public final void onError(Throwable throwable) {
        ArgChecks.checkParameter("throwable", throwable);
        // An InfoRocketPriceException returns before super.onError, so no base error handling runs
        // for it.
        if (throwable instanceof InfoRocketPriceException) {
            return;
        }
        super.onError(throwable);
    }
}
