/*
 * A distinct type for one server error; the constructor forwards the Retrofit cause, HTTP message,
 * HTTP code and URL to HttpProtocolException unchanged.
 */
package main.community.app.base.error;

import retrofit2.HttpException;

public final class CommissionChangedException extends HttpProtocolException {

    public CommissionChangedException(HttpException cause,
                                      String httpMessage,
                                      int httpCode,
                                      String url) {
        super(cause, httpMessage, httpCode, url);
    }
}
