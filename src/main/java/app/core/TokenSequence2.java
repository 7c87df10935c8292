/*
 * Renders a sequence by joining each token's text, and bases equality and hash code on that text,
 * so sequences with different tokens but the same rendered text count as equal.
 */
package app.core;

import java.util.Collection;

public abstract class TokenSequence2 {

    public abstract Collection<ConfigToken> tokens();

    public final String render() {
        StringBuilder sb = new StringBuilder();
        for (ConfigToken t : tokens()) {
            sb.append(t.tokenText());
        }
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof TokenSequence2) {
            return render().equals(((TokenSequence2) other).render());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return render().hashCode();
    }
}
