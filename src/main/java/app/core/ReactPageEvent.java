package app.core;

/**
 * Events about a React Native page hosted in a native screen.
 */
public class ReactPageEvent {

    /**
     * The hosted page became visible (shown, resumed) or invisible (hidden, left, destroyed).
     */
    public static class VisibleChanged {
        public final boolean visible;

        public VisibleChanged(boolean visible) {
            this.visible = visible;
        }
    }

    /**
     * The native screen hosting the page was resumed or paused.
     */
    public static class HostLifecycle {
        public final Object host;
        public final boolean resumed;

        public HostLifecycle(Object host, boolean resumed) {
            this.host = host;
            this.resumed = resumed;
        }
    }
}
