/*
 * A typed server error built on HttpProtocolException; the constructor only forwards the cause,
 * HTTP message, HTTP code and URL it receives.
 */
package main.community.app.base.error;

import retrofit2.HttpException;

public final class CantEditPostDueTimeException extends HttpProtocolException {

    public CantEditPostDueTimeException(HttpException cause,
                                   String httpMessage,
                                   int httpCode,
                                   String url) {
        super(cause, httpMessage, httpCode, url);
    }
}
