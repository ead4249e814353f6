// Stand-in for Surf's network library (ru.surfstudio.android.network.error.NetworkException): base of the network errors.
package ru.surfstudio.android.network.error;

public class NetworkException extends RuntimeException {

    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }

    public NetworkException(Throwable cause) {
        super(cause);
    }

    public NetworkException() {
        super();
    }
}
