package collection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

/**
 * Helpers over collections.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * Each element mapped in order; a null collection (an absent JSON list) gives an empty list.
     */
    public static <E, T> List<T> map(Collection<E> collection, Function<? super E, ? extends T> mapper) {
        List<T> result = new ArrayList<>();
        if (collection == null) {
            return result;
        }
        for (E element : collection) {
            result.add(mapper.apply(element));
        }
        return result;
    }
}
