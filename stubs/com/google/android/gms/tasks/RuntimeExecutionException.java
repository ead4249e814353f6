// Stand-in for Google Play services tasks (play-services-tasks, com.google.android.gms.tasks.RuntimeExecutionException): the failure of a task read without a checked type.
package com.google.android.gms.tasks;

public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
