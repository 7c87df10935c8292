/*
 * A CompositeNode subclass that adds no fields or methods of its own.
 */
package app.core;

import com.duowan.kiwi.node.CompositeNode;

public class ComponentCompositeNode extends CompositeNode {
}
