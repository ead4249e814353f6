/*
 * Builds the video playback choices once, at construction: one PlaybackOption each for
 * PlaybackMode ALWAYS, WIFI_ONLY and NEVER, in that order. Each option is marked selected when it
 * equals the interactor's current playback mode. The list is held in optionsState and exposed
 * read-only through optionsFlow.
 */
package main.community.app.user.settings_video_playback;

import Ba.Lists;

import Pa.ArgChecks;

import Se.PlayerSettingsInteractor;

import ad.BaseViewModel;

import db.ReadOnlyStateFlow;
import db.MutableStateFlow;
import db.StateFlows;

import fg.PlaybackMode;

import h6.AppConfig;

import hc.PlaybackOption;

import java.util.List;

public final class VideoPlaybackViewModel extends BaseViewModel {
    public final PlayerSettingsInteractor playerSettingsInteractor;
    public final AppConfig resourceProvider;
    public final MutableStateFlow optionsState;
    public final ReadOnlyStateFlow optionsFlow;

    public VideoPlaybackViewModel(PlayerSettingsInteractor playerSettingsInteractor, AppConfig resourceProvider) {
        ArgChecks.checkParameter("playerSettingsInteractor", playerSettingsInteractor);
        this.playerSettingsInteractor = playerSettingsInteractor;
        this.resourceProvider = resourceProvider;
        PlaybackMode always = PlaybackMode.ALWAYS;
        // getPlaybackMode is read separately for each option. For a stored mode of WIFI_ONLY the
        // flags come out false, true, false. If the mode matches none of the three, no option is
        // selected.
        PlaybackOption alwaysOption = new PlaybackOption(always, 2131952834, playerSettingsInteractor.getPlaybackMode() == always);
        PlaybackMode wifiOnly = PlaybackMode.WIFI_ONLY;
        boolean wifiSelected = playerSettingsInteractor.getPlaybackMode() == wifiOnly;
        PlaybackOption wifiOnlyOption = new PlaybackOption(wifiOnly, 2131952838, wifiSelected);
        PlaybackMode never = PlaybackMode.NEVER;
        boolean neverSelected = playerSettingsInteractor.getPlaybackMode() == never;
        List options = Lists.listOf(new PlaybackOption[]{alwaysOption, wifiOnlyOption, new PlaybackOption(never, 2131952835, neverSelected)});
        this.optionsState = StateFlows.create(options);
        this.optionsFlow = new ReadOnlyStateFlow(this.optionsState);
    }
}
