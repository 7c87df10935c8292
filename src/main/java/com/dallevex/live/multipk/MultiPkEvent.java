package com.dallevex.live.multipk;

public class MultiPkEvent {

    /**
     * PK的语音接收端
     */
    public enum VoiceChatAudioSource {
        /**
         * 只接收主播的声音
         */
        PRESENTER,
        /**
         * 接收所有声音
         */
        ALL
    }

    /**
     * 多人PK权限
     */
    @Deprecated
    public static class GetMultiPKPrivilege {
    }
}
