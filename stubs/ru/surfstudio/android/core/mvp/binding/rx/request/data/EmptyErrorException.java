// Stand-in for Surf's core-mvp-binding library (ru.surfstudio.android.core.mvp.binding.rx.request.data.EmptyErrorException): the "no error" placeholder of a request state.
package ru.surfstudio.android.core.mvp.binding.rx.request.data;

public class EmptyErrorException extends Exception {
    public EmptyErrorException() {
        super("No error");
    }
}
