/*
 * A checked exception with no message, cause or constructor of its own.
 */
package main.community.app.base.error;

public final class EmptyMediaInfoException extends Exception{
}
