/*
 * Static helpers that forward successor and predecessor lookups for a node straight to the given
 * Guava ValueGraph.
 */
package app.core;

import com.google.common.graph.ValueGraph;

public final class GraphDefaultsKt {
    public static final Iterable $default$successors(final ValueGraph valueGraph, final Object node) {
        return valueGraph.successors(node);
    }

    public static final Iterable $default$predecessors(final ValueGraph valueGraph, final Object node) {
        return valueGraph.predecessors(node);
    }
}
