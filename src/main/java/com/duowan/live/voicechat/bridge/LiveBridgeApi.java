/*
 * Marker interface with no methods; BaseVoiceChatBridgeImpl implements it.
 */
package com.duowan.live.voicechat.bridge;

public interface LiveBridgeApi {
}
