package app.data.source;

/**
 * Implemented by types that convert themselves; CollectionTransformer.transformAll relies on it.
 */
public interface Transformable<T> {

    T transform();
}
