package app.core;

import androidx.annotation.NonNull;

/**
 * Immutable holder for a non-null name.
 */
public class CloseInteractionPanelEvent  {
    public final String name;

    public CloseInteractionPanelEvent(@NonNull final String name) {
        this.name = name;
    }
}
