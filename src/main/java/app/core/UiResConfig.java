package app.core;

/**
 * The prompt style and loading icon the voice chat SDK's host picks for the SDK's UI.
 */
public class UiResConfig {
    public static int promptStyleResId;
    public static int loadingIconResId;
}
