/*
 * Static helpers that pass predecessor and successor lookups for a node straight to a Guava
 * BaseGraph.
 */
package app.core;

import com.google.common.graph.BaseGraph;

public final class GraphDefaults {

  public static <N> Iterable<N> predecessors(BaseGraph<N> baseGraph, N n) {
    return baseGraph.predecessors(n);
  }

  public static <N> Iterable<N> successors(BaseGraph<N> baseGraph, N n) {
    return baseGraph.successors(n);
  }
}
