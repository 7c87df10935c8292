/*
 * Interface with no members, implemented by VoiceChatReactManager.
 */
package com.dallevex.voicechat.bridge;

public interface IReactManager {
}
