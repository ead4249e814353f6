package app.data.source;

/**
 * Implemented by types that convert themselves; CollectionTransformer.transformCollection relies on it.
 */
public interface Transformable<T> {

    T transform();
}
