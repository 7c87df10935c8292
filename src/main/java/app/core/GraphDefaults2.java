/*
 * Static helpers that pass a node's predecessor and successor lookups straight to the given Guava
 * Graph and return them as raw Iterables.
 */
package app.core;

import com.google.common.graph.Graph;

public final class GraphDefaults2 {

  public static Iterable $default$predecessors(Graph graph, Object node) {
    return graph.predecessors(node);
  }


  public static Iterable $default$successors(Graph graph, Object node) {
    return graph.successors(node);
  }
}
