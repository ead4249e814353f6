/*
 * Server error that also stores a ban end time; its constructor takes no message and always hands
 * HttpProtocolException a fixed Russian text along with cause, code and URL.
 */
package main.community.app.base.error;

import retrofit2.HttpException;

public final class UserTempBannedInBoardException extends HttpProtocolException {

    /**
     * Время, до которого пользователь заблокирован.
     */
    public final Long banUntil;

    public UserTempBannedInBoardException(HttpException cause,
                                          int httpCode,
                                          String url,
                                          Long banUntil) {
        super(cause, "Пользователь временно заблокирован в борде", httpCode, url);
        this.banUntil = banUntil;
    }
}
