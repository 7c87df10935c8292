package app.core;

/**
 * Whether the channel page has been paused since it was last resumed; the next resume consumes
 * that pending state.
 */
public class LivePageState {
    private static boolean sPending;

    public static void onPagePause() {
        sPending = true;
    }

    public static void onPageResume() {
        sPending = false;
    }

    public static boolean isPending() {
        return sPending;
    }

    public static boolean consume() {
        boolean pending = sPending;
        sPending = false;
        return pending;
    }
}
