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

    /**
     * No line or bitrate chosen; INVALID_LINE is the same for the extension players.
     */
    public static final int INVALID_LINE_INDEX = -1;
    public static final int INVALID_LINE = -1;
    public static final int INVALID_BITRATE = -1;
    /**
     * The line number shown when no line module stands behind the player.
     */
    public static final int LINE_DISPLAY_ERROR = -1;
    /**
     * CDN types of the lines: WangSu, Ali and Tencent.
     */
    public static final String CDN_WS = "WS";
    public static final String CDN_AL = "AL";
    public static final String CDN_TX = "TX";
}
