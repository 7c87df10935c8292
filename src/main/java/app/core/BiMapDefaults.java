package app.core;

import com.google.common.collect.BiMap;

import java.util.Collection;

public final class BiMapDefaults {
  public static Collection values(BiMap map) {
    // This passes the map straight to values and adds no behavior of its own.
    return map.values();
  }
}
