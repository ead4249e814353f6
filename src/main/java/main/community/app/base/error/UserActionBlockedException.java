/*
 * Server error that also carries a block end time; unlike most of its siblings, it takes no
 * message argument and always passes a fixed Russian text to HttpProtocolException.
 */
package main.community.app.base.error;

import retrofit2.HttpException;

public final class UserActionBlockedException extends HttpProtocolException {

    /**
     * Время, до которого пользователь заблокирован.
     */
    public final Long blockedUntil;

    public UserActionBlockedException(HttpException cause,
                                      int httpCode,
                                      String url,
                                      Long blockedUntil) {
        super(cause, "Пользователю заблокированы действия",  httpCode, url);
        this.blockedUntil = blockedUntil;
    }
}
