/*
 * Immutable config substitution reference made of a ConfigPath and an optional flag, compared by
 * both and rendered in "${...}" form.
 */
package app.core;

public final class Placeholder29 {

    /**
     * The value of placeholder.
     */
    public final ConfigPath value;

    /**
     * Indicating optional placeholder.
     */
    public final boolean optional;

    public Placeholder29(final ConfigPath value, final boolean optional) {
        this.value = value;
        this.optional = optional;
    }

    public Placeholder29 withValue(final ConfigPath newPath) {
        // Reference identity, not equals: an equal but distinct path still yields a new instance.
        if (newPath == value) {
            return this;
        }

        return new Placeholder29(newPath, optional);
    }

    public boolean isOptional() {
        return optional;
    }

    public ConfigPath getValue() {
        return value;
    }

    @Override
    public boolean equals(final Object obj) {
        // A null value makes equals and hashCode throw NullPointerException.
        return (obj instanceof Placeholder29)
                                             && ((Placeholder29) obj).value.equals(value)
                                             && ((Placeholder29) obj).optional == optional;
    }

    @Override
    public int hashCode() {
        // With path hash h and optional true the result is 41 * (41 * (41 + h) + 1); a false flag
        // drops the + 1.
        int result = 41;

        result = 41 * (result + value.hashCode());
        result = result + (optional ? 1 : 0);

        return 41 * result;
    }

    @Override
    public String toString() {
        // An optional placeholder renders as "${?path}", and a required one as "${path}".
        return "${" + (optional ? "?" : "") + value.render() + "}";
    }
}
