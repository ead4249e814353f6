/*
 * A typed HttpProtocolException for one server error, adding no state; cause, message, code and
 * URL go unchanged to the base class.
 */
package main.community.app.base.error;

import retrofit2.HttpException;

public final class BadFileFormatException extends HttpProtocolException {

    public BadFileFormatException(HttpException cause,
                                  String httpMessage,
                                  int httpCode,
                                  String url) {
        super(cause, httpMessage, httpCode, url);
    }
}
