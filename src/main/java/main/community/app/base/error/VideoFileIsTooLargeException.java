/*
 * A checked exception whose only content is the message given by the caller.
 */
package main.community.app.base.error;

public final class VideoFileIsTooLargeException extends Exception {

    public VideoFileIsTooLargeException(String message) {
        super(message);
    }
}
