/*
 * Holds one include directive from a parsed config: its child nodes, whether it is required and
 * its kind. The resource name comes from the first value child, and tokens() concatenates each
 * child's tokens in child order.
 */
package app.core;

import com.typesafe.config.impl.ConfigIncludeKind;

import java.util.ArrayList;
import java.util.Collection;

public final class ConfigIncludeNode
    extends NodeItem
{
    public final ArrayList<NodeItem> childNodes;
    public final boolean required;
    public final ConfigIncludeKind includeKind;
    
    public ConfigIncludeNode(final Collection<NodeItem> value, final ConfigIncludeKind includeKind, final boolean required) {
        super();
        // Copied, so later changes to the caller's collection do not reach this node.
        this.childNodes = new ArrayList<>(value);
        this.includeKind = includeKind;
        this.required = required;
    }
    
    public boolean isRequired() {
        return this.required;
    }
    
    public ConfigIncludeKind getIncludeKind() {
        return this.includeKind;
    }
    
    public final Collection<NodeItem> children() {
        return this.childNodes;
    }
    
    /**
     * Returns null when no child is a ConfigValueNode; a non-string first value makes the cast
     * throw ClassCastException.
     */
    public String getResourceName() {
        // the first simple value child holds the included resource name
        for (final NodeItem nodeItem : this.childNodes) {
            if (nodeItem instanceof ConfigValueNode) {
                return (String) ConfigTokens.getValue(((ConfigValueNode) nodeItem).getToken()).unwrapped();
            }
        }
        return null;
    }
    
    @Override
    public Collection<ConfigToken> tokens() {
        final ArrayList<ConfigToken> list = new ArrayList<ConfigToken>();
        for (final NodeItem nodeItem : this.childNodes) {
            list.addAll(nodeItem.tokens());
        }
        return list;
    }
}
