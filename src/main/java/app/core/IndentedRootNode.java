/*
 * Root tree node built from token sequences; it refuses to be indented by throwing from newNode
 * instead of returning a new node.
 */
package app.core;

import com.typesafe.config.ConfigException;

import java.util.Collection;

public final class IndentedRootNode extends TreeNodeBase {
    public IndentedRootNode(Collection<TokenSequence2> sequences, LineSource source) {
        super(sequences);
    }

    @Override
    public IndentedRootNode newNode(Collection<TokenSequence2> newValues) {
        throw new ConfigException.BugOrBroken("Tried to indent the root object");
    }
}
