// Stand-in for Surf's core-mvp library (ru.surfstudio.android.core.mvp.error.ErrorHandler): the screen's handler of errors that presenters do not handle themselves.
package ru.surfstudio.android.core.mvp.error;

public interface ErrorHandler {
    void handle(Throwable err);
}
