package app.core;

/**
 * Requests to the live room's input panel: open it for the current orientation, show the input
 * bar, sync its state, hide it.
 */
public class InputPanelEvents {
    public static class LandscapeInput {
    }

    public static class PortraitInput {
    }

    public static class InputBarShow {
    }

    public static class InputStateSync {
    }

    public static class InputHide {
    }
}
