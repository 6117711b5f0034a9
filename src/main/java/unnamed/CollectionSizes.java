/*
 * Gives a Collection's size, or 10 for other iterables without iterating them.
 */
package unnamed;

import java.util.Collection;

public final class CollectionSizes {
    public static int estimate(Iterable<?> iterable) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : 10;
    }
}
