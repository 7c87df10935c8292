/*
 * Holds a seat's uid and stream name, taken from a MeetingSeat. The name is read from its
 * mpContext under "streamName", and an empty string is used when the context or key is missing.
 */
package com.duowan.live.voicechat.media;

import com.duowan.HUYA.MeetingSeat;
import com.duowan.auk.NoProguard;

import java.util.Map;

import app.core.MapUtils2;

public class CacheSeatData implements NoProguard {
    public static final String STREAM_NAME = "streamName";
    public long uid = 0;
    public String streamName = "";
    public CacheSeatData() {
    }
    public CacheSeatData(MeetingSeat meetingSeat) {
        uid = meetingSeat.lUid;
        streamName = meetingSeat.mpContext != null ?
                MapUtils2.get(meetingSeat.mpContext, STREAM_NAME, "") : "";
    }
}
