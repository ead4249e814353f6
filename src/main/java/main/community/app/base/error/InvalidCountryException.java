/*
 * Distinct HttpProtocolException subtype for one server error; the constructor forwards cause,
 * message, code and URL without adding any state.
 */
package main.community.app.base.error;

import retrofit2.HttpException;

public final class InvalidCountryException extends HttpProtocolException {

    public InvalidCountryException(HttpException cause,
                                   String httpMessage,
                                   int httpCode,
                                   String url) {
        super(cause, httpMessage, httpCode, url);
    }
}
