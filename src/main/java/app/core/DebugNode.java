/*
 * Reanimated debug node that logs another node's value with a message and passes that value
 * through unchanged.
 */
package app.core;

import android.util.Log;

import com.facebook.react.bridge.ReadableMap;

public class DebugNode extends ReanimatedNode {
    public final String message;
    /**
     * Id of the node whose value is logged, read from the config's "value" entry. It is distinct
     * from this node's own id, which goes to super.
     */
    public final int nodeId;

    public DebugNode(int nodeID, ReadableMap config, ReanimatedNodesManager nodesManager) {
        super(nodeID, config, nodesManager);
        message =
                ReadableMapUtils.getString(
                        config,
                        "message",
                        "Reanimated: First argument passed to debug node is either of wrong type or is missing.");
        nodeId =
                ReadableMapUtils.getInt(
                        config,
                        "value",
                        "Reanimated: Second argument passed to debug node is either of wrong type or is missing.");
    }

    @Override
    public Object evaluate() {
        // The lookup runs on every evaluate, so each call reads the watched node's value at that
        // moment.
        ReanimatedNode valueNode = mNodesManager.findNodeById(nodeId, ReanimatedNode.class);
        Object value = valueNode.value();
        // The formatted result is logged.
        Log.d("DebugNode", String.format("%s %s", message, value));
        return value;
    }
}
