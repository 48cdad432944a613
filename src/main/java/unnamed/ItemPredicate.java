package unnamed;

import com.google.common.base.Predicate;

/** Guava's Predicate under the name the screens use: matches = apply. */
public interface ItemPredicate<T> extends Predicate<T> {
    boolean matches(T input);

    @Override
    default boolean apply(T input) {
        return matches(input);
    }
}
