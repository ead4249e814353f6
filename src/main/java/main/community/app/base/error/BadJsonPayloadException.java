/*
 * Distinct HttpProtocolException subtype with no fields of its own; its constructor forwards the
 * Retrofit cause, HTTP message, code and URL.
 */
package main.community.app.base.error;

import retrofit2.HttpException;

public final class BadJsonPayloadException extends HttpProtocolException {

    public BadJsonPayloadException(HttpException cause,
                                   String httpMessage,
                                   int httpCode,
                                   String url) {
        super(cause, httpMessage, httpCode, url);
    }
}
