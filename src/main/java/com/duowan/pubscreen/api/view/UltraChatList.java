/*
 * Adds a scroll lock and an off-screen cache to the capped chat list. Dragging while there is
 * content above locks the list so inserts stop jumping to the bottom; the lock is released when
 * scrolling settles at the bottom, when messages are cleared, when the list becomes invisible, or
 * through cancelListLocked. While invisible, tryAddToCache offers messages to a ChatListCache, and
 * onVisibleToUser hands this list to the cache through pollAll. The scroll listener is added on
 * window attach and removed on detach. Lock changes reach an optional ListStateListener only when
 * the state actually flips.
 */
package com.duowan.pubscreen.api.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ui.adapter.ItemMatcher;
import com.duowan.pubscreen.api.output.IChatMessage;

import java.util.List;

public abstract class UltraChatList extends RecyclerChatList {
    public static final String TAG = "UltraChatList";
    /**
     * Contain, replace and remove also consult this cache, so they cover messages held back while
     * the list was invisible.
     */
    public ChatListCache<IChatMessage> mListCache = new ChatListCache<>();
    public ListStateListener mScrollStateListener;
    public boolean mInvisibleToUser = false;
    public boolean mLocked = false;
    /**
     * Guards against adding the same scroll listener twice when the view is attached again.
     */
    public boolean mLockerApplied = false;

    public UltraChatList(Context context) {
        super(context);
    }

    public UltraChatList(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UltraChatList(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void cancelListLocked() {
        // Unlocks and then jumps to the newest message.
        releaseLockState(true, "outSide");
    }

    @Override
    public void clearMessage() {
        super.clearMessage();
        mListCache.clear();
        // Unlocks after both stores are empty, so the next inserts follow the bottom again.
        setLocked(false, "clearMessage");
    }

    @Override
    public boolean containMessage(ItemMatcher<IChatMessage> itemMatcher) {
        return mListCache.contain(itemMatcher) || super.containMessage(itemMatcher);
    }

    /**
     * Ignores the lock. Any IllegalArgumentException from the scroll, for example on an empty list
     * where the target is -1, is logged instead of thrown.
     */
    public void forceScrollToBottom() {
        try {
            scrollToPosition(getCount() - 1);
        } catch (IllegalArgumentException e) {
            KLog.error(TAG, e.getMessage());
        }
    }

    public void forceScrollToPosition(int position) {
        if (position < 0) {
            return;
        }

        try {
            scrollToPosition(position);
        } catch (IllegalArgumentException e) {
            KLog.error(TAG, e.getMessage());
        }

    }

    @Override
    public int getMessageIndex(ItemMatcher<IChatMessage> itemMatcher) {
        return super.getMessageIndex(itemMatcher);
    }

    @Override
    public  void insertMessage(@NonNull List<IChatMessage> list) {
        // Adds the messages, then follows the bottom unless the list is locked.
        super.insertMessage(list);
        tryScrollToBottom();
    }

    @Override
    public void insertMessageTop(@NonNull List<IChatMessage> list) {
        super.insertMessageTop(list);
        tryScrollToBottom();
    }

    @Override
    public boolean isListLocked() {
        return isLocked();
    }

    @Override
    public boolean isListPageFilled() {
        return isListViewFilled();
    }

    /**
     * Empty gives false. Fewer children than items means some items are off screen, so the list is
     * filled; for example 10 children for 30 items. When every item has a child, it is filled only
     * if the last child's bottom reaches the view's height.
     */
    public boolean isListViewFilled() {
        boolean bFilled = false;
        int childCount = getChildCount();
        if (childCount > 0) {
            if (childCount < getCount()) {
                bFilled = true;
            } else {
                View bottomView = getChildAt(childCount - 1);
                bFilled = bottomView.getBottom() >= getHeight();
            }
        }
        return bFilled;
    }

    public boolean isLockedAndFilled() {
        // Twice the base capacity equals MAX_MESSAGE_CAPACITY, the size at which inserts start
        // trimming.
        return isLocked() && getCount() >= BASE_MESSAGE_CAPACITY * 2;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        applyLocker();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeLocker();
    }

    @Override
    public void onInvisibleToUser() {
        // Set before releasing so tryAddToCache starts caching at once; the list is also moved to
        // the bottom.
        mInvisibleToUser = true;
        releaseLockState(true, "onInvisibleToUser");
    }

    @Override
    public void onVisibleToUser() {
        mInvisibleToUser = false;
        // Cleared before pollAll so tryAddToCache stops caching.
        mListCache.pollAll(this);
    }

    @Override
    public void removeMessage(ItemMatcher<IChatMessage> itemMatcher) {
        mListCache.remove(itemMatcher);
        super.removeMessage(itemMatcher);
    }

    @Override
    public boolean replaceMessage(@NonNull IChatMessage msg, ItemMatcher<IChatMessage> itemMatcher) {
        boolean replaced = super.replaceMessage(msg, itemMatcher);
        // The cache is consulted only when no shown message matched.
        return !replaced ? mListCache.replace(msg, itemMatcher) : replaced;
    }

    @Override
    public void scrollToBottom() {
        tryScrollToBottom();
    }

    @Override
    public void setListLocked() {
        setLocked(true, "outSide");
    }

    private void applyLocker() {
        if (!mLockerApplied) {
            mLockerApplied = true;
            addOnScrollListener(mScrollListener);
        }
    }

    private boolean canScrollDown() {
        // Only the sign counts: positive asks whether content remains below.
        return canScrollVertically(5);
    }

    private boolean canScrollUp() {
        return canScrollVertically(-5);
    }

    public boolean isSmoothScrollEnable() {
        // With false, trySmoothScrollToBottom jumps rather than animates; a subclass can return
        // true.
        return false;
    }

    private boolean isLocked() {
        return mLocked;
    }

    private void releaseLockState(boolean scrollToBottom, String tag) {
        setLocked(false, tag);

        if (scrollToBottom) {
            tryScrollToBottom();
        }
    }

    private void removeLocker() {
        if (mLockerApplied) {
            removeOnScrollListener(mScrollListener);
            mLockerApplied = false;
        }
    }

    /**
     * Notifies only on a real change, so repeated calls with the same value stay silent.
     */
    private void setLocked(boolean lock, String tag) {
        if (mLocked != lock) {
            mLocked = lock;
            if (mScrollStateListener != null) {
                mScrollStateListener.onLockedStateChanged(lock, tag);
            }
        }
    }

    public void setListStateListener(ListStateListener listener) {
        mScrollStateListener = listener;
    }

    /**
     * Returns true only when the list is invisible and the message went to the cache.
     */
    public boolean tryAddToCache(IChatMessage chatMessage) {
        boolean handled = false;
        if (mInvisibleToUser) {
            mListCache.offer(chatMessage);

            handled = true;
        }

        return handled;
    }

    public void tryScrollToBottom() {
        // Skipping while locked keeps a reader who scrolled up at their position.
        if (mLocked) {
            return;
        }

        try {
            scrollToPosition(getCount() - 1);
        } catch (IllegalArgumentException e) {
            KLog.error(TAG, e.getMessage());
        }

    }

    public void trySmoothScrollToBottom() {
        if (mLocked) {
            return;
        }

        try {
            if (isSmoothScrollEnable()) {
                smoothScrollToPosition(getCount() - 1);
            } else {
                scrollToPosition(getCount() - 1);
            }
        } catch (IllegalArgumentException e) {
            KLog.error(TAG, e.getMessage());
        }
    }

    @Override
    public final void insertMessage(int index, @NonNull IChatMessage msg) {
        super.insertMessage(index, msg);
        trySmoothScrollToBottom();
    }

    @Override
    public int insertMessage(@NonNull IChatMessage msg) {
        super.insertMessage(msg);
        trySmoothScrollToBottom();

        // Returns 0 regardless of where the message landed.
        return 0;
    }

    /**
     * 拖动时锁定列表，滚动停在底部时解除锁定
     */
    public RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int state) {

            super.onScrollStateChanged(recyclerView, state);
            switch (state) {
                // 当屏幕停止滚动时为0；当屏幕滚动且用户使用的触碰或手指还在屏幕上时为1；
                // 由于用户的操作，屏幕产生惯性滑动时为2
                case SCROLL_STATE_IDLE:
                    // Idle with no content below means the list rests at the bottom, so it is
                    // unlocked without another scroll.
                    if (!canScrollDown()) {
                        releaseLockState(false, "onScrollBottom");
                    }
                    break;
                case SCROLL_STATE_DRAGGING:
                    if (mScrollStateListener != null) {
                        mScrollStateListener.onScrollStart();
                    }

                    // A list with nothing above, for example one that fits on screen, never locks.
                    if (canScrollUp()) {
                        setLocked(true, "onDragged");
                    }
                    break;

            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    /**
     * The tag names the cause, such as "onDragged", "onScrollBottom", "clearMessage",
     * "onInvisibleToUser" or "outSide".
     */
    public interface ListStateListener {

        void onLockedStateChanged(boolean elocked, String eWhat);

        void onScrollStart();
    }



}
