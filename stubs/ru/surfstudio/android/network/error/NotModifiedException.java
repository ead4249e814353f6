// Stand-in for Surf's network library (ru.surfstudio.android.network.error.NotModifiedException): the server answered 304, the cached copy is current.
package ru.surfstudio.android.network.error;

public class NotModifiedException extends NetworkException {

    public NotModifiedException(Throwable cause) {
        super("Not modified", cause);
    }

    public NotModifiedException() {
        this(null);
    }
}
