/*
 * Null checks used by the component and provider code. The builder check throws
 * IllegalStateException, and three wrappers over Objects.requireNonNull throw
 * NullPointerException.
 */
package app.di.support;

import java.util.Objects;

public final class Preconditions {
    public static <T> void checkBuilderRequirement(T obj, Class<T> type) {
        if (obj == null) {
            // The message names the missing type, for example ContextModule's canonical name
            // followed by "must be set".
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }

    public static <T> T checkNotNull(T obj) {
        return Objects.requireNonNull(obj);
    }

    public static <T> T checkComponentNotNull(T obj) {
        return Objects.requireNonNull(obj, "Cannot return null from a non-@Nullable component method");
    }

    public static <T> T checkProvidesNotNull(T obj) {
        return Objects.requireNonNull(obj, "Cannot return null from a non-@Nullable @Provides method");
    }
}
