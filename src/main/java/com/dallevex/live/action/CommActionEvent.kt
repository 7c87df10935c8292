/*
 * Empty marker classes, one for mic seek-bar actions and one for mic operation actions.
 */
package com.dallevex.live.action

object CommActionEvent {
    class MicSeekBarAction

    class MicOperationAction {}
}
