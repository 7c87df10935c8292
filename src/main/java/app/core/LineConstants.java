package app.core;

/**
 * Constants of the live stream lines.
 */
public class LineConstants {
    public static final int DEFAULT_BITRATE = 0;
    /**
     * The Huya line ids used when the config names none.
     */
    public static final int[] DEFAULT_HY_LINES = {};
    /**
     * The line index and the bitrate read when none has been saved: none.
     */
    public static final int d = -1;
    public static final int e = -1;
}
