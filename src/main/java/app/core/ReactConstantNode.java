/*
 * Holds a single value read from the node config and returns it unchanged from every evaluate
 * call. setValue replaces the value and also pushes it into the base class through
 * forceUpdateMemoizedValue.
 */
package app.core;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;

import javax.annotation.Nullable;

/**
 * Animated node representing a JS value.
 */
public class ReactConstantNode extends AnimatedNode {

    public Object value;

    public ReactConstantNode(int tag, @Nullable ReadableMap config, AnimatedNodesManager nodesManager) {
        super(tag, config, nodesManager);
        // A missing config or missing key leaves value null. A string or number is stored, with
        // numbers stored as Double. Any other type, such as a map or array, throws
        // IllegalStateException.
        if (config != null && config.hasKey("value")) {
            ReadableType type = config.getType("value");
            if (type == ReadableType.String) {
                value = config.getString("value");
            } else if (type == ReadableType.Number) {
                value = config.getDouble("value");
            } else if (type == ReadableType.Null) {
                value = null;
            } else {
                throw new IllegalStateException("Not supported value type. Must be boolean, number or string");
            }
        } else {
            value = null;
        }
    }

    public void setValue(Object value) {
        this.value = value;
        forceUpdateMemoizedValue(value);
    }

    @Override
    public Object evaluate() {
        return value;
    }
}
