/*
 * Defines an animated node that, when evaluated, reads the current values of its input nodes,
 * packs them into an argument array and emits them with its own id as an onReanimatedCall event
 * through the nodes manager. Evaluation returns AnimatedNode.ZERO in every case, so the node's
 * useful output is the event it sends.
 */
package app.core;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

public class ReanimatedCallNode extends AnimatedNode {

    public ReanimatedCallNode(int id, ReadableMap config, AnimatedNodesManager nodesManager) {
        super(id, config, nodesManager);
        ReadableArray inputs = config.getArray("input");
        // The input ids come from the config's "input" array and are fixed for the node's
        // lifetime; their order is the order of the emitted arguments.
        inputIds = ReactBridgeUtils.toIntArray(inputs);
    }

    public final int[] inputIds;

    @Override
    public Double evaluate() {
        WritableArray finalArgs = Arguments.createArray();
        for (int i = 0; i < inputIds.length; i++) {
            // Each input is looked up again on every evaluation, so the event carries the inputs'
            // values at the moment evaluate runs.
            AnimatedNode it = mNodesManager.findNodeById(inputIds[i], AnimatedNode.class);
            final Object o = it.value();
            // A null value is sent as null and a String as a string; any other value is sent as a
            // number through doubleValue.
            if (o == null) {
                finalArgs.pushNull();
            } else if (o instanceof String) {
                finalArgs.pushString((String) o);
            } else {
                finalArgs.pushDouble(it.doubleValue());
            }

        }
        WritableMap eventParams = Arguments.createMap();
        eventParams.putInt("id", mNodeID);
        eventParams.putArray("args", finalArgs);
        mNodesManager.sendEvent("onReanimatedCall", eventParams);
        return AnimatedNode.ZERO;
    }

}
