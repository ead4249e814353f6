/*
 * Typed HttpProtocolException with no extra state; the constructor passes cause, message, code and
 * URL straight to the base.
 */
package main.community.app.base.error;

import retrofit2.HttpException;

public final class UserBlockedException extends HttpProtocolException {

    public UserBlockedException(HttpException cause,
                                String httpMessage,
                                int httpCode,
                                String url) {
        super(cause, httpMessage, httpCode, url);
    }
}
