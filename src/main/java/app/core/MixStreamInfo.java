/*
 * Describes one stream in a mix: user id, nick, sid, stream name, size and volume. The first
 * constructor fills all of these. The other two set only uid, stream name and size, plus an empty
 * nick, so sid and volume keep their default 0.
 */
package app.core;

import com.dallevex.live.link.MixMode;
import com.dallevex.live.link.MixType;

import java.util.Locale;

public class MixStreamInfo{
    public long uid;
    public String nick;
    public long sid;
    public String streamName;
    public int width;
    public int height;
    public int volume;

    public MixStreamInfo(long uid, String nick, long sid, String stream,
                         int width, int height,boolean twoSided,int volume) {
        this.uid = uid;
        this.nick = nick;
        this.sid = sid;
        this.streamName = stream;
        this.width = width;
        this.height = height;
        this.volume = volume;
    }

    @Override
    public String toString() {
        // Locale.US keeps the number formatting the same whatever the device locale.
        return String.format(Locale.US, "{ uid : %d, nick : %s, sid : %d, streamName : %s, " +
                "width : %d, height : %d, volume : %d}", uid, nick, sid, streamName, width, height,volume);
    }

    public MixStreamInfo(long uId, String streamName, int w, int h, MixType mixingTypes, MixMode mixingFlags) {
        this.uid = uId;
        this.streamName = streamName;
        this.width = w;
        this.height = h;
        this.nick = "";
    }

    public MixStreamInfo(long uId, String streamName, int x, int j, int i, int k, MixType mixingTypes, MixMode mixingFlags, float zOrders) {
        this.uid = uId;
        this.streamName = streamName;
        // The third and fourth int arguments become the width and height.
        this.width = i;
        this.height = k;
        this.nick = "";
    }
}
