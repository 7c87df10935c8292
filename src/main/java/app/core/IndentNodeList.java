/*
 * A composite config node list that works out the indentation for a new entry from its own
 * children. newNode returns the same kind of list, so derived lists keep this behaviour. The
 * indentation is a list of whitespace nodes: a newline followed by the whitespace found before the
 * first value or include node after a newline, or a fallback built when none is found.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;

public final class IndentNodeList extends CompositeNode2 {
    /**
     * 从已存在的节点构造新列表。
     *
     * @param children the collection of nodes
     */
    public IndentNodeList(Collection<AbstractConfigNodeProxy2> children) {
        super(children);
    }

    private Collection<AbstractConfigNodeProxy2> indentation() {
        ArrayList<AbstractConfigNodeProxy2> result = new ArrayList<>();
        if (childNodes.isEmpty()) {
            return result;
        }

        // Indentation is looked for only after the first newline; that newline is added to the
        // result once, when state switches to 1.
        int state = 0; // 0 = no newline seen yet, 1 = newline seen
        for (int i = 0; i < childNodes.size(); ++i) {
            if (state == 0) {
                if (childNodes.get(i) instanceof ConfigNodeSingleToken
                        && ConfigTokens.isNewline(((ConfigNodeSingleToken) childNodes.get(i)).getToken())) {
                    result.add(new ConfigNodeSingleToken(ConfigTokens.newLine(null)));
                    state = 1;
                }
            } else {
                if (childNodes.get(i) instanceof ConfigNodeSingleToken
                        && ConfigTokens.isIgnoredWhitespace(((ConfigNodeSingleToken) childNodes.get(i)).getToken())) {
                    // whitespace directly before a value or include node is the indentation
                    int next = i + 1;
                    if (next < childNodes.size()
                            && (childNodes.get(next) instanceof ConfigNodeComplexValue
                            || childNodes.get(next) instanceof ConfigIncludeNode)) {
                        result.add(childNodes.get(i));
                        return result;
                    }
                }
            }
        }

        // Failed to find indentation.
        if (result.isEmpty()) {
            // just use a single space
            result.add(new ConfigNodeSingleToken(ConfigTokens.newIgnoredWhitespace(null, " ")));
        } else {
            // A newline was seen, but no indented value followed it. When the list ends in a
            // closing brace, the whitespace before that brace plus two spaces is used, e.g. two
            // spaces before the brace give four; otherwise only the newline is returned. The read
            // at size minus 2 happens only when both a newline and a brace are present, so at
            // least two children exist.
            AbstractConfigNodeProxy2 lastNode = childNodes.get(childNodes.size() - 1);
            if (lastNode instanceof ConfigNodeSingleToken
                    && ((ConfigNodeSingleToken) lastNode).getToken() == ConfigTokens.CLOSE_CURLY) {
                // Indent one level deeper than the whitespace before the closing token.
                String indentText = "";
                AbstractConfigNodeProxy2 last = childNodes.get(childNodes.size() - 2);
                if (last instanceof ConfigNodeSingleToken
                        && ConfigTokens.isIgnoredWhitespace(((ConfigNodeSingleToken) last).getToken())) {
                    indentText = ((ConfigNodeSingleToken) last).getToken().tokenText();
                }

                indentText += "  "; // add one more indent level
                result.add(new ConfigNodeSingleToken(ConfigTokens.newIgnoredWhitespace(null, indentText)));
            }
        }
        return result;
    }

    /**
     * Keeps lists produced through newNode as IndentNodeList.
     */
    @Override
    public IndentNodeList newNode(Collection<AbstractConfigNodeProxy2> nodes) {
        return new IndentNodeList(nodes);
    }
}
