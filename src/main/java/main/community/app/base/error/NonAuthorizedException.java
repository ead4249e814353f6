/*
 * A distinct type for this server error, caught apart from its siblings; the constructor forwards
 * all four arguments to HttpProtocolException.
 */
package main.community.app.base.error;

import retrofit2.HttpException;

public final class NonAuthorizedException extends HttpProtocolException {

    public NonAuthorizedException(HttpException cause,
                                  String httpMessage,
                                  int httpCode,
                                  String url) {
        super(cause, httpMessage, httpCode, url);
    }
}
