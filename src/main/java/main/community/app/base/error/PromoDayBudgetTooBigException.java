/*
 * Gives this server error its own type for catching; the constructor adds no fields and forwards
 * cause, message, code and URL to HttpProtocolException.
 */
package main.community.app.base.error;

import retrofit2.HttpException;

public final class PromoDayBudgetTooBigException extends HttpProtocolException {

    public PromoDayBudgetTooBigException(HttpException cause,
                                         String httpMessage,
                                         int httpCode,
                                         String url) {
        super(cause, httpMessage, httpCode, url);
    }
}
