/*
 * Lets callers catch this server error on its own; it extends HttpProtocolException without new
 * fields and forwards cause, message, code and URL.
 */
package main.community.app.base.error;

import retrofit2.HttpException;

public final class CreatePostLimitExceedException extends HttpProtocolException {

    public CreatePostLimitExceedException(HttpException cause,
                                          String httpMessage,
                                          int httpCode,
                                          String url) {
        super(cause, httpMessage, httpCode, url);
    }
}
