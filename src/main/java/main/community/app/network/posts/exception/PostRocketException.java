/*
 * Checked exception that carries a post id. equals, hashCode and toString each derive from postId
 * alone.
 */
package main.community.app.network.posts.exception;

import p3.ModelHashFormatter;

public final class PostRocketException extends Exception {
    public final int postId;

    public PostRocketException(int postId) {
        super();
        this.postId = postId;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("PostRocketException(postId=");
        // The builder already holds the class-name prefix, and the helper gets postId with the
        // closing parenthesis as its suffix. Its result is returned as the string.
        return ModelHashFormatter.appendIntWithSuffix(this.postId, ")", builder);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof PostRocketException)) {
            return false;
        }

        PostRocketException that = (PostRocketException) other;

        return this.postId == that.postId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // For postId 7, Integer.hashCode gives 7 and 31*0 adds nothing, so the hash is 7.
        hash = 31 * hash + Integer.hashCode(this.postId);
        return hash;
    }
}
