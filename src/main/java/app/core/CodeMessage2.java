/*
 * Immutable pairing of an integer code with a message that may be null.
 */
package app.core;

import androidx.annotation.Nullable;

public class CodeMessage2 {

    public CodeMessage2(int code, @Nullable String message) {
        this.code = code;
        this.message = message;
    }

    public final int code;

    @Nullable
    public final String message;
}
