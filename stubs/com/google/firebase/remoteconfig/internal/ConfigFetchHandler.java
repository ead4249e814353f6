// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.internal.ConfigFetchHandler): the fetch interval constant.
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {
    /** Twelve hours. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 12 * 60 * 60;

    private ConfigFetchHandler() {
    }
}
