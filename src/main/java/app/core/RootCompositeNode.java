/*
 * CompositeNode subclass that adds no members and serves as a distinct root type.
 */
package app.core;

import com.duowan.kiwi.node.CompositeNode;

public class RootCompositeNode extends CompositeNode {
}
