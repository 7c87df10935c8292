/*
 * Adds a public-screen setup call and a gift split-screen style switch to the base message-board
 * contract.
 */
package com.dallevex.messageboard.api;

import com.dallevex.messageboard.api.base.IBaseMsgBoard;

public interface IGameMsgBoard extends IBaseMsgBoard {
    void initPublicScreen();

    /**
     * 设置礼物样式
     */
    void setGiftSplitScreen(boolean isSplitScreen);
}
