/*
 * Lets callers catch this server error by type; it extends HttpProtocolException and forwards the
 * Retrofit cause, HTTP message, code and URL.
 */
package main.community.app.base.error;

import retrofit2.HttpException;

public final class SocialNetworkEmptyException extends HttpProtocolException {

    public SocialNetworkEmptyException(HttpException cause,
                                       String httpMessage,
                                       int httpCode,
                                       String url) {
        super(cause, httpMessage, httpCode, url);
    }
}
