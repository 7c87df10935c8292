/*
 * The constructor parses the config's "transform" array once into Transform objects, keeping their
 * order. Each later evaluate call resolves every entry again. Node-backed entries read the
 * manager's current value for their node id. Literal entries return the value they stored at parse
 * time.
 */
package app.core;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableArray;

import java.util.ArrayList;
import java.util.List;

// Reads the transform config and evaluates it into an array of
// single-entry maps (property -> value)
public class TransformAnimatedNode extends AnimatedNode {

    public List<Transform> transforms;

    public TransformAnimatedNode(int tag, ReadableMap config, AnimatedNodesManager nodesManager) {
        super(tag, config, nodesManager);
        transforms = processTransforms(config.getArray("transform"));
    }

    /**
     * Each entry must carry "property". When "nodeID" is present, any "value" key in that entry is
     * ignored.
     */
    public static List<Transform> processTransforms(ReadableArray array) {
        List<Transform> transforms = new ArrayList<>(array.size());
        for (int i = 0; i < array.size(); i++) {
            ReadableMap parameterMap = array.getMap(i);
            String property = parameterMap.getString("property");
            if (parameterMap.hasKey("nodeID")) {
                NodeTransform nodeTransform = new NodeTransform();
                nodeTransform.property = property;
                nodeTransform.nodeId = parameterMap.getInt("nodeID");
                transforms.add(nodeTransform);
            } else {
                ValueTransform valueTransform = new ValueTransform();
                valueTransform.property = property;
                // A string or array value is kept as is. Any other type is read as a double, so a
                // number like 45 becomes 45.0.
                ReadableType readableType = parameterMap.getType("value");
                if (readableType == ReadableType.String) {
                    valueTransform.value = parameterMap.getString("value");
                } else if (readableType == ReadableType.Array) {
                    valueTransform.value = parameterMap.getArray("value");
                } else {
                    valueTransform.value = parameterMap.getDouble("value");
                }
                transforms.add(valueTransform);
            }
        }

        return transforms;
    }

    /**
     * The maps are rebuilt on every call so node values are read fresh. For example,
     * [{property:"rotate", value:"45deg"}, {property:"scale", nodeID:7}] yields [{rotate:"45deg"},
     * {scale: node 7's current value}].
     */
    @Override
    public WritableArray evaluate() {
        List<ReadableMap> result = new ArrayList<>(transforms.size());
        for (Transform transform : transforms) {
            result.add(JavaOnlyMap.of(transform.property, transform.resolve(mNodesManager)));
        }
        return JavaOnlyArray.from(result);
    }

    /**
     * Base for one parsed entry. The property becomes the single key of the output map, and
     * resolve supplies its value.
     */
    public abstract static class Transform {
        public String property;

        public abstract Object resolve(AnimatedNodesManager nodesManager);
    }

    /**
     * Defers to the manager on each resolve, so the result follows node 7's (or any node's) latest
     * value.
     */
    public static class NodeTransform extends Transform {
        public int nodeId;

        @Override
        public Object resolve(AnimatedNodesManager nodesManager) {
            return nodesManager.getNodeValue(nodeId);
        }
    }

    /**
     * Returns the same stored object on every resolve: a String, a ReadableArray or a Double.
     */
    public static class ValueTransform extends Transform {
        public Object value;

        @Override
        public Object resolve(AnimatedNodesManager nodesManager) {
            return value;
        }
    }
}
