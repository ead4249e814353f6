/*
 * Checked exception whose only state is the message passed to its constructor.
 */
package main.community.app.network.media.exception;

public final class MediaGetFilePathByContentUriException extends Exception {

    public MediaGetFilePathByContentUriException(String message) {
        super(message);
    }
}
