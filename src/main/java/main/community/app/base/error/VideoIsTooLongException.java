/*
 * A checked exception whose only content is the caller's message.
 */
package main.community.app.base.error;

public final class VideoIsTooLongException extends Exception {

    public VideoIsTooLongException(String message) {
        super(message);
    }
}
