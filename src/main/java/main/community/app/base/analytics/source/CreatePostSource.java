/*
 * Each constant holds a string label, such as "my_profile" for MY_PROFILE, which getString
 * returns.
 */
package main.community.app.base.analytics.source;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * Источники для аналитики, где был создан пост.
 */
@Keep
public enum CreatePostSource implements Serializable {

    MAIN("main"),
    TAG("tag"),
    MY_PROFILE("my_profile"),
    DRAFT("draft"),
    POST("post");

    private String string;

    private CreatePostSource(String string) {
        this.string = string;
    }

    public final String getString() {
        return string;
    }

    /**
     * Changes the label on the single shared constant, so every later getString call on it sees
     * the new value.
     */
    public final void setString(String string) {
        this.string = string;
    }
}
