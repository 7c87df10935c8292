package app.core;

/**
 * Marks the start and stop of the anchor's live, as the living presenter reports them.
 */
public class LiveLifecycleNotifier {
    public static volatile boolean living;

    public static void onLiveStart() {
        living = true;
    }

    public static void onLiveStop() {
        living = false;
    }
}
