/*
 * Static pass-throughs return a Guava sorted multiset's distinct elements, typed as a Set or a
 * SortedSet, both from the same elementSet() call.
 */
package app.core;

import com.google.common.collect.SortedMultiset;

import java.util.Set;
import java.util.SortedSet;

public final class SortedMultisetHelper {

  /** Delegates to {@link SortedMultiset#elementSet()}. */
  public static Set elementSet(SortedMultiset $instance) {
    return $instance.elementSet();
  }

  /** Delegates to {@link SortedMultiset#elementSet()}. */
  public static SortedSet sortedElementSet(SortedMultiset $instance) {
    return $instance.elementSet();
  }
}
