// Stand-in for Google Play services tasks (play-services-tasks, com.google.android.gms.tasks.Task): the result of a call, here always already complete.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    /**
     * The result; a failure of the given type is thrown as it is.
     */
    public abstract <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X;

    public abstract Exception getException();
}
