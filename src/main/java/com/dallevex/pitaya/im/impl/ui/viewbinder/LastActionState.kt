/*
 * Enumerates three states: no action, a message sent, or a message received.
 */
package com.dallevex.pitaya.im.impl.ui.viewbinder

internal enum class LastActionState {
    NOTHING,
    SEND_MESSAGE,
    RECEIVE_MESSAGE
}
