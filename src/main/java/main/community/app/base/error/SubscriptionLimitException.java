/*
 * HttpProtocolException subtype for one server error; its constructor only forwards the cause,
 * HTTP message, HTTP code and URL.
 */
package main.community.app.base.error;

import retrofit2.HttpException;

public final class SubscriptionLimitException extends HttpProtocolException {

    public SubscriptionLimitException(HttpException cause,
                                      String httpMessage,
                                      int httpCode,
                                      String url) {
        super(cause, httpMessage, httpCode, url);
    }
}
