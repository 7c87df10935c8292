package support;

/**
 * Events about the app's screen orientation.
 */
public interface OrientationEvents {

    /**
     * The app's orientation changed; orientation is 0 for portrait, anything else for landscape
     * (the web page only ever sees "0" or "1").
     */
    class Changed {
        public final Integer orientation;

        public Changed(Integer orientation) {
            this.orientation = orientation;
        }
    }
}
