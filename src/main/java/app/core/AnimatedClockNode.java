/*
 * Adapts a clock node, named by the int "clock" entry of the config, into three operations:
 * reading whether it runs, starting it and stopping it. The id is read once at construction, while
 * each evaluate call looks the node up again through the nodes manager and passes it to the
 * subclass's onEvaluate. Each subclass branches the same way. A ReactStackNode is handled through
 * its boolean value or by attaching and detaching its children. Any other node is cast to
 * AnimatedUpdateNode and driven through its pending update.
 */
package app.core;

import com.facebook.react.bridge.ReadableMap;

public abstract class AnimatedClockNode extends AnimatedNode {
    public int clockNodeId;

    public AnimatedClockNode(int id, ReadableMap config, AnimatedNodesManager nodesManager) {
        super(id, config, nodesManager);
        // Read once; later evaluations reuse this id, so the clock is identified by id rather than
        // held as a reference.
        clockNodeId = ReadableMapUtils.getInt(config, "clock", "Reanimated: Argument passed to clock node is either of wrong type or is missing.");
    }

    @Override
    public Double evaluate() {
        // Looked up on every evaluation rather than cached, so the result reflects whatever node
        // the manager holds for the id at that moment.
        AnimatedNode clockNode = mNodesManager.findNodeById(clockNodeId, AnimatedNode.class);
        return onEvaluate(clockNode);
    }

    public abstract Double onEvaluate(AnimatedNode clockNode);

    public static class ClockIsRunningNode extends AnimatedClockNode {

        public ClockIsRunningNode(int id, ReadableMap config, AnimatedNodesManager nodesManager) {
            super(id, config, nodesManager);
        }

        @Override
        public Double onEvaluate(AnimatedNode clockNode) {
            if (clockNode instanceof ReactStackNode) {
                boolean running = ((ReactStackNode) clockNode).getBooleanValue();
                // The flag is encoded as 1.0 or 0.0 because evaluate yields a Double.
                return running ? 1. : 0.;
            }
            // A node that is neither a ReactStackNode nor an AnimatedUpdateNode makes this cast
            // throw ClassCastException. For an update node, running means an update is pending.
            AnimatedUpdateNode animatedUpdateNode = (AnimatedUpdateNode) clockNode;
            return animatedUpdateNode.updatePending ? 1. : 0.;
        }
    }

    public static class ClockStartNode extends AnimatedClockNode {

        public ClockStartNode(int id, ReadableMap config, AnimatedNodesManager nodesManager) {
            super(id, config, nodesManager);
        }

        @Override
        public Double onEvaluate(AnimatedNode clockNode) {
            if (clockNode instanceof ReactStackNode) {
                ReactStackNode stackNode = (ReactStackNode) clockNode;
                stackNode.attachChildren();
            } else {
                ((AnimatedUpdateNode) clockNode).scheduleUpdate();
            }
            // Starting is purely a side effect, and the returned ZERO carries no state.
            return ZERO;
        }
    }

    public static class ClockStopNode extends AnimatedClockNode {

        public ClockStopNode(int id, ReadableMap config, AnimatedNodesManager nodesManager) {
            super(id, config, nodesManager);
        }

        @Override
        public Double onEvaluate(AnimatedNode clockNode) {
            if (clockNode instanceof ReactStackNode) {
                ReactStackNode stackNode = (ReactStackNode) clockNode;
                stackNode.detachChildren();
            } else {
                ((AnimatedUpdateNode) clockNode).cancelUpdate();
            }
            // Mirrors ClockStartNode: it detaches children or cancels the pending update, then
            // returns ZERO.
            return ZERO;
        }
    }
}
