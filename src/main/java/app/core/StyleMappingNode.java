/*
 * Animation node that turns a style config into a map of style values. The constructor reads the
 * "style" submap of the config into style names mapped to node ids. Each evaluate builds a new map
 * by looking up each referenced node. Transform nodes contribute arrays, and other nodes must
 * produce a Double or a String.
 */
package app.core;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.util.Map;

public class StyleMappingNode extends AnimationNode {
    public final Map<String, Integer> mStyleIds;

    public StyleMappingNode(int nodeTag,
                           ReadableMap config,
                           AnimationNodeRegistry nodesManager) {
        super(nodeTag, config, nodesManager);
        mStyleIds = NodeMappingUtils.processMapping(config.getMap("style"));
    }

    @Override
    public WritableMap evaluate() {
        WritableMap map = new JavaOnlyMap();
        for (Map.Entry<String, Integer> mapping : mStyleIds.entrySet()) {
            // Any value type other than Double or String throws IllegalStateException, which
            // aborts the whole evaluation, not just that one key.
            AnimationNode node = mNodesManager.findNodeById(mapping.getValue(), AnimationNode.class);
            if (node instanceof TransformAnimationNode) {
                // The cast assumes a transform node's value is a WritableArray.
                map.putArray(mapping.getKey(), (WritableArray)node.value());
            } else {
                Object value = node.value();
                if (value instanceof Double) {
                    map.putDouble(mapping.getKey(), (double)value);
                } else if (value instanceof String) {
                    map.putString(mapping.getKey(), (String)value);
                } else {
                    throw new IllegalStateException("Wrong style form");
                }
            }
        }
        return map;
    }
}
