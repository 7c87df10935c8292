/*
 * Animated node that evaluates a configured list of other nodes in order and yields the value of
 * the last one.
 */
package app.core;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

public class BlockNode extends AnimatedNode {
  public final int[] blockIds;

  public BlockNode(int tag, ReadableMap config, NativeAnimatedNodesManager nativeAnimatedNodesManager) {
    super(tag, config, nativeAnimatedNodesManager);
    ReadableArray blocksArray = config.getArray("block");
    // The "block" array in the config lists the ids of the nodes to run, kept in config order.
    blockIds = ReactBridgeUtils.toIntArray(blocksArray);
  }

  @Override
  public Object evaluate() {
    Object value = null;
    for (int i = 0; i < blockIds.length; i++) {
      AnimatedNode node = mNodesManager.findNodeById(blockIds[i], AnimatedNode.class);
      value = node.value();
    }
    // Null when the list is empty; otherwise earlier results are dropped and only the last node's
    // value is returned.
    return value;
  }
}
