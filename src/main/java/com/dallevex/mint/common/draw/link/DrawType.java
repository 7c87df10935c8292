package com.dallevex.mint.common.draw.link;

/**
 * Reordering the constants changes their ordinal() values and their compareTo order.
 */
public enum DrawType {
    NONE,    //None
    AI_BEAUTY,    //AI美颜
    CLOUD_GAME,    //云游戏
    LINK; //连麦
}
