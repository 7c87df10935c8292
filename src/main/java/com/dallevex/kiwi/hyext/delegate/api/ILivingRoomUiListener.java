/*
 * Receiver for commands that show or hide, and lock or unlock, the living-room UI.
 */
package com.dallevex.kiwi.hyext.delegate.api;

public interface ILivingRoomUiListener {

    void onControlLivingRoomUi(boolean isVisible);

    void onControlLivingRoomLock(boolean isLock);
}
