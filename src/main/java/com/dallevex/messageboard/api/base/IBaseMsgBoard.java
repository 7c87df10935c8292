/*
 * Common contract that both the camera and game board interfaces extend. It covers float header
 * views, posted notices, the mute dialog, and float-view visibility, which can be set directly or
 * derived from a PK flag.
 */
package com.dallevex.messageboard.api.base;

import android.view.View;

import com.dallevex.messageboard.item.FlipperMessage;

public interface IBaseMsgBoard {

    void addHeaderFloatView(View floatView, boolean isPk);

    void addMsgBoardFlipperView(FlipperMessage message);

    void removeHeaderFloatView();

    void reMeasureTopBarLayout();

    void showMuteUserDialog(String msg);

    void showShareMsg(boolean isPk);

    void showStartSystemMsg();

    void setFloatViewVisibility(int visibility);

    void setFloatViewVisibility(boolean ispk);
}
