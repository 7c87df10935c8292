/*
 * A constant node built with -2 and a null value whose child, value and update overrides all do
 * nothing, so it never changes.
 */
package app.core;

public class NullNode extends ReactConstantNode {
    public NullNode(AnimatedNodesManager nodesManager) {
        super(-2, null, nodesManager);
    }

    @Override
    public void addChild(AnimatedNode child) {
        // do nothing
    }

    @Override
    public void setValue(Object value) {

    }

    @Override
    public void markUpdated() {

    }

    @Override
    public void removeChild(AnimatedNode child) {
        // do nothing
    }

}
