package app.core;

import androidx.annotation.NonNull;

/**
 * Event asking InteractionFragment to close the interaction panel; name is the sender's non-null
 * tag, which is only logged.
 */
public class CloseInteractionPanelEvent  {
    public final String name;

    public CloseInteractionPanelEvent(@NonNull final String name) {
        this.name = name;
    }
}
