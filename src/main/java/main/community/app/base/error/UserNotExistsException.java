/*
 * A distinct type for this server error; the constructor forwards the Retrofit cause, HTTP
 * message, code and URL to HttpProtocolException unchanged.
 */
package main.community.app.base.error;

import retrofit2.HttpException;

public final class UserNotExistsException extends HttpProtocolException {

    public UserNotExistsException(HttpException cause,
                                  String httpMessage,
                                  int httpCode,
                                  String url) {
        super(cause, httpMessage, httpCode, url);
    }
}
