/*
 * Checked exception whose only state is the noMoney flag. Equality and hashing depend on that flag
 * alone.
 */
package main.community.app.network.posts.exception;

public final class PostRewardException extends Exception {

    public final boolean noMoney;

    public PostRewardException(boolean noMoney) {
        super();
        this.noMoney = noMoney;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof PostRewardException)) {
            return false;
        }

        PostRewardException that = (PostRewardException) other;

        return this.noMoney == that.noMoney;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Boolean.hashCode gives 1231 for true and 1237 for false, and 31*0 adds nothing, so those
        // are the final hashes.
        hash = 31 * hash + Boolean.hashCode(this.noMoney);
        return hash;
    }

    @Override
    public String toString() {
        return "PostRewardException(noMoney=" + this.noMoney + ")";
    }
}
