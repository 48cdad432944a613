package unnamed;

import dagger.MembersInjector;

/** Dagger's MembersInjector under its obfuscated name: a = injectMembers. */
public interface bjr<T> extends MembersInjector<T> {
  void a(T instance);

  @Override
  default void injectMembers(T instance) {
    a(instance);
  }
}
