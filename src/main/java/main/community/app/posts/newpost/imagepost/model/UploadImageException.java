/*
 * A checked exception that carries nothing beyond its message string.
 */
package main.community.app.posts.newpost.imagepost.model;

public final class UploadImageException extends Exception {
    public UploadImageException(String str) {
        super(str);
    }
}
