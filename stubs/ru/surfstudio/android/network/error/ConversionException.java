// Stand-in for Surf's network library (ru.surfstudio.android.network.error.ConversionException): a response body could not be parsed.
package ru.surfstudio.android.network.error;

public class ConversionException extends NetworkException {

    public ConversionException(String message, Throwable cause) {
        super(message, cause);
    }

    public ConversionException(Throwable cause) {
        super("Response conversion failed", cause);
    }
}
