package com.duowan.live.voicechat.report;

/**
 * Marker interface with no members; implementers get no behaviour from it.
 */
public interface VoiceChatReport {
}
