package unnamed;

import com.google.common.collect.Collections2;

import java.util.Collection;

/** Guava's Collections2 under the name the screens use: filter gives a live filtered view. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> Collection<T> filter(Collection<T> items, ItemPredicate<T> predicate) {
        return Collections2.filter(items, predicate);
    }
}
