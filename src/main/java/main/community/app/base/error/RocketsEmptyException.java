/*
 * Typed server error with no fields of its own; the constructor hands cause, message, code and URL
 * to HttpProtocolException.
 */
package main.community.app.base.error;

import retrofit2.HttpException;

public final class RocketsEmptyException extends HttpProtocolException {

    public RocketsEmptyException(HttpException cause,
                                 String httpMessage,
                                 int httpCode,
                                 String url) {
        super(cause, httpMessage, httpCode, url);
    }
}
