/*
 * Maps ConfigKey to AbstractConfigValue with copy-on-write updates: with copies the entries into a
 * new HashMap, sets one key and returns a new instance, leaving this one unchanged. The
 * one-argument constructor keeps the given map itself, so the caller's later changes to it show
 * through.
 */
package app.core;

import com.typesafe.config.impl.AbstractConfigValue;

import java.util.HashMap;
import java.util.Map;

public final class ConfigValueMap {
   public final Map<ConfigKey, AbstractConfigValue> entries;

   public ConfigValueMap(Map<ConfigKey, AbstractConfigValue> entries) {
      this.entries = entries;
   }

   public ConfigValueMap() {
      this(new HashMap<>());
   }

   public AbstractConfigValue get(ConfigKey k) {
      return this.entries.get(k);
   }

   public ConfigValueMap with(ConfigKey k, AbstractConfigValue v) {
      Map<ConfigKey, AbstractConfigValue> updated = new HashMap<>(this.entries);
      updated.put(k, v);
      return new ConfigValueMap(updated);
   }
}
