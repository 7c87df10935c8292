/*
 * Serializable holder for a list of LiveVoiceEliminationData entries with a plain getter and
 * setter.
 */
package com.duowan.kiwi.liveinfo.data;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class LiveVoiceBean implements Serializable {

    /**
     * A fixed serialVersionUID means changing this value makes earlier serialized instances fail
     * to deserialize.
     */
    public static final long serialVersionUID = 5540446757950587848L;

    public List<LiveVoiceEliminationData> voiceEliminationData;

    public List<LiveVoiceEliminationData> getVoiceEliminationData() {
        return voiceEliminationData;
    }

    public void setVoiceEliminationData(List<LiveVoiceEliminationData> voiceEliminationData) {
        this.voiceEliminationData = voiceEliminationData;
    }
}
