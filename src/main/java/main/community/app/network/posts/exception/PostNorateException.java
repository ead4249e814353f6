/*
 * Checked exception carrying a post id and a PreviewRateType. Instances act as values: equal when
 * both fields match, and hashed from the same pair.
 */
package main.community.app.network.posts.exception;

import Hb.PreviewRateType;

import Pa.ArgChecks;

public final class PostNorateException extends Exception {

    public final int postId;

    public final PreviewRateType previewRateType;

    public PostNorateException(int postId, PreviewRateType previewRateType) {
        super();

        // The rate type is checked before the fields are set, since hashCode calls a method on it
        // directly.
        ArgChecks.checkNotNullParameter("previewRateType", previewRateType);

        this.postId = postId;
        this.previewRateType = previewRateType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof PostNorateException)) {
            return false;
        }

        PostNorateException that = (PostNorateException) other;

        if (this.postId != that.postId) return false;
        // postId is tested first, then the rate type is compared by reference.
        return this.previewRateType == that.previewRateType;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash = 31 * hash + Integer.hashCode(this.postId);
        // With postId 2, hash is 2 after the first step, so this gives 31*2 = 62 plus the rate
        // type's hash.
        hash = 31 * hash + this.previewRateType.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "PostNorateException(postId=" + this.postId + ", previewRateType=" + this.previewRateType + ")";
    }
}
