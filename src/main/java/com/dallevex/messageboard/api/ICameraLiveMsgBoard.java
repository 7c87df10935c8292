/*
 * Extends the base message-board contract with two layout hooks: one sizes the board for long
 * public-screen mode and one shifts it for PK.
 */
package com.dallevex.messageboard.api;

import android.graphics.Rect;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.messageboard.api.base.IBaseMsgBoard;

public interface ICameraLiveMsgBoard extends IBaseMsgBoard {

    void onLongPublicScreen(Rect previewRect, FragmentActivity activity, boolean isLandscape, boolean isScreenCap);

    void adjustMsgBoardForPK(boolean isPkOpen, int pkBarHeightHalf);
}
