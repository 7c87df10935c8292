package app.core;

import com.duowan.kiwi.node.CompositeNode;
import com.duowan.kiwi.node.IMediaNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Collects the child nodes of a composite node; build() creates the node from them.
 */
public abstract class NodeBuilder<T extends CompositeNode> {
    public List<IMediaNode> nodes = new ArrayList<>();

    public NodeBuilder addNode(IMediaNode node) {
        nodes.add(node);
        return this;
    }

    public NodeBuilder setNodes(IMediaNode... nodes) {
        this.nodes = new ArrayList<>(Arrays.asList(nodes));
        return this;
    }

    public abstract T build();
}
