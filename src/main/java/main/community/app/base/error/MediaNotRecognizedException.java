/*
 * Gives this server error its own catchable type; the constructor passes the Retrofit cause, HTTP
 * message, code and URL to HttpProtocolException unchanged.
 */
package main.community.app.base.error;

import retrofit2.HttpException;

public final class MediaNotRecognizedException extends HttpProtocolException {

    public MediaNotRecognizedException(HttpException cause,
                                       String httpMessage,
                                       int httpCode,
                                       String url) {
        super(cause, httpMessage, httpCode, url);
    }
}
