package reactive

import android.content.Context
import app.cache.CacheInterceptor
import app.cache.Dispatcher
import app.cache.SimpleCacheFactory
import app.cache3.RequestConfig
import app.formatting.ReactiveStream
import app.nameformat.RawNameFormatter

/**
 * Bindings of the response caches: the simple HTTP cache and the naming of the file caches.
 */
class ReactiveModule {

    fun createDispatcher(requestConfig: RequestConfig): Dispatcher = Dispatcher(requestConfig)

    fun simpleCache(context: Context, dispatcher: Dispatcher): SimpleCacheFactory =
        SimpleCacheFactory(context, dispatcher)

    fun cacheInterceptor(simpleCache: SimpleCacheFactory, dispatcher: Dispatcher): CacheInterceptor =
        CacheInterceptor(simpleCache, dispatcher)

    fun reactiveStream(): ReactiveStream = RawNameFormatter()
}
