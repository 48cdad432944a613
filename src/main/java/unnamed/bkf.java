package unnamed;

import javax.inject.Provider;

/** javax.inject's Provider under its obfuscated name: d = get. */
public interface bkf<T> extends Provider<T> {
  T d();

  @Override
  default T get() {
    return d();
  }
}
