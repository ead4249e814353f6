/*
 * Maps every element of a Transformable collection through its transform method and returns the
 * results as a list.
 */
package app.data.source;

import collection.CollectionUtils;

import java.util.Collection;
import java.util.List;

public final class CollectionTransformer {

    public static <T, E extends Transformable<T>> List<T> transformCollection(Collection<E> collection) {
        return CollectionUtils.map(collection, Transformable::transform);
    }
}
