/*
 * Pairs a container node type with its builder: the nested builder's build creates a NodeBuilders
 * from itself, passing itself to ContainerViewNode's constructor.
 */
package app.core;

import com.duowan.kiwi.node.CompositeNode;

public class NodeBuilders extends ContainerViewNode {
    public NodeBuilders(NodeListBuilderImpl builder) {
        super(builder);

    }

    public static class NodeListBuilderImpl extends NodeBuilder<CompositeNode> {

        @Override
        public CompositeNode build() {
            return new NodeBuilders(this);
        }
    }
}
