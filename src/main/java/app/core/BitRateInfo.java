/*
 * Mutable holder of stream metrics (bitrate, fps, frame count, codec, session id) plus named long
 * extras, created with an empty map.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

public class BitRateInfo {

    public int bitrate;

    public int entryId;

    public String codec;

    public Map<String, Long> extras;

    public int fps;

    public String sessionId = new String();

    public int frameCount;

    public BitRateInfo() {
        extras = new HashMap<String, Long>();
    }
}
