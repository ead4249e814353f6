/*
 * Keeps the search screen's query text and selected tab as mutable state, starting at an empty
 * string and tab 0, and exposes the query through a read-only wrapper. When the lifecycle callback
 * a fires, it reports the currently selected tab to analytics.
 */
package main.community.app.explore.search;

import analytics.AnalyticsService;

import checks.ArgChecks;

import interactors.SearchInteractor;

import base.BaseViewModel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.k;

import db.Flows;
import db.MutableState;
import db.ReadOnlyState;

import config.AppConfig;

public final class SearchViewModel extends BaseViewModel implements k {
    public final AnalyticsService analyticsService;
    public final AppConfig resourceProvider;
    public final MutableState searchQuery;
    public final ReadOnlyState searchQueryFlow;
    public final SearchInteractor searchInteractor;
    public final MutableState selectedTab;

    public SearchViewModel(SearchInteractor searchInteractor, AnalyticsService analyticsService, AppConfig appConfig) {
        ArgChecks.checkParameter("searchInteractor", searchInteractor);
        ArgChecks.checkParameter("analyticsService", analyticsService);
        this.searchInteractor = searchInteractor;
        this.analyticsService = analyticsService;
        this.resourceProvider = appConfig;
        MutableState query = Flows.mutableState("");
        this.searchQuery = query;
        // The wrapper is built around the same state object as searchQuery, not a separate copy
        // made here.
        this.searchQueryFlow = new ReadOnlyState(query);
        MutableState tab = Flows.mutableState(0);
        this.selectedTab = tab;
    }

    /**
     * The owner must be non-null; each call tracks whatever tab is selected at that moment.
     */
    @Override
    public final void a(LifecycleOwner lifecycleOwner) {
        ArgChecks.checkParameter("owner", lifecycleOwner);
        trackSearchTab();
    }

    // Tab 0 is tags, 1 is users, 2 is posts.
    public final void trackSearchTab() {
        String str;
        // For example, a selected tab of 1 sends search_users; any value other than 0, 1 or 2
        // returns without tracking anything.
        int intValue = ((Number) this.selectedTab.getValue()).intValue();
        if (intValue != 0) {
            if (intValue != 1) {
                if (intValue != 2) {
                    return;
                } else {
                    str = "search_posts";
                }
            } else {
                str = "search_users";
            }
        } else {
            str = "search_tags";
        }
        this.analyticsService.tracker.track(str);
    }
}
