/*
 * Abstract chat list built on UltraChatList that adds message filtering, a selected row and
 * deferred display of combinable messages. A single insert passes the filter, the cache and the
 * locked-and-full check in turn. A combinable message then goes to mPendingQueue, whose pops
 * overwrite a combined bottom row or append. The view also records its laid-out width and uses it
 * for width queries once settled. The pending queue is stopped on detach, when the list becomes
 * invisible to the user and on clear.
 */
package com.duowan.pubscreen.api.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.kiwi.ui.adapter.ItemMatcher;
import com.duowan.pubscreen.api.output.IChatMessage;
import com.duowan.pubscreen.api.output.ICombinable;

import java.util.Iterator;
import java.util.List;

import app.core.ListUtils;

/**
 * 聊天列表
 * <p>
 * 1. 处理多条聊天信息的合并展示
 */
public abstract class ChatListView extends UltraChatList implements View.OnLayoutChangeListener {

    public static final String TAG = "ChatListView";

    /**
     * 无效选择位置
     */
    public static final int INVALID_POS = -1;

    /**
     * 刷新事件载体: 选中状态更新
     */
    public static final int PAYLOAD_SELECT = 1;

    /**
     * Adapter position of the selected row, or INVALID_POS when none; any change refreshes the
     * affected rows with PAYLOAD_SELECT.
     */
    public int mSelectPosition = INVALID_POS;

    /**
     * 列表项点击事件监听
     */
    public OnChatItemClickListener mChatItemClickListener;

    /**
     * 消息过滤器
     */
    public MessageFilter mFilter;

    /**
     * 聊天队列调度器
     */
    public PollingQueue<IChatMessage> mPendingQueue;

    /**
     * 聊天容器布局完成回调
     */
    public interface OnLayoutCallback {

        void onLayoutSettled(int width);
    }

    /**
     * Last positive width seen in onLayoutChange; width queries use it only while mLayoutSettled
     * is true.
     */
    public int mSettledWidth = 0;

    public boolean mLayoutSettled = false;

    public OnLayoutCallback mOnLayoutCallback;

    public interface MessageFilter {
        boolean isEnable(IChatMessage msg);
    }

    public ChatListView(Context context) {
        super(context);
        initScheduler();
    }

    public ChatListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initScheduler();
    }

    public ChatListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScheduler();
    }

    private void initScheduler() {
        mPendingQueue = createBottomQueue();
    }

    public void setFilter(MessageFilter mFilter) {
        this.mFilter = mFilter;
    }

    public void setChatItemClickListener(OnChatItemClickListener listener) {
        mChatItemClickListener = listener;
    }

    public void setOnLayoutCallback(OnLayoutCallback callback) {
        mOnLayoutCallback = callback;
    }

    @Override
    public int getContentWidth() {
        int width = mLayoutSettled ? mSettledWidth : super.getLayoutWidth();
        // Example: a width of 400 with 16 px padding on each side gives 368; a width of 0 gives 0
        // and no padding is subtracted.
        return width > 0 ? width - getPaddingLeft() - getPaddingRight() : 0;
    }

    @Override
    public int getLayoutWidth() {
        return mLayoutSettled ? mSettledWidth : super.getLayoutWidth();
    }

    @Override
    public String getViewState() {
        return String.format("w=%d, h=%d, visibility=%d, invisibleToUser=%b",
                getWidth(), getHeight(), getVisibility(), mInvisibleToUser);
    }

    /**
     * Runs for each message popped from mPendingQueue. If the bottom row is already a combined
     * message, it is overwritten in place, so successive combinable messages share one row;
     * otherwise the message is appended.
     */
    public void onPendingPop(@NonNull IChatMessage chat) {
        int bottom = getCount() - 1;
        IChatMessage last = mChatAdapter.getItem(bottom);
        if (isCombinedMessage(last)) {
            mChatAdapter.replaceItem(bottom, chat);
            trySmoothScrollToBottom();
        } else {
            super.insertMessage(chat);
        }
    }

    /**
     * Every constructor calls this overridable factory, so an override runs before any subclass
     * field initialisers.
     */
    public PollingQueue<IChatMessage> createBottomQueue() {
        return new PollingQueue<IChatMessage>() {

            @Override
            public void onPop(@NonNull IChatMessage chat) {
                onPendingPop(chat);
            }
        };
    }

    @Override
    public void onAttachedToWindow() {
        addOnLayoutChangeListener(this);
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        removeOnLayoutChangeListener(this);
        super.onDetachedFromWindow();
        mPendingQueue.stop();
    }

    @Override
    public void onInvisibleToUser() {
        super.onInvisibleToUser();
        mPendingQueue.stop();
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a positive size counts as settled; a collapsed view resets the width to 0, so the
        // next real layout is treated as a change.
        if (right > left && bottom > top) {
            mLayoutSettled = true;
            int width = right - left;
            // Height-only or move-only layouts post nothing; the post also defers the refresh
            // until the current layout pass has finished.
            if (width != mSettledWidth) {
                mSettledWidth = width;
                post(mSettleRunnable);
            }
        } else {
            mLayoutSettled = false;
            mSettledWidth = 0;
        }
    }

    public Runnable mSettleRunnable = new Runnable() {
        @Override
        public void run() {
            refreshIfNotEmpty();
            if (mOnLayoutCallback != null) {
                // mSettledWidth is read when the runnable runs, so it reports the latest width,
                // not the one that posted it.
                mOnLayoutCallback.onLayoutSettled(mSettledWidth);
            }
        }
    };


    @Override
    public boolean containMessage(ItemMatcher<IChatMessage> matcher) {
        return super.containMessage(matcher);
    }

    @Override
    public int getMessageIndex(ItemMatcher<IChatMessage> matcher) {
        return super.getMessageIndex(matcher);
    }

    @Override
    public void notifyItemChanged(Object payload, ItemMatcher<IChatMessage> matcher) {
        int pos = getMessageIndex(matcher);
        if (pos >= 0) {
            mChatAdapter.notifyItemChanged(pos, payload);
        }
    }

    /**
     * Return codes: 3 rejected by the filter, 1 held in the cache, 2 dropped because the list is
     * locked and full, 0 inserted or queued for combining. The checks run in that order, so a
     * filtered message is never cached.
     */
    @Override
    public int insertMessage(@NonNull IChatMessage message) {
        // 被过滤
        if (mFilter != null && !mFilter.isEnable(message)) {
            return 3;
        }
        // 已加入缓存
        if (tryAddToCache(message)) {
            return 1;
        }
        // 列表锁定且已满
        if (isLockedAndFilled()) {
            return 2;
        }
        if (isCombinedMessage(message)) {
            mPendingQueue.insert(message);
        } else {
            int bottom = getCount() - 1;
            // While the queue runs and the bottom row is combined, a plain message is inserted at
            // that row's index rather than appended, so the next pop can still find a combined row
            // at the bottom.
            if (mPendingQueue.isRunning() && isCombinedMessage(mChatAdapter.getItem(bottom))) {
                insertMessage(bottom, message);
            } else {
                super.insertMessage(message);
            }
        }
        return 0;
    }

    @Override
    public void insertMessageAt(int pos, @NonNull IChatMessage msg) {
        if (pos < 0) {
            return;
        }
        super.insertMessage(pos, msg);
    }

    @Override
    public void insertMessage(@NonNull List<IChatMessage> msg) {
        // Batch inserts only apply the filter, removing rejected entries through
        // ListUtils.iterator; the cache, lock and combining checks of the single insert are
        // skipped.
        for (Iterator<IChatMessage> it = ListUtils.iterator(msg); it.hasNext(); ) {
            IChatMessage item = it.next();
            if (mFilter != null && !mFilter.isEnable(item)) {
                it.remove();
            }
        }
        super.insertMessage(msg);
    }

    @Override
    public void insertMessageTop(@NonNull List<IChatMessage> msg) {
        for (Iterator<IChatMessage> it = ListUtils.iterator(msg); it.hasNext(); ) {
            IChatMessage item = it.next();
            if (mFilter != null && !mFilter.isEnable(item)) {
                it.remove();
            }
        }
        super.insertMessageTop(msg);
    }

    public boolean isCombinedMessage(IChatMessage msg) {
        if (msg == null) {
            return false;
        }
        // A message is combined only if it implements ICombinable and isSupport returns true; null
        // never is.
        return (msg instanceof ICombinable) && ((ICombinable) msg).isSupport();
    }

    @Override
    public boolean isItemSelected() {
        return mSelectPosition != INVALID_POS;
    }

    @Override
    public int getSelection() {
        return mSelectPosition;
    }

    @Override
    public void setItemSelection(int position) {
        // Both the previously selected row and the newly selected row are refreshed here.
        if (mSelectPosition != position) {
            // The field changes before the notifications, so rebound rows see the new selection;
            // choosing the current position does nothing.
            int old = mSelectPosition;
            mSelectPosition = position;
            if (old != INVALID_POS) {
                mChatAdapter.notifyItemChanged(old, PAYLOAD_SELECT);
            }
            mChatAdapter.notifyItemChanged(position, PAYLOAD_SELECT);
        }
    }

    @Override
    public void cancelSelection() {
        int tmp = mSelectPosition;
        // Notifies only if a row was selected, clearing the field first for the same reason as in
        // setItemSelection.
        if (tmp != INVALID_POS) {
            mSelectPosition = INVALID_POS;
            mChatAdapter.notifyItemChanged(tmp, PAYLOAD_SELECT);
        }
    }

    @Override
    public void clearMessage() {
        super.clearMessage();
        // Once the rows are gone, pending combined messages and the old selected position no
        // longer match the list, so both are reset.
        mPendingQueue.stop();
        mSelectPosition = INVALID_POS;
    }
}
