/*
 * Declares an empty interface for the voice chat share view.
 */
package com.dallevex.live.share.voicechat;

public interface IVoiceChatShareView {
}
