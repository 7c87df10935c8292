/*
 * Process-wide flags for voice-chat room transfer: a named observable boolean property and an
 * atomic flag, both starting false.
 */
package com.dallevex.live.roomtransfer.data;

import com.duowan.auk.asignal.BooleanProperty;

import java.util.concurrent.atomic.AtomicBoolean;

public class TakeOverProperties {
    public static final BooleanProperty enableVoiceChatTransferRoom = new BooleanProperty(false, "enableVoiceChatTransferRoom");
    public static final AtomicBoolean hideVoiceChatTransferRoom = new AtomicBoolean(false);
}
