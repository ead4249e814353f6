package app.cache

import app.cache3.RequestConfig
import httpcache.CacheConfig
import okhttp3.Request

/**
 * Finds the simple-cache entry of a request among the [RequestConfig] entries, by method and path.
 */
class Dispatcher(private val requestConfig: RequestConfig) {

    private val matchers: List<Pair<Regex, CacheConfig>> = requestConfig.configs.map { config ->
        Regex(config.path.split('/').joinToString("/") { segment ->
            if (segment.startsWith("{") && segment.endsWith("}")) "[^/]+" else Regex.escape(segment)
        }) to config
    }

    /** The entry of the request, null when its response is not cached. */
    fun findConfig(request: Request): CacheConfig? {
        val path = request.url.encodedPath.trim('/')
        return matchers.firstOrNull { (regex, config) ->
            config.method.equals(request.method, ignoreCase = true) && regex.matches(path)
        }?.second
    }
}
