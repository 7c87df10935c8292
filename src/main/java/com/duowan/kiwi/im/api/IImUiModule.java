/*
 * Declares the UI entry points of the messaging feature: starting the chat list, supplying
 * conversation and message fragments, merging drafts into conversation rows, red-dot listeners and
 * chat bubble settings. Red-dot listeners are Kotlin Function1 values, so keep the same instance
 * to pass to removeImRedDotListener.
 */
package com.duowan.kiwi.im.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.duowan.kiwi.im.holder.CommonConversationHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"UnusedReturnValue", "CanBeFinal"})
public interface IImUiModule extends IImWrapper {
    // Holds the chat activity's class name as a string, so the compiler does not catch a rename or
    // move of that class.
    String chatActivityName = "com.dallevex.kiwi.im.impl.messagelist.IMMessageListActivity";

    void startIMMessageList(Activity pActivity, Object paramObject);

    void startIMMessageList(Activity pActivity, Object paramObject, String tag);

    void combineDraftOrSessionMsg(CommonConversationHolder holder ,IImModel.MsgSession session);

    /**
     * 获取会话列表fragment
     *
     * @param arguments 透传的参数
     * @return 会话列表fragment
     */
    Fragment getImConversationFragment(Intent arguments);

    // clickListener receives a Context and a Bundle and returns a Boolean to the fragment.
    Fragment getImConversation2Fragment(Intent arguments, int providerFragmentIndex, Function2<Context, Bundle, Boolean> clickListener);

    Fragment getIMMessageListFragment(Bundle bundle);

    void addImRedDotListener(Function1<ImMsgNumInfo, Unit> listener);

    /**
     * 添加红点监听，只接收感兴趣的 session 的消息
     */
    void addImRedDotListener(long[] sessions, Function1<ImMsgNumInfo, Unit> listener);

    void removeImRedDotListener(Function1<ImMsgNumInfo, Unit> listener);

    void clear();

    /**
     * 立即刷新服务器获取的红点信息
     */
    void refreshImRedDot(boolean immediately);

    void addImBottomRedDotListener(Function1<ImMsgNumInfo, Unit> listener);

    /**
     * 当前聊天页面是否位于栈顶(可见)
     */
    boolean isChatActivityOnTop();

    void getMsgBubbleResourceList();

    void getUserMsgBubble();

    void setUserBubbleId(long bubbleId);
}
