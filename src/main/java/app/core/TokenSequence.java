/*
 * Token sequence bound to a ConfigPath. The constructor copies the tokens into its own ArrayList,
 * and tokens() returns that list itself, not a copy.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;

public final class TokenSequence extends TokenSequence2 {
    public final ArrayList<ConfigToken> tokenList;

    public final ConfigPath state;

    public TokenSequence(ConfigPath state, Collection<ConfigToken> tokens) {
        this.state = state;
        this.tokenList = new ArrayList<>(tokens);
    }

    public ConfigPath getState() {
        return this.state;
    }

    @Override
    public Collection<ConfigToken> tokens() {
        return this.tokenList;
    }
}
