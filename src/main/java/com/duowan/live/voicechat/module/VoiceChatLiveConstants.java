package com.duowan.live.voicechat.module;

public class VoiceChatLiveConstants {

    /**
     * Marker interface with no members; nothing here is read at runtime.
     */
    public interface ActionConstants {
        }

    /**
     * Marker interface with no members; nothing here is read at runtime.
     */
    public interface ResponseCode {
        }

    /**
     * Marker interface with no members; nothing here is read at runtime.
     */
    public interface ContextKey {
        }
}
