/*
 * Keeps the URL for the Apple sign-in dialog and a host value. The URL must be present in saved
 * state under "url". The host starts as "appleid.apple.com", and appleLoader wraps that same
 * MutableState as read-only.
 */
package main.community.app.auth.social.apple.dialog;

import checks.ArgChecks;

import base.BaseViewModel;

import androidx.lifecycle.SavedStateHandle;

import streams.MutableState;
import streams.ReadOnlyState;
import streams.Streams;

import savedstate.SavedStates;

public final class AppleViewModel extends BaseViewModel {
    public final String url;
    public final MutableState appleHost;
    public final ReadOnlyState appleLoader;


    public AppleViewModel(SavedStateHandle savedStateHandle) {
        super();
        ArgChecks.checkNotNull("savedStateHandle", savedStateHandle);
        this.url = (String) SavedStates.requireValue(savedStateHandle, "url");
        this.appleHost = Streams.mutableState("appleid.apple.com");
        this.appleLoader = new ReadOnlyState(appleHost);
    }
}
