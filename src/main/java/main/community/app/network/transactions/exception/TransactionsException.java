/*
 * A checked exception that carries one int offset; equality and hash follow only that offset, so
 * two instances with the same offset act as equal values.
 */
package main.community.app.network.transactions.exception;

import format.ModelHashFormatter;

public final class TransactionsException extends Exception {
    public final int offset;

    public TransactionsException(int offset) {
        this.offset = offset;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TransactionsException(offset=");
        // Hands the builder holding the prefix, the offset and the closing parenthesis to
        // ModelHashFormatter.append and returns whatever string that call produces.
        return ModelHashFormatter.append(this.offset, ")", sb);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof TransactionsException) && this.offset == ((TransactionsException) other).offset;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so an offset of 7 hashes to 7, which keeps it
        // consistent with equals.
        return Integer.hashCode(this.offset);
    }
}
