/*
 * Final node over a raw Collection whose newNode factory wraps the given pieces in another
 * CollectionNode.
 */
package app.core;

import java.util.Collection;

public final class CollectionNode extends CompositeNode2 {

    public CollectionNode(Collection collection) {
        super(collection);
    }
    @Override
    public CollectionNode newNode(Collection pieces) {
        return new CollectionNode(pieces);
    }
}
