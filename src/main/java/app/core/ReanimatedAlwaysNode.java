/*
 * Reanimated node whose evaluation reads the value of the node whose id comes from the "what"
 * config key, and always returns ZERO itself; update calls value() on this node.
 */
package app.core;

import com.facebook.react.bridge.ReadableMap;

public class ReanimatedAlwaysNode extends AnimatedNode implements Updatable {
    public int what;

    public ReanimatedAlwaysNode(int nodeID, ReadableMap config, AnimatedNodesManager nodesManager) {
        super(nodeID, config, nodesManager);
        what = ReadableMapUtils.getInt(config, "what", "Reanimated: Argument passed to always node is either of wrong type or is missing.");
    }

    @Override
    public void update() { value(); }

    @Override
    public Double evaluate() { mNodesManager.findNodeById(what, AnimatedNode.class).value(); return ZERO; }
}
