/*
 * Gives this server error its own catchable type; the constructor adds no fields and forwards
 * cause, message, code and URL to HttpProtocolException.
 */
package main.community.app.base.error;

import retrofit2.HttpException;

public final class UserAccountBlockedException extends HttpProtocolException {

    public UserAccountBlockedException(HttpException cause,
                                       String httpMessage,
                                       int httpCode,
                                       String url) {
        super(cause, httpMessage, httpCode, url);
    }
}
