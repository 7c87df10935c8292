/*
 * Holds stream description data: a list of stream types, a list of bit-rate entries, a map from
 * string keys to StringList values and a selected index. The constructor starts the three
 * collections empty, and the getters return the live collections themselves.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class MediaStreamInfo2 {
    public Vector<Integer> streamTypeList;

    public Vector<BitRateInfo> bitRateList;

    public Map<String, StringList> mediaStreamFormatInfoList;

    /**
     * Left at 0 by the constructor; it is changed only by direct field access.
     */
    public int selectedIndex;

    public MediaStreamInfo2() {
        bitRateList = new Vector<>();
        streamTypeList = new Vector<>();
        mediaStreamFormatInfoList = new HashMap<>();
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    public Vector<BitRateInfo> getBitRateList() {
        return this.bitRateList;
    }

    public Map<String, StringList> getMediaStreamFormatInfoList() {
        return this.mediaStreamFormatInfoList;
    }

    public Vector<Integer> getStreamTypeList() {
        return this.streamTypeList;
    }
}
