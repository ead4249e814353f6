/*
 * A typed server error whose constructor only forwards cause, message, code and URL to
 * HttpProtocolException.
 */
package main.community.app.base.error;

import retrofit2.HttpException;

public final class OtherOnRegisterException extends HttpProtocolException {

    public OtherOnRegisterException(HttpException cause, String httpMessage, int httpCode,
                         String url) {
        super(cause, httpMessage, httpCode, url);
    }
}
