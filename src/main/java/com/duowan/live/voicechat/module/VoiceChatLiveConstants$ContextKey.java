package com.duowan.live.voicechat.module;

/**
 * Marker interface with no members; nothing here is read at runtime.
 */
public interface VoiceChatLiveConstants$ContextKey {
    }
