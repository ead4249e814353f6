/*
 * HttpProtocolException subtype for one server error; the constructor forwards the Retrofit cause,
 * HTTP message, code and URL without changes.
 */
package main.community.app.base.error;

import retrofit2.HttpException;

public final class PromoSpentBiggerException extends HttpProtocolException {

    public PromoSpentBiggerException(HttpException cause,
                                     String httpMessage,
                                     int httpCode,
                                     String url) {
        super(cause, httpMessage, httpCode, url);
    }
}
