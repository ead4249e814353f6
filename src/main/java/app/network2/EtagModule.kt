/*
 * Builds the ETag chain by hand: a context yields an EtagCache over the provided storage, which
 * backs an EtagStorage, which the EtagInterceptor uses, so callers must create them in that order.
 */
package app.network2

import android.content.Context
import app.etag.EtagInterceptor
import app.etagcache.EtagCache
import app.etagcache.EtagStorage
import app.storage.StorageProvider

class EtagModule {

    fun provideEtagInterceptor(etagStorage: EtagStorage): EtagInterceptor {
        return EtagInterceptor(etagStorage)
    }

    fun provideEtagStorage(etagCache: EtagCache): EtagStorage {
        return EtagStorage(etagCache)
    }

    fun provideEtagCache(context: Context): EtagCache {
        return EtagCache(StorageProvider.provide(context))
    }
}
