package com.dallevex.live.multipk;

/**
 * PK的语音接收端
 */
public enum MultiPkEvent$VoiceChatAudioSource {
    /**
     * 只接收主播的声音
     */
    PRESENTER,
    /**
     * 接收所有声音
     */
    ALL
}
