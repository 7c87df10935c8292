package com.duowan.kiwi.liveinfo.data;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * One span of the stream's audio to mute (a voice violation), from the mute notice's JSON: the
 * request key, the begin and end timestamps and the kind of span.
 */
@Keep
public class LiveVoiceEliminationData implements Serializable {
    public static final long serialVersionUID = 1L;

    public String reqKey;
    public long begin;
    public long end;
    public int type;
}
