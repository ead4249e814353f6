/*
 * Base for the typed server errors: it keeps the HTTP message and code in public final fields and
 * folds them, together with the URL, into the exception message.
 */
package main.community.app.base.error;

import retrofit2.HttpException;

import ru.surfstudio.android.network.error.NetworkException;

/**
 * Сервис вернул сообщение с ошибкой передачи
 */
public abstract class HttpProtocolException extends NetworkException {

    public final String httpMessage;
    public final int httpCode;

    public HttpProtocolException(HttpException cause,
                                 String httpMessage,
                                 int httpCode,
                                 String url) {
        // With code 404, message "Not Found" and url "/a", the text is " httpCode=404\n,
        // httpMessage='Not Found', url='/a'".
        super(" httpCode=" + httpCode + "\n" +
                ", httpMessage='" + httpMessage + "', " +
                "url='" + url + '\'', cause);
        this.httpMessage = httpMessage;
        this.httpCode = httpCode;
    }
}
