/*
 * Lets callers catch this server error by type; it extends HttpProtocolException and only forwards
 * cause, message, code and URL.
 */
package main.community.app.base.error;

import retrofit2.HttpException;

public final class NicknameOccupiedException extends HttpProtocolException {

    public NicknameOccupiedException(HttpException cause,
                                     String httpMessage,
                                     int httpCode,
                                     String url) {
        super(cause, httpMessage, httpCode, url);
    }
}
