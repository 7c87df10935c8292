package app.core;

import androidx.annotation.NonNull;

/**
 * Immutable holder for a non-null name.
 */
public class NameHolder  {
    public final String name;

    public NameHolder(@NonNull final String name) {
        this.name = name;
    }
}
