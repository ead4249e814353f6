/*
 * A typed server error with no extra fields; all four constructor arguments go straight to
 * HttpProtocolException, which builds the message.
 */
package main.community.app.base.error;

import retrofit2.HttpException;

public final class NicknameInvalidException extends HttpProtocolException {

    public NicknameInvalidException(HttpException cause,
                                    String httpMessage,
                                    int httpCode,
                                    String url) {
        super(cause, httpMessage, httpCode, url);
    }
}
