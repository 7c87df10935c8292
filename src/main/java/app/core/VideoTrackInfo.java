/*
 * Public mutable fields with no behavior: four longs, a string and a PlayerSnapshot list.
 */
package app.core;

import java.util.List;

public class VideoTrackInfo {
    public long dts;
    public long verNo;
    public long frameWidth;
    public long frameHeight;
    public String ext;
    public List<PlayerSnapshot> contrs;
}
