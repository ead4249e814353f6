/*
 * A separate HttpProtocolException subtype that callers can catch by type; its constructor hands
 * all four arguments straight to the base class.
 */
package main.community.app.base.error;

import retrofit2.HttpException;

public final class AccountNotFoundException extends HttpProtocolException {

    public AccountNotFoundException(HttpException cause,
                                    String httpMessage,
                                    int httpCode,
                                    String url) {
        super(cause, httpMessage, httpCode, url);
    }
}
