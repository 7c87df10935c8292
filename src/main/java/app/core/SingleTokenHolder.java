/*
 * Wraps exactly one ConfigToken as a TokenSequence and returns it both directly and as a
 * one-element list.
 */
package app.core;

import java.util.Collection;
import java.util.Collections;

/**
 * A TokenSequence that contains only a single token.
 */
public class SingleTokenHolder extends TokenSequence {
    public final ConfigToken token;

    public SingleTokenHolder(ConfigToken token) {
        this.token = token;
    }

    public ConfigToken getToken() {
        return token;
    }

    @Override
    public Collection<ConfigToken> tokens() {
        // Collections.singletonList builds a new immutable one-element list on each call.
        return Collections.singletonList(token);
    }
}
