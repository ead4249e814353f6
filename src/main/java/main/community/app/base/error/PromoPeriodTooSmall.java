/*
 * Typed HttpProtocolException with no state of its own; the constructor passes cause, message,
 * code and URL through to the base.
 */
package main.community.app.base.error;

import retrofit2.HttpException;

public final class PromoPeriodTooSmall extends HttpProtocolException {

    public PromoPeriodTooSmall(HttpException cause,
                               String httpMessage,
                               int httpCode,
                               String url) {
        super(cause, httpMessage, httpCode, url);
    }
}
