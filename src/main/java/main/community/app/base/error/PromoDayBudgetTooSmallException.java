/*
 * A distinct HttpProtocolException subtype for one server error; its constructor hands the
 * Retrofit cause, HTTP message, HTTP code and URL to the base unchanged.
 */
package main.community.app.base.error;

import retrofit2.HttpException;

public final class PromoDayBudgetTooSmallException extends HttpProtocolException {

    public PromoDayBudgetTooSmallException(HttpException cause,
                                           String httpMessage,
                                           int httpCode,
                                           String url) {
        super(cause, httpMessage, httpCode, url);
    }
}
