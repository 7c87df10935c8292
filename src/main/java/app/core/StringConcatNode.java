/*
 * Animated node whose value joins its input nodes' current values into one string. Doubles are
 * formatted with an English-locale formatter without grouping, so 3.0 gives "3" and 1234.5 gives
 * "1234.5".
 */
package app.core;

import com.facebook.react.bridge.ReadableMap;

import java.text.NumberFormat;
import java.util.Locale;

public class StringConcatNode extends AnimatedNode {

    public static final NumberFormat NUMBER_FORMAT;

    static {
        // Locale is fixed so the decimal separator is always a point, whatever the device locale.
        NUMBER_FORMAT = NumberFormat.getInstance(Locale.ENGLISH);
        NUMBER_FORMAT.setMinimumFractionDigits(0);
        NUMBER_FORMAT.setGroupingUsed(false);
    }

    public final int[] inputNodeIds;

    public StringConcatNode(int tag, ReadableMap config, AnimatedNodesManager nativeAnimatedNodesManager) {
        super(tag, config, nativeAnimatedNodesManager);
        inputNodeIds = NodeUtils.toIntArray(config.getArray("input"));
    }

    @Override
    public String evaluate() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < inputNodeIds.length; i++) {
            // Inputs are looked up by id on every evaluation. Non-double values are appended with
            // their string form, and null as "null".
            Object value = mNodesManager.findNodeById(inputNodeIds[i], AnimatedNode.class).value();
            if (value instanceof Double) {
                value = NUMBER_FORMAT.format((Double) value);
            }
            builder.append(value);
        }
        return builder.toString();
    }
}
