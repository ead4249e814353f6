/*
 * HttpProtocolException subtype adding no state; its constructor hands the Retrofit cause, HTTP
 * message, code and URL to the base class.
 */
package main.community.app.base.error;

import retrofit2.HttpException;

public final class NoMoneyNoHoneyException extends HttpProtocolException {

    public NoMoneyNoHoneyException(HttpException cause,
                                   String httpMessage,
                                   int httpCode,
                                   String url) {
        super(cause, httpMessage, httpCode, url);
    }
}
