/*
 * Holds an ordered copy of child nodes and finds parts of a field by node type: the first
 * TokenSequence is the path, the first BaseChatPresenter is the value, and the first single-token
 * child holding +=, : or = is the separator. It also gathers every comment's text. tokens() joins
 * all children's tokens in child order.
 */
package app.core;

import com.typesafe.config.ConfigException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ConfigNodeComplexValue extends NodeItem {

    public final ArrayList<NodeItem> children;

    public ConfigNodeComplexValue(Collection<NodeItem> children) {
        // The children are copied, so later changes to the passed collection do not reach this
        // node.
        this.children = new ArrayList<NodeItem>(children);
    }

    public TokenSequence getFieldNode() {
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i) instanceof TokenSequence) {
                return (TokenSequence) children.get(i);
            }
        }
        // A field with no TokenSequence child is treated as broken rather than returning null.
        throw new ConfigException.BugOrBroken("Field node doesn't have a path");
    }

    public ConfigToken getSpecialValueToken() {
        for (NodeItem node : children) {
            if (node instanceof SingleTokenHolder) {
                ConfigToken t = ((SingleTokenHolder) node).getToken();
                // Tokens are matched by reference against the shared constants.
                if (t == ConfigTokens.PLUS_EQUALS || t == ConfigTokens.COLON || t == ConfigTokens.EQUALS) {
                    return t;
                }
            }
        }
        // Null means no separator child was found.
        return null;
    }

    public List<String> comments() {
        List<String> comments = new ArrayList<String>();
        for (NodeItem node : children) {
            if (node instanceof ConfigNodeComment) {
                comments.add(((ConfigNodeComment) node).getCommentText());
            }
        }
        return comments;
    }

    public BaseChatPresenter getValueNode() {
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i) instanceof BaseChatPresenter) {
                return (BaseChatPresenter) children.get(i);
            }
        }
        throw new ConfigException.BugOrBroken("Field node doesn't have a value");
    }

    @Override
    public Collection<ConfigToken> tokens() {
        ArrayList<ConfigToken> tokens = new ArrayList<ConfigToken>();
        for (NodeItem child : children) {
            tokens.addAll(child.tokens());
        }
        return tokens;
    }
}
