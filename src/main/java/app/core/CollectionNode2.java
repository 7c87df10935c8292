/*
 * A TreeNodeBase whose newNode factory builds further CollectionNode2 instances, so derived nodes
 * keep this type.
 */
package app.core;

import java.util.Collection;

public final class CollectionNode2 extends TreeNodeBase
{
    public CollectionNode2(Collection<NodeItem> items) {
        super(items);
    }

    @Override
    public CollectionNode2 newNode(Collection<NodeItem> items)
    {
        return new CollectionNode2(items);
    }
}
