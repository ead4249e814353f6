/*
 * Carries two fetch settings built through a nested builder, which starts from defaults and copies
 * its values into a new instance on build.
 */
package app.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public class FetchConfigSettings {

    private final long fetchTimeout;
    private final long minimumFetchInterval;

    /**
     * Values are copied at build time, so later setter calls on the same builder do not change an
     * instance already built.
     */
    private FetchConfigSettings(FetchConfigSettingsBuilder builder) {

        fetchTimeout            = builder.fetchTimeout;
        minimumFetchInterval    = builder.minimumFetchInterval;
    }

    public static class FetchConfigSettingsBuilder {

        private long fetchTimeout               = 60;
        /**
         * Defaults to the Firebase Remote Config fetch handler's minimum-interval constant, which
         * is given in seconds.
         */
        private long minimumFetchInterval       = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;


        public FetchConfigSettings build() {
            return new FetchConfigSettings(this);
        }

        public FetchConfigSettingsBuilder setMinimumFetchInterval(final long minimumInterval) {

            // Zero is accepted; any negative value, for example -5, throws with that value in the
            // message and leaves the builder unchanged.
            if( minimumInterval < 0 ) {
                throw new IllegalArgumentException(
                        "Minimum interval between fetches has to be a non-negative number. "
                                + minimumInterval
                                + " is an invalid argument");
            }

            minimumFetchInterval = minimumInterval;
            return this;
        }
    }

    public long getFetchTimeout() {
        return fetchTimeout;
    }

    public long getMinimumFetchInterval() {
        return minimumFetchInterval;
    }

}
