/*
 * Event object whose only state is one final flag, set once by its constructor.
 */
package com.duowan.kiwi.base.homepage.api.events;

/**
 * 登录后，弹出评论需要绑定手机号的提示，点击的时候发送该事件。
 */
public class CommentNoBindPhoneEvent {
    /**
     * 是否点击了不验证手机号按钮
     */
    public final boolean mIsForce;

    public CommentNoBindPhoneEvent(boolean force) {
        mIsForce = force;
    }
}
