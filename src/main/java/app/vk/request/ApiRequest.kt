/*
 * Base for an API request that adds common query parameters, builds an ApiCall and runs it through
 * an ApiClient. execute writes lang, device_id, an optional external_device_id and v into params.
 * It then passes them, with the method name and the secure and auth flags, to the builder, and
 * hands itself to the client as the ResponseParser. parse turns the raw reply into JSON and
 * delegates to parseResponse.
 */
package app.vk.request

import app.vk.api.ApiCall
import app.vk.api.ApiClient
import app.vk.api.ApiConfig
import app.vk.api.ResponseParser
import app.vk.command.ApiRequestBase
import com.vk.api.sdk.exceptions.VKApiException
import com.vk.api.sdk.exceptions.VKApiExecutionException
import java.io.IOException
import org.json.JSONObject

open class ApiRequest<T>(
        private var method: String,
        private val apiVersion: String? = null
) : ApiRequestBase<T>(), ResponseParser<T> {

    @Volatile
    private var useSecure: Boolean = false

    @Volatile
    private var sendAuth: Boolean = false

    /**
     * Insertion-ordered; execute overwrites any caller-set value under the same keys.
     */
    val params = LinkedHashMap<String, String>()

    @Throws(VKApiException::class)
    override fun parse(response: String): T {
        try {
            return parseResponse(JSONObject(response))
        } catch (e: Throwable) {
            // Any failure, including invalid JSON or the default parseResponse's exception, is
            // rethrown as an execution error with code -2 and the method name in its message.
            throw VKApiExecutionException(-2, method, true, "[$method] ${e.localizedMessage}")
        }
    }

    @Throws(InterruptedException::class, IOException::class, VKApiException::class)
    override fun execute(manager: ApiClient): T {
        val config = manager.config
        // A version given to the constructor takes priority over the config default; the same
        // value goes into params and the builder.
        val v = apiVersion ?: config.defaultApiVersion
        params["lang"] = config.language
        params["device_id"] = config.deviceId.value
        config.externalDeviceId.value?.let { params["external_device_id"] = it }
        params["v"] = v

        val call = createRequestBuilder(config)
                .params(params)
                .method(method)
                .apiVersion(v)
                .sendAuth(sendAuth)
                .useSecure(useSecure)
                .build()

        return manager.call(call, this)
    }

    protected open fun createRequestBuilder(config: ApiConfig): ApiCall.Builder {
        return ApiCall.Builder()
    }

    @Throws(Exception::class)
    open fun parseResponse(r: JSONObject): T = throw NullPointerException()

    companion object

}
