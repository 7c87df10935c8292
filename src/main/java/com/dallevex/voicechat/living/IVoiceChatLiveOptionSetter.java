/*
 * An empty interface; it declares no methods.
 */
package com.dallevex.voicechat.living;

public interface IVoiceChatLiveOptionSetter {
}
