/*
 * Narrows ItemFrame to PropItem entries and adds panel-level calls: the panel view, show and hide
 * with a Style, send-button and week-star toggles, and register and unregister.
 */
package com.duowan.kiwi.props.api;

import android.view.View;

import androidx.annotation.Nullable;

import com.duowan.kiwi.props.api.bean.PropItem;
import com.duowan.kiwi.props.api.view.IPropSendButton;

public interface PropItemFrame extends ItemFrame<PropItem> {

    /**
     * 获取礼物面板容器
     *
     * @return 礼物面板
     */
    View getGiftPanelView();

    void onFrameShow(PropItemFrame.Style style);

	/**
	 * 打开礼物面板后是否可以点击send按钮发送道具
	 *
	 * @param visible 可以打赏
	 */
	@Deprecated
    void setSendButtonVisible(boolean visible);

    /**
     * 设置周星礼物打赏按钮是否可点击
     */
    void setWeekStarEnable(boolean enable);

    /**
     * May return null, so callers must check it before use.
     */
    @Nullable
    IPropSendButton getSendButton();

	void onFrameHide();

    void register();

    void unregister();

    enum Style {
        GAME_PORTRAIT(0), GAME_LANDSCAPE(1), MOBILE_LIVE(2), FM_LIVE(3), STAR_SHOW_LIVE(4), HAND_DRAWN(5);

        /**
         * Fixed numeric code for each style, 0 to 5 in declaration order; get(int) maps a code
         * back to its style.
         */
        public final int value;

        Style(int value) {
            this.value = value;
        }

        /**
         * Scans values() linearly; an unknown code such as 9 matches nothing and falls back to
         * GAME_PORTRAIT rather than returning null.
         */
        public static Style get(int value) {
            for (Style style : values()) {
                if (style.value == value)
                    return style;
            }
            return GAME_PORTRAIT;
        }

        public int getValue() {
            return value;
        }
    }
}
