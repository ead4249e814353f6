/*
 * Defines a checked exception that carries no state and exists as a single shared instance. The
 * constructor is private, and equals accepts any PagingEmptyException, so every instance compares
 * equal.
 */
package main.community.app.base.exception;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PagingEmptyException extends Exception {
    public static final PagingEmptyException INSTANCE = new PagingEmptyException();

    private PagingEmptyException() {
    }

    @NonNull
    @Override
    public final String toString() {
        return "PagingEmptyException";
    }


    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof PagingEmptyException)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Returning a fixed value keeps hashCode consistent with equals, which treats every
        // instance as equal.
        return 1010686979;
    }

}
