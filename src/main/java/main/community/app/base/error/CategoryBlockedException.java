/*
 * HttpProtocolException subtype with no extra state, so callers can tell it apart by type; all
 * four constructor arguments go to the base.
 */
package main.community.app.base.error;

import retrofit2.HttpException;

public final class CategoryBlockedException extends HttpProtocolException {

    public CategoryBlockedException(HttpException cause,
                                    String httpMessage,
                                    int httpCode,
                                    String url) {
        super(cause, httpMessage, httpCode, url);
    }
}
