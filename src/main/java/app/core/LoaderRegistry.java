/*
 * Maps a pair of data and resource classes to a loader. Lookups reuse one shared static key
 * instead of allocating one per call, and any pair with no registration yields the result of
 * com.hpplay.glide.e.d.e().
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

public class LoaderRegistry {
  // Shared key reused for lookups, guarded by its own lock
  public static final ClassPairKey lookupKey = new ClassPairKey();

  public final Map<ClassPairKey, com.hpplay.glide.e.b<?, ?>> loaders = new HashMap<>();

  public <T, Z> void register(Class<T> dataClass, Class<Z> resourceClass,
                              com.hpplay.glide.e.b<T, Z> loader) {
    // A fresh key is stored, because the shared lookup key is mutated on later lookups and would
    // corrupt this map entry if it were stored.
    loaders.put(new ClassPairKey(dataClass, resourceClass), loader);
  }

  @SuppressWarnings("unchecked")
  public <T, Z> com.hpplay.glide.e.b<T, Z> get(Class<T> dataClass, Class<Z> resourceClass) {
    com.hpplay.glide.e.b<?, ?> loader;
    // The lock on the shared key keeps concurrent lookups from overwriting each other's classes
    // between set and get.
    synchronized (lookupKey) {
      lookupKey.set(dataClass, resourceClass);
      loader = loaders.get(lookupKey);
    }
    if (loader == null) {
      loader = com.hpplay.glide.e.d.e();
    }
    return (com.hpplay.glide.e.b<T, Z>) loader;
  }
}
