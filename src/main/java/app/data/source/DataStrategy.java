package app.data.source;

/**
 * Strategy to determine where data should be taken
 */
public enum DataStrategy {
    /**
     * Use cache first and then request new data from server
     */
    CACHE,
    /**
     * Request new data from server, falling back to cache on error
     */
    SERVER,
    /**
     * Request new data from server; cache is used only on a 'NOT MODIFIED' answer
     */
    ONLY_ACTUAL,
    /**
     * CACHE when not connected to the network, otherwise SERVER
     */
    AUTO;

    /**
     * Public and mutable, so reassigning it changes every later hybridQueryWithSimpleCache and hybridQueryWithSimpleCacheSingle
     * call.
     */
    public static DataStrategy DEFAULT_DATA_STRATEGY = SERVER;
}
