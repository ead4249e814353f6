package app.data.source;

import connection.ConnectionProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import logging.Logger;

import ru.surfstudio.android.network.error.NotModifiedException;
import ru.surfstudio.android.rx.extension.FunctionSafe;

/**
 * Helper class for accessing cacheable data
 */
public class CachedDataLoader {

    private ConnectionProvider networkState;

    public CachedDataLoader(ConnectionProvider networkState) {
        this.networkState = networkState;
    }

    /**
     * fromCache is checked first; ONLY_ACTUAL never sets it, so its two flags never conflict.
     */
    private <T> Observable<T> selectSource(boolean fromCache, boolean ignoreCache, Observable<T> cache, Observable<T> server) {
        if (fromCache) {
            // The cached value is emitted first; afterwards NotModifiedException just completes
            // the stream, but other server errors still reach the subscriber.
            return Observable.concat(
                    cache,
                    server.onErrorResumeNext((Throwable error) -> onAutoError(error))
            );
        }

        if (ignoreCache) {
            // Cache is used only on NotModifiedException; any other error passes on with nothing
            // from cache.
            return server.onErrorResumeNext((Throwable error) -> fallbackIfNotModified(cache, error));
        }

        // On any server error the cached value is emitted first, then the stream completes for
        // NotModifiedException or fails with the original error.
        return server.onErrorResumeNext((Throwable error) -> mergeOnError(cache, error));
    }

    private <T> ObservableSource<T> onAutoError(Throwable error) throws Exception {
        return notModifiedOrError(error);
    }

    private static <T> ObservableSource<T> fallbackIfNotModified(Observable<T> cache, Throwable error) throws Exception {
        return error instanceof NotModifiedException
                ? cache
                : Observable.error(error);
    }

    private <T> ObservableSource<T> mergeOnError(Observable<T> cache, Throwable error) throws Exception {
        return Observable.concat(cache, notModifiedOrError(error));
    }

    private static <T> Observable<T> resolveSingle(FunctionSafe<Integer, Single<T>> func, Integer limit) {
        return func.apply(limit).toObservable();
    }

    /**
     * Tags initial-source failures so onErrorFallback can tell them apart from server errors.
     */
    private <T> ObservableSource<T> wrapError(Throwable error) throws Exception {
        return Observable.error(new CacheException(error));
    }

    private <T> ObservableSource<T> requestWithStrategy(DataStrategy strategy, FunctionSafe<Integer, Observable<T>> func, T cachedValue) throws Exception {
        // Connectivity is read per cached value, not once; AUTO offline acts like CACHE and online
        // like SERVER.
        return selectSource(
                strategy == DataStrategy.AUTO ? !networkState.isConnected() : strategy == DataStrategy.CACHE,
                strategy == DataStrategy.ONLY_ACTUAL,
                Observable.just(cachedValue),
                func.apply(1)
        );
    }

    private <T> ObservableSource<T> onErrorFallback(FunctionSafe<Integer, Observable<T>> func, Throwable error) throws Exception {
        // Only CacheException is recovered, by switching to func.apply(2); all other errors pass
        // through unchanged.
        return recoverFromCache(error, func.apply(2));
    }

    private <T> Observable<T> recoverFromCache(Throwable error, Observable<T> cache) {
        if (error instanceof CacheException) {
            Logger.e(error.getCause(), "Error when getting data from cache");
            return cache;
        }
        return Observable.error(error);
    }

    private <T> Observable<T> notModifiedOrError(Throwable error) {
        return error instanceof NotModifiedException
                ? Observable.empty()
                : Observable.error(error);
    }

    /**
     * Loads cacheable data depending on strategy
     *
     * @param strategy  Strategy to be used
     * @param source    Source of data
     * @param fetchFunc Function creating the data request
     * @param <T>       Type of data
     * @return Observable with data
     */
    protected <T> Observable<T> loadWithCache(DataStrategy strategy, Observable<T> source, FunctionSafe<Integer, Observable<T>> fetchFunc) {
        // wrapError must come before flatMap, so only source failures become CacheException. An
        // empty source makes no server request, and each source value triggers its own request.
        return source
                .onErrorResumeNext((Throwable error) -> wrapError(error))
                .flatMap((data) -> requestWithStrategy(strategy, fetchFunc, data))
                .onErrorResumeNext((Throwable error) -> onErrorFallback(fetchFunc, error));
    }

    /**
     * Loads cacheable {@link Single} depending on strategy
     *
     * @param strategy  Strategy to be used
     * @param source    Source of data
     * @param fetchFunc Function creating the data request
     * @param <T>       Type of data
     * @return Observable with data
     */
    protected <T> Observable<T> hybridQuery(DataStrategy strategy,
                                                  Single<T> source,
                                                  FunctionSafe<Integer, Single<T>> fetchFunc) {
        return loadWithCache(
                strategy,
                source.toObservable(),
                (integer) -> resolveSingle(fetchFunc, integer)
        );
    }

    /**
     * Loads cacheable data, with {@link DataStrategy#DEFAULT_DATA_STRATEGY}
     *
     * @param fetchFunc fetching function
     * @param <T>       generic type of resulting Observable
     * @return resulting Observable
     */
    protected <T> Observable<T> hybridQueryWithSimpleCache(FunctionSafe<Integer, Observable<T>> fetchFunc) {
        return loadWithStrategy(DataStrategy.DEFAULT_DATA_STRATEGY, fetchFunc);
    }

    /**
     * Loads cacheable data depending on strategy
     *
     * @param strategy  Strategy to be used
     * @param fetchFunc Function creating the data request
     * @param <T>       Type of data
     * @return Observable with data
     */
    protected <T> Observable<T> loadWithStrategy(DataStrategy strategy, FunctionSafe<Integer, Observable<T>> fetchFunc) {
        // fetchFunc receives 3 here, 1 per strategy request and 2 for recovery, so it must accept
        // all three.
        return loadWithCache(
                strategy,
                fetchFunc.apply(3),
                fetchFunc
        );
    }

    /**
     * Loads cacheable {@link Single}, with {@link DataStrategy#DEFAULT_DATA_STRATEGY}
     *
     * @param fetchFunc Function creating the data request
     * @param <T>       Type of data
     */
    protected <T> Observable<T> hybridQueryWithSimpleCacheSingle(FunctionSafe<Integer, Single<T>> fetchFunc) {
        return loadSingleWithStrategy(DataStrategy.DEFAULT_DATA_STRATEGY, fetchFunc);
    }

    /**
     * Loads cacheable {@link Single} depending on strategy
     *
     * @param strategy  Strategy to be used
     * @param fetchFunc Function creating the data request
     * @param <T>       Type of data
     */
    protected <T> Observable<T> loadSingleWithStrategy(DataStrategy strategy,
                                                     FunctionSafe<Integer, Single<T>> fetchFunc) {
        return hybridQuery(
                strategy,
                fetchFunc.apply(3),
                fetchFunc
        );
    }

    /**
     * recoverFromCache logs this exception's cause, not the wrapper.
     */
    private class CacheException extends Exception {

        CacheException(Throwable throwable) {
            super(throwable);
        }
    }

}
