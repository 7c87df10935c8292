package app.core;

/**
 * Volley settings that the start tasks fill in from the dynamic config before the request queue is
 * made.
 */
public class VolleyConfig {
    /**
     * Network threads of the request queue (Volley's own default is 4).
     */
    public static int threadPoolSize = 4;
}
