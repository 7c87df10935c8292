/*
 * Evaluates to the current value of another animated node, looked up by the integer id read from
 * the config's "what" key.
 */
package app.core;

import com.facebook.react.bridge.ReadableMap;

public class NodeByIdNode extends AnimatedNode {
  public final int what;

  public NodeByIdNode(int nodeID, ReadableMap config, AnimatedNodesManager nodesManager) {
    super(nodeID, config, nodesManager);
    what = config.getInt("what");
  }

  @Override
  public Object evaluate() {
    // The lookup runs on every evaluation, so the referenced node's latest value is returned.
    return mNodesManager.findNodeById(
      what, AnimatedNode.class
    ).value();
  }
}
