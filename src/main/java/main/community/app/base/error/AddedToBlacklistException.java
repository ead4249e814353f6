/*
 * Marks one server error with its own type; the constructor only forwards the Retrofit cause,
 * message, HTTP code and URL to HttpProtocolException.
 */
package main.community.app.base.error;

import retrofit2.HttpException;

public final class AddedToBlacklistException extends HttpProtocolException {

    public AddedToBlacklistException(HttpException cause,
                                     String httpMessage,
                                     int httpCode,
                                     String url) {
        super(cause, httpMessage, httpCode, url);
    }
}
