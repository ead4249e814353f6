/*
 * A distinct HttpProtocolException subtype adding no state; all four constructor arguments pass
 * unchanged to the base class.
 */
package main.community.app.base.error;

import retrofit2.HttpException;

public final class SocialNetworkUsedException extends HttpProtocolException {

    public SocialNetworkUsedException(HttpException cause,
                                      String httpMessage,
                                      int httpCode,
                                      String url) {
        super(cause, httpMessage, httpCode, url);
    }
}
