/*
 * Runs a message list in tool mode: its presenter gets tool mode and uses this container as its
 * hide callback. The list fills from the top in the small style. Push toggles are read from
 * PushSettings each time they are asked for. On resume, messages buffered in mDataCaches are
 * drained into the list in one batch. On each timeout that is not paused, the latest message is
 * also mirrored into an attached ChatSigTextView.
 */
package com.dallevex.messageboard.game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dallevex.live.common.ui.alpha.IAlphaView;
import com.dallevex.messageboard.container.MessageContainer;
import com.dallevex.messageboard.presenter.MessagePresenter;
import com.dallevex.messageboard.widget.ChatSigTextView;

import java.util.ArrayList;
import java.util.List;

import app.core.BaseMessageItem;
import app.core.CrashSafeListUtil;
import app.core.HideMessageStats;
import app.core.PushSettings;

public class MessageToolContainer extends MessageContainer implements IAlphaView, MessagePresenter.HideToolCallback {

    public static final String TAG = "MessageToolContainer";
    /**
     * Optional mirror target set from outside; it is cleared in onDestroy so the container stops
     * holding it.
     */
    public ChatSigTextView chatSigTextView;

    public MessageToolContainer(Context context) {
        super(context);
    }

    public MessageToolContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public MessagePresenter createPresenter() {
        MessagePresenter presenter = new MessagePresenter(this);
        // Tool mode and the hide callback are set before the presenter is returned, so the
        // presenter's hide events reach the overrides below.
        presenter.setToolMode(true);
        presenter.setHideToolCallback(this);
        return presenter;
    }

    public MessageToolContainer(Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        // super.init runs first so that mMessageListView exists before it is configured.
        super.init();
        // 聊天列表从顶部开始填充
        mMessageListView.setStackFromBottom(false);
        setSmall(true);
    }

    @Override
    public void hideTool() {

    }

    @Override
    public void resetHideMsgNumber() {
        // Clears the shared hidden-message counter rather than per-container state.
        HideMessageStats.counter.reset();
    }

    @Override
    public void updateHideNews(int count) {

    }

    @Override
    public boolean disableFreePush() {
        // Each push flag is read live on every call, so a changed setting takes effect on the next
        // query.
        return PushSettings.freePush.get();
    }

    @Override
    public boolean disableUserPush() {
        return PushSettings.userPush.get();
    }

    @Override
    public boolean disableEnterPush() {
        return PushSettings.enterPush.get();
    }

    @Override
    public boolean enableGamePush() {
        return PushSettings.gamePush.get();
    }

    public void setBgTransparent(boolean transparent){
        if (mMessageListView!=null) {
            mMessageListView.setBgTransparent(transparent);
        }
    }

    @Override
    public void checkAndSetFloatHeaderLayout() {

    }

    /**
     * Moves every buffered message into the list with a single addAll instead of one insert per
     * message.
     */
    private void updateFromCache() {
        if (mDataCaches == null || mDataCaches.isEmpty()) {
            return;
        }

        List<BaseMessageItem> cacheMessages = new ArrayList<>();
        BaseMessageItem msg = null;

        // The loop stops when removeFirst yields null.
        while ((msg = mDataCaches.removeFirst()) != null) {
            CrashSafeListUtil.add(cacheMessages, msg);
        }

        // The empty-state view is hidden only when at least one message was drained.
        if (!cacheMessages.isEmpty()) {
            mMessageListView.addAll(cacheMessages);
            mTvEmpty.setVisibility(View.GONE);
        }
    }

    public void setChatSigTextView(ChatSigTextView chatSigTextView) {
        this.chatSigTextView = chatSigTextView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cache is drained after the parent's resume handling.
        updateFromCache();
    }

    @Override
    public void onDestroy() {
        setChatSigTextView(null);
        super.onDestroy();
    }

    @Override
    public void timeout() {
        // While paused, the method returns before the parent's timeout, so neither the mirror nor
        // the parent's timeout handling runs.
        if (mPause) {
            return;
        }
        BaseMessageItem base = getLastMessage();
        // The last message is mirrored before the parent's timeout logic runs.
        if(base!=null && chatSigTextView!=null){
            chatSigTextView.insertMessage(base);
        }
        super.timeout();
    }
}
