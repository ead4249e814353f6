/*
 * Gives this server error its own catchable type; the constructor adds no state and passes cause,
 * message, code and URL to HttpProtocolException.
 */
package main.community.app.base.error;

import retrofit2.HttpException;

public final class CantVotePostDueTimeException extends HttpProtocolException {

    public CantVotePostDueTimeException(HttpException cause,
                                        String httpMessage,
                                        int httpCode,
                                        String url) {
        super(cause, httpMessage, httpCode, url);
    }
}
