/*
 * An animated node that evaluates the node named by what with arguments bound to it. evaluate()
 * pushes a scope onto each parameter node, reads the target node's value, then pops the scopes. It
 * also extends the shared listData title with its own id, e.g. "root" becomes "root/12", and
 * restores the old title afterwards, so applyParams and restoreParams must run as a pair.
 */
package app.core;

import com.facebook.react.bridge.ReadableMap;

public class ReactCallNode extends AnimatedNode {

    public final int what;
    /**
     * Parallel arrays: paramIds[i] receives argIndexes[i], so args needs at least as many entries
     * as params.
     */
    public final int[] paramIds;
    public final int[] argIndexes;

    public String savedPath;

    public ReactCallNode(int tag, ReadableMap config, AnimatedNodesManager nodesManager) {
        super(tag, config, nodesManager);

        what = config.getInt("what");
        paramIds = ReactBridgeUtils.toIntArray(config.getArray("params"));
        argIndexes = ReactBridgeUtils.toIntArray(config.getArray("args"));
    }

    public final void applyParams() {
        final ListData p = mNodesManager.listData;

        savedPath = p.title;
        p.title = p.title + '/' + mNodeID;

        for (int i = 0; i < paramIds.length; i++) {
            final int paramId = paramIds[i];
            final int argId = argIndexes[i];
            final ReactStackNode node = mNodesManager.findNodeById(paramId, ReactStackNode.class);
            node.pushScope(argId, savedPath);
        }
    }

    public final void restoreParams() {
        for (int paramId : paramIds) {
            final ReactStackNode node = mNodesManager.findNodeById(paramId, ReactStackNode.class);
            node.popScope();
        }
        mNodesManager.listData.title = savedPath;
    }

    @Override
    public Object evaluate() {
        applyParams();

        final AnimatedNode node = mNodesManager.findNodeById(what, AnimatedNode.class);
        final Object result = node.value();

        restoreParams();

        return result;
    }
}
