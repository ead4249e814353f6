/*
 * Runs an API call through the chain and, when it fails with a VKApiExecutionException, lets the
 * client's validation handler answer before the call is tried again. Each error goes to one of
 * three handler flows or to the handler's fallback. A flow that returns normally leads to another
 * attempt, and one that throws ends the call with that exception. The handler's answers come back
 * through callbacks and are awaited on the calling thread.
 */
package app.vk.validation

import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.VKApiValidationHandler
import com.vk.api.sdk.exceptions.VKApiException
import com.vk.api.sdk.exceptions.VKApiExecutionException
import java.util.concurrent.CountDownLatch

class ValidationRetry<T>(manager: VKApiManager,
                         retryLimit: Int,
                         private val chain: ApiChain<T>) : RetryCall<T>(manager, retryLimit) {

    override fun a(args: ApiCall): T {
        // one initial attempt plus up to retryLimit attempts after the error was handled
        for (attempt in 0..retryLimit) {
            try {
                return chain.a(args)
            } catch (e: VKApiExecutionException) {
                // Returning normally here leads to the next attempt, while a throw from here
                // leaves the loop and the method.
                handleApiError(e, args)
            }
        }
        // This is reached only when every attempt failed and each error was handled without
        // throwing; for example, a retryLimit of 2 gives three failed calls before it.
        throw VKApiException("Can't confirm validation due to retry limit!")
    }

    private fun handleApiError(e: VKApiExecutionException, apiCall: ApiCall) {
        // The first check that holds picks the flow. If none holds, the handler's c method takes
        // the error, and a missing handler or a null answer rethrows e.
        when {
            e.j() -> retryWithCaptcha(e, apiCall)
            e.q() -> retryAfterValidation(e)
            e.o() -> retryAfterConfirm(e, apiCall)
            else -> client.validationHandler?.c(e, client) ?: throw e
        }
    }

    private fun retryWithCaptcha(e: VKApiExecutionException, apiCall: ApiCall) {
        val sid = e.c()
        // With no handler or no answer, the original error is rethrown; otherwise the captcha data
        // is written into the call before the loop retries.
        val captcha = awaitHandlerResult(sid, client.validationHandler, VKApiValidationHandler::handleCaptcha) ?: throw e
        apiCall.f(e.d())
        apiCall.e(captcha)
    }

    private fun retryAfterValidation(e: VKApiExecutionException) {
        // A null result is passed on as well, and applyValidationResult decides whether to
        // rethrow.
        val res = awaitHandlerResult(e.i(), client.validationHandler, VKApiValidationHandler::handleValidation)
        applyValidationResult(res, e)
    }

    private fun retryAfterConfirm(e: VKApiExecutionException, apiCall: ApiCall) {
        val confirmed = awaitHandlerResult(e.h(), client.validationHandler, VKApiValidationHandler::handleConfirm) ?: throw e
        // A refusal ends the call with the original error.
        if (confirmed == false) {
            throw e
        }
        apiCall.g(confirmed)
    }

    // blocks until the handler has answered through the callback
    protected fun <T, H> awaitHandlerResult(extra: String, o: H?, handlerMethod: H.(String, VKApiValidationHandler.Callback<T>) -> Unit): T? {
        // Without a handler there is nothing to wait for, so null is returned at once and the
        // callers treat that as no answer.
        o ?: return null
        val latch = CountDownLatch(1)
        val callback = VKApiValidationHandler.Callback<T>(latch)
        handlerMethod.invoke(o, extra, callback)
        latch.await()
        return callback.b()
    }

    protected fun applyValidationResult(result: VKApiValidationHandler.Credentials?, ex: VKApiExecutionException) {
        when {
            // EMPTY skips every update, so the loop simply retries. A null result, or one whose
            // d() is false, rethrows ex; otherwise its values are handed to the client before the
            // retry.
            result != VKApiValidationHandler.Credentials.EMPTY -> {
                if (result == null || !result.d()) {
                    throw ex
                }

                client.k(result.c()!!, result.b())
            }
        }
    }

}
