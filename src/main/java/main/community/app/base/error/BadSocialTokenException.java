/*
 * Lets callers catch this server error by type; it adds nothing to HttpProtocolException and
 * passes all four constructor arguments through.
 */
package main.community.app.base.error;

import retrofit2.HttpException;

public final class BadSocialTokenException extends HttpProtocolException {

    public BadSocialTokenException(HttpException cause,
                                   String httpMessage,
                                   int httpCode,
                                   String url) {
        super(cause, httpMessage, httpCode, url);
    }
}
