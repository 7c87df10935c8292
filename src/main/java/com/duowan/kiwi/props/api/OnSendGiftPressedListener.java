package com.duowan.kiwi.props.api;

import com.duowan.kiwi.props.api.bean.PropAnchors;

public interface OnSendGiftPressedListener {
    /**
     * Its boolean result is returned to the sender of the action.
     */
    interface OnPropActionListener {
        boolean onSendExecute(boolean isSend);
    }

    /**
     * 发送打赏消费
     *
     * @param propAnchors
     * @param propsEnv
     * @param propId
     * @param count
     * @param style
     * @param propActionListener
     */
    void sendProps(PropAnchors propAnchors, PropsEnv propsEnv, int propId, int count, PropItemFrame.Style style, OnPropActionListener propActionListener);
}
