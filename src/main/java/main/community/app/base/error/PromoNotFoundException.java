/*
 * Lets callers catch this server error by type; it adds nothing to HttpProtocolException and
 * forwards all four constructor arguments.
 */
package main.community.app.base.error;

import retrofit2.HttpException;

public final class PromoNotFoundException extends HttpProtocolException {

    public PromoNotFoundException(HttpException cause,
                                  String httpMessage,
                                  int httpCode,
                                  String url) {
        super(cause, httpMessage, httpCode, url);
    }
}
