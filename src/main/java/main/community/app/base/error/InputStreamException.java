/*
 * An IOException whose message names the Uri that could not be opened as an input stream.
 */
package main.community.app.base.error;

import android.net.Uri;

import java.io.IOException;

public final class InputStreamException extends IOException {

    public InputStreamException(Uri uri) {
        super("Cannot create an input stream from given Uri: " + uri);
    }
}
