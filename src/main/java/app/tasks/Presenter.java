/*
 * Abstract task that loads its result lazily: run() passes createParams() to loadResult and caches
 * what comes back, then reuses it. A null result is not cached, so the next run loads again.
 */
package app.tasks;

import callback.TaskCallback;

public abstract class Presenter<A, P> implements Task {
    private TaskCallback callback;
    private A result;

    protected abstract A loadResult(P params);

    protected abstract P createParams();

    protected void ensureLoaded() {
        if (result == null)
            result = loadResult(createParams());
    }

    public A getResult() {
        return result;
    }
    @Override
    public void run() {
        ensureLoaded();
    }

    public void setCallback(TaskCallback callback) {
        this.callback = callback;
    }
}
