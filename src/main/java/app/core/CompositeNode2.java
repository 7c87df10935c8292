/*
 * Abstract node that holds an ordered list of child token sequences. tokens() flattens the
 * children's tokens in list order, and each subclass supplies newNode to build a node of its own
 * kind from another set of children.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;

/**
 *
 * 内建表达式
 */
public abstract class CompositeNode2 extends BaseChatPresenter {
    public final ArrayList<TokenSequence2> childNodes;

    public CompositeNode2(Collection<TokenSequence2> childNodes) {
        // Copies the given collection, so later changes to the caller's collection do not reach
        // this node. A null argument throws.
        this.childNodes = new ArrayList<>(childNodes);
    }

    public final Collection<TokenSequence2> children() {
        return childNodes;
    }

    /*对于特定的内建表达式构建新的表达实例*/
    public abstract CompositeNode2 newNode(Collection<TokenSequence2> nodes);

    @Override
    public Collection<ConfigToken> tokens() {
        // Builds a fresh list on each call. For example, children yielding [a, b] and then [c]
        // give [a, b, c].
        ArrayList<ConfigToken> tokens = new ArrayList<>();
        for (TokenSequence2 node : childNodes) {
            tokens.addAll(node.tokens());
        }
        return tokens;
    }
}
