/*
 * A distinct catchable type for this server error; it holds no extra fields and passes all four
 * arguments to HttpProtocolException.
 */
package main.community.app.base.error;

import retrofit2.HttpException;

public final class PromoSumTooBigException extends HttpProtocolException {

    public PromoSumTooBigException(HttpException cause,
                                   String httpMessage,
                                   int httpCode,
                                   String url) {
        super(cause, httpMessage, httpCode, url);
    }
}
