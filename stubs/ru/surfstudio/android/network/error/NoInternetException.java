// Stand-in for Surf's network library (ru.surfstudio.android.network.error.NoInternetException): a request failed because the device is offline.
package ru.surfstudio.android.network.error;

public class NoInternetException extends NetworkException {

    public NoInternetException(Throwable cause) {
        super("No internet connection", cause);
    }

    public NoInternetException() {
        this(null);
    }
}
