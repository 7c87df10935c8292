/*
 * Returns its argument unchanged and throws a NullPointerException with no message when the
 * argument is null.
 */
package app.core;

import androidx.annotation.NonNull;

public final class Preconditions2 {
    @NonNull
    public static <T> T checkNotNull(@NonNull T o) {
        if (o == null) {
            throw new NullPointerException();
        } else {
            return o;
        }
    }
}
