package app.calladapter

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.lang.reflect.Type

/**
 * Call adapter of the Retrofit APIs: builds the RxJava 2 streams (Observable, Single, Completable,
 * Maybe) and hands every error of a call to [onError], so the app gets its own exceptions instead
 * of Retrofit's.
 */
abstract class CallAdapterFactory : CallAdapter.Factory() {

    private val rxJava2CallAdapterFactory = RxJava2CallAdapterFactory.create()

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        @Suppress("UNCHECKED_CAST")
        val rxCallAdapter = rxJava2CallAdapterFactory.get(returnType, annotations, retrofit)
                as CallAdapter<Any, Any>? ?: return null
        return ResultCallAdapter(rxCallAdapter)
    }

    /** Maps an error of a call: an [HttpException] goes to [onHttpException], others to [onOtherError]. */
    protected fun onError(e: Throwable): Throwable =
        if (e is HttpException) onHttpException(e) else onOtherError(e)

    abstract fun onHttpException(e: HttpException): Throwable

    open fun onOtherError(e: Throwable): Throwable = e

    private inner class ResultCallAdapter(
        private val rxCallAdapter: CallAdapter<Any, Any>
    ) : CallAdapter<Any, Any> {

        override fun responseType(): Type = rxCallAdapter.responseType()

        override fun adapt(call: Call<Any>): Any {
            return when (val stream = rxCallAdapter.adapt(call)) {
                is Observable<*> -> stream.onErrorResumeNext { e: Throwable -> Observable.error(onError(e)) }
                is Single<*> -> stream.onErrorResumeNext { e: Throwable -> Single.error(onError(e)) }
                is Completable -> stream.onErrorResumeNext { e: Throwable -> Completable.error(onError(e)) }
                is Maybe<*> -> stream.onErrorResumeNext { e: Throwable -> Maybe.error(onError(e)) }
                else -> stream
            }
        }
    }
}
