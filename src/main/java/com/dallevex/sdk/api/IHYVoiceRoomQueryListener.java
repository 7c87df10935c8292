package com.dallevex.sdk.api;

/**
 * Listener handed to HYVoiceRoomQuery.setListener for voice-room query results.
 */
public interface IHYVoiceRoomQueryListener {
}
