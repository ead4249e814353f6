package app.rx

import io.reactivex.Completable
import io.reactivex.Single
import logging.Logger

/**
 * Logs the failure of a backend call and passes the error on unchanged, so the subscriber still
 * receives it.
 */
fun <T> handleApiErrors(source: Single<T>): Single<T> =
    source.doOnError { error -> Logger.e(error, "API call failed") }

/**
 * [handleApiErrors] for calls that return no value.
 */
fun handleApiErrorsCompletable(source: Completable): Completable =
    source.doOnError { error -> Logger.e(error, "API call failed") }
