/*
 * Typed HttpProtocolException with no fields of its own; the constructor passes the cause,
 * message, code and URL through to the base.
 */
package main.community.app.base.error;

import retrofit2.HttpException;

public final class DorviVanException extends HttpProtocolException {

    public DorviVanException(HttpException cause,
                                   String httpMessage,
                                   int httpCode,
                                   String url) {
        super(cause, httpMessage, httpCode, url);
    }
}
