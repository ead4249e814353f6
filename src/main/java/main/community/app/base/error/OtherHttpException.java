/*
 * HttpProtocolException subtype with no extra state; the constructor passes cause, message, HTTP
 * code and URL straight to the base class.
 */
package main.community.app.base.error;

import retrofit2.HttpException;

public final class OtherHttpException extends HttpProtocolException {

    public OtherHttpException(HttpException cause,
                              String httpMessage,
                              int httpCode,
                              String url) {
        super(cause, httpMessage, httpCode, url);
    }
}
