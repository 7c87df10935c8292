/*
 * Holds one lexical token of a config parser: its TokenType, an optional source LineSource, the
 * raw text and a parsed value. Equality and hash code depend on the token type alone, so two
 * tokens that differ in text, value or origin still compare equal when their types match.
 * lineNumber and origin() treat a missing origin differently: lineNumber falls back to -1, while
 * origin() throws.
 */
package app.core;

import com.typesafe.config.ConfigException;
import com.typesafe.config.impl.TokenType;

public class ConfigToken {

    public final TokenType tokenType;
    public final LineSource origin;
    public final String text;
    public final String value;

    public ConfigToken(TokenType type, LineSource im) {
        this(type, im, null);
    }

    public ConfigToken(TokenType type, LineSource im, String value) {
        this(type, im, value, null);
    }

    /**
     * The parameter order is value then text, while create takes text then value; swapping them
     * silently mixes up the two fields.
     */
    public ConfigToken(TokenType tokenType, LineSource origin, String value, String text) {
        this.tokenType = tokenType;
        this.origin = origin;
        this.text = text;
        this.value = value;
    }

    /**
     * The token it builds has no origin, so lineNumber returns -1 and origin() throws for it.
     */
    public static ConfigToken create(TokenType tokenType, String text, String value) {
        return new ConfigToken(tokenType, null, value, text);
    }

    /**
     * Returns true for any ConfigToken, subclasses included.
     */
    public boolean isInstance(Object o) {
        if (o instanceof ConfigToken) {
            return true;
        } else {
            return false;
        }
    }

    public final int lineNumber() {
        if (origin != null) {
            return origin.lineNumber();
        } else {
            return -1;
        }
    }

    /**
     * Throws rather than returning null, so only call it where an origin is guaranteed, or use
     * lineNumber to probe first.
     */
    public final LineSource origin() {
        if (origin == null)
            throw new ConfigException.BugOrBroken("tried to get origin from token that doesn't have one: "
                    + this);
        return origin;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ConfigToken && isInstance(other)
                && this.tokenType == ((ConfigToken) other).tokenType;
    }

    @Override
    public int hashCode() {
        return tokenType.hashCode();
    }

    @Override
    public String toString() {
        // A token with null text prints the name of its TokenType constant instead.
        if (this.text != null) {
            return this.text;
        } else {
            return tokenType.name();
        }
    }

}
