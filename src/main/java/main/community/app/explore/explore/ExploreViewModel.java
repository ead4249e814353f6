/*
 * Builds the explore screen's state while it is constructed. It checks its dependencies, then
 * turns three boost lists (promoted, favorite, recommended) into state flows tied to this view
 * model. It then assembles a paging flow from a filter, a flow factory and a loader, converts it
 * to state with a prepared initial value and caches it here. Only the analytics screen name and
 * the interactor are kept in fields.
 */
package main.community.app.explore.explore;

import startup.TaskWrapper;

import defaults.NoOpTransform;

import exploreflow.ExploreFlowFactory;

import checks.ArgChecks;

import interactors.SearchInteractor;

import session.PagingKeyInteractor;
import session.SessionChangedInteractor;

import base.BaseViewModel;

import db.Flows;
import db.SharingMode;
import db.ViewModelScope;

import config.AppConfig;

import loading.ExploreDefaults;
import loading.ExploreFilter;
import loading.ExploreFlow;
import loading.ExploreLoader;
import loading.ExploreParams;
import loading.ExploreSource;
import loading.ViewModelExtensions;

import storage.BoostDao;

import navigation.FeatureNavigator;

import wrappers.FlowWrapper;

public final class ExploreViewModel extends BaseViewModel {
    public final String analyticsScreen;
    public final SearchInteractor exploreInteractor;

    public ExploreViewModel(PagingKeyInteractor pagingKeyInteractor, SessionChangedInteractor sessionChangedInteractor, SearchInteractor searchInteractor, AppConfig appConfig, FeatureNavigator featureNavigator) {
        ArgChecks.checkParameter("pagingKeyInteractor", pagingKeyInteractor);
        ArgChecks.checkParameter("sessionChangedInteractor", sessionChangedInteractor);
        ArgChecks.checkParameter("exploreInteractor", searchInteractor);
        ArgChecks.checkParameter("featureNavigator", featureNavigator);
        this.exploreInteractor = searchInteractor;
        this.analyticsScreen = "explore";
        // The boost lists come from the DAO held by the search interactor's auth interactor.
        auth.AuthInteractor authInteractor = searchInteractor.authInteractor;
        authInteractor.getClass();
        // Starts collecting the promoted, favorite and recommended lists in this view model's scope.
        FlowWrapper promoted = ((BoostDao) authInteractor.boostDao).query("promoted");
        // The same sharing mode and empty initial value are reused for all three boost lists and
        // for the paging flow.
        SharingMode sharingMode = ViewModelScope.sharingStarted;
        NoOpTransform initialValue = NoOpTransform.INSTANCE;
        Flows.stateIn(promoted, this, sharingMode, initialValue);
        authInteractor.getClass();
        Flows.stateIn(((BoostDao) authInteractor.boostDao).query("favorite"), this, sharingMode, initialValue);
        authInteractor.getClass();
        Flows.stateIn(((BoostDao) authInteractor.boostDao).query("recommended"), this, sharingMode, initialValue);
        ExploreFilter exploreFilter = new ExploreFilter();
        ExploreFlowFactory exploreFlowFactory = new ExploreFlowFactory(pagingKeyInteractor, searchInteractor, sessionChangedInteractor);
        // The loader is given this view model wrapped in a TaskWrapper.
        TaskWrapper taskWrapper = new TaskWrapper(2, this);
        ExploreLoader exploreLoader = new ExploreLoader(taskWrapper, null);
        ExploreFlow exploreFlow = new ExploreFlow(exploreLoader, null, exploreFilter, exploreFlowFactory);
        Object initialParams = ExploreParams.INITIAL;
        FlowWrapper sourceWrapper = new FlowWrapper(2, new ExploreSource());
        // The initial state bundles a fresh ExploreSource with the INITIAL, FALLBACK and DEFAULT
        // values; it is what the state holds before the paging flow emits.
        ExploreParams exploreParams = new ExploreParams(sourceWrapper, ExploreParams.INITIAL, ExploreParams.FALLBACK, ExploreDefaults.DEFAULT);
        // The state flow is cached in this view model through cacheIn; the returned value is not
        // stored in a field.
        ViewModelExtensions.cacheIn(Flows.stateIn(exploreFlow.flow, this, sharingMode, exploreParams), this);
    }
}
