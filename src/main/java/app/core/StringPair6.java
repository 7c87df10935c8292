/*
 * Immutable pair of strings whose toString renders as {first,second}; a null prints as null, for
 * example {a,null}.
 */
package app.core;

import androidx.annotation.NonNull;

public final class StringPair6 {
    public final String first;
    public final String second;

    public StringPair6(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    @NonNull
    public String toString() {
        return "{" + first + "," + second + "}";
    }
}
