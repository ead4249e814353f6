/*
 * A checked exception carrying just the message passed in by the caller.
 */
package main.community.app.base.error;

public final class VideoFormatNotSupportedException  extends Exception {

    public VideoFormatNotSupportedException(String message) {
        super(message);
    }
}
