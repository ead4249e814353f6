/*
 * Typed HttpProtocolException with no fields of its own; cause, message, code and URL pass through
 * the constructor unchanged to the base.
 */
package main.community.app.base.error;

import retrofit2.HttpException;

public final class NotEnoughFameException extends HttpProtocolException {

    public NotEnoughFameException(HttpException cause,
                                  String httpMessage,
                                  int httpCode,
                                  String url) {
        super(cause, httpMessage, httpCode, url);
    }
}
