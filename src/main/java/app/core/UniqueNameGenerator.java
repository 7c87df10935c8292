package app.core;

import java.util.concurrent.atomic.AtomicInteger;

public class UniqueNameGenerator {
  public static AtomicInteger counter = new AtomicInteger(0);

  /**
   * Builds "prefix.nameN" from a process-wide counter, for example prefix "list", name "item" and
   * counter 4 give "list.item5"; a null name skips the counter entirely.
   */
  public static String generateName(String prefix, String componentName) {
    StringBuilder builder = new StringBuilder(16);
    if (prefix != null) {
      builder.append(prefix);
      builder.append('.');
    }

    if (componentName != null) {
      builder.append(componentName);
      // The mask clears the sign bit, so the suffix stays non-negative after the counter wraps
      // past Integer.MAX_VALUE.
      builder.append(counter.incrementAndGet() & 0x7FFFFFFF); // remove sign bit
    }
    return builder.toString();
  }
}
