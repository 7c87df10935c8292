/*
 * Holds the key of the corner-mark url for interaction buttons.
 */
package com.duowan.kiwi.interaction.api.view.button;

/**
 * 互动通道按钮接口（包含 （活动icon，权益icon ) )
 */

public interface IInteractionButton {
    String KEY_CORNER_MARK_URL = "hyExtCornerMarkUrl";
}
