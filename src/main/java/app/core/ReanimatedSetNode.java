/*
 * Graph node that, when evaluated, reads the current value of the node valueNodeId, stores it into
 * the constant node targetNodeId, and returns that value. Config keys "what" and "value" give the
 * two node ids.
 */
package app.core;

import com.facebook.react.bridge.ReadableMap;

public class ReanimatedSetNode extends AnimatedNode {

    public int targetNodeId;
    public int valueNodeId;

    public ReanimatedSetNode(int nodeID, ReadableMap config, AnimatedNodesManager nodesManager) {
        super(nodeID, config, nodesManager);

        // Each getInt call is given the message to use when its key is missing or has the wrong
        // type.
        targetNodeId = ReadableMapUtils.getInt(config, "what", "Reanimated: First argument passed to set node is either of wrong type or is missing.");
        valueNodeId = ReadableMapUtils.getInt(config, "value", "Reanimated: Second argument passed to set node is either of wrong type or is missing.");
    }

    @Override
    public Object evaluate() {
        Object value = mNodesManager.getNodeValue(valueNodeId);
        // The target is looked up as a ReactConstantNode, so the "what" id must refer to a node of
        // that class.
        mNodesManager.findNodeById(targetNodeId, ReactConstantNode.class).setValue(value);
        return value;
    }

}
