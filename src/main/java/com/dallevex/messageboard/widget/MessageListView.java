package com.dallevex.messageboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.auk.util.L;
import com.dallevex.messageboard.adapter.MessageAdapter;
import com.duowan.biz.ui.safe.SafeLinearLayoutManager;
import com.dallevex.messageboard.constants.MessageViewType;
import com.dallevex.messageboard.helper.ChatBinder;

import java.util.ArrayList;
import java.util.List;

import app.core.BaseMessageItem;
import app.core.CrashSafeListUtil;
import app.core.DensityUtil;

public class MessageListView extends RecyclerView {

    public static final String TAG          = "MessageListView";
    public              int    unreadMsgCount = 0;
    public static final int MAX_SIZE          = 200;
    public static final int MAX_SIZE_WHILE_CHECK = 500;

    public ChatBinder.ChatListNewMessgeCallBack mMsgCallBack;


    public MessageAdapter mMessageAdapter;
    public ArrayList<ListScrollCallback> listScrollCallbacks = new ArrayList<>();
    private static final float DEFAULT_TOP_ICON_HEIGHT_DP = 15.0F;
    public               boolean                      hasScrollToMiddle = false;
    public               boolean                      hasScrollToTop    = false;

    public interface ListScrollCallback {
        /**
         * 列表滚动到顶端回调
         */
        void onTopReached();

        /**
         * 列表滚动到中间回调
         */
        void onMiddleReached();
    }

    public MessageListView(Context context) {
        super(context);
        init(context);
    }

    public MessageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MessageListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * 获取消息数目
     */
    public int getCount() {
        return mMessageAdapter != null ? mMessageAdapter.getItemCount() : 0;
    }

    /**
     * 获取最后一条消息
     */
    public BaseMessageItem getLastMessage() {
        return mMessageAdapter != null ? mMessageAdapter.getLastMessage() : null;
    }

    /**
     * 获取最后一个可见的Position
     */
    private int getLastVisiblePosition() {
        LayoutManager layoutManager = getLayoutManager();

        if (layoutManager == null) {
            return 0;
        }

        // This cast assumes the layout manager is a LinearLayoutManager, as set up in init.
        return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
    }

    /**
     * 滚动到某个位置
     */
    private void setSelection(int pos) {
        LayoutManager layoutManager = getLayoutManager();

        if (layoutManager == null) {
            return;
        }

        ((LinearLayoutManager) layoutManager).scrollToPosition(pos);
    }

    public final void initScrollListener() {
        setOnScrollListener(new OnScrollListener() {
        });
    }

    public boolean checkAndRemoveList() {
        // This throws if mMessageAdapter is null, which happens when the view is built in edit
        // mode.
        return mMessageAdapter.checkAndRemoveList();
    }

    /**
     * 增加多个消息
     *
     * @param msgList
     */
    public void addAll(List<BaseMessageItem> msgList) {
        if (msgList == null || msgList.size() == 0) {
            return;
        }

        checkScrollToMiddleOnAdd(msgList.size());
        if (checkAtBottom(true)) {
            mMessageAdapter.addAll(msgList, true);
            // The adapter is filled first so the scroll target at getItemCount() - 1 already
            // includes the new items.
            smoothScrollToPosition(mMessageAdapter.getItemCount() - 1);
            resetUnreadCount();
            if (mMsgCallBack != null) {
                mMsgCallBack.onNewMessage(false, unreadMsgCount);
            }
        } else {
            mMessageAdapter.addAll(msgList, false);
        }
    }

    /**
     * 添加单条消息
     *
     * @param item
     */
    public void addItem(BaseMessageItem item) {
        checkScrollToMiddle();
        checkScrollToTop();

        if (checkAtBottom(true)) {
            mMessageAdapter.add(item, true);
            smoothScrollToPosition(mMessageAdapter.getItemCount() - 1);
        } else {
            mMessageAdapter.add(item, false);
        }
        if (!hasScrollToTop || !hasScrollToMiddle) {
            // The check is repeated after layout because a freshly added item has no child view or
            // position until then.
            getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    /**
     * 通知消息列表更新
     */
    public void notifyAdapter() {
        if (mMsgCallBack != null) {
            // The badge is reported only while the last item is off screen and unread messages are
            // pending.
            if (getLastVisiblePosition() != getCount() - 1 && unreadMsgCount > 0) {
                mMsgCallBack.onNewMessage(true, unreadMsgCount);
            }
        }

        if (mMessageAdapter != null) {
            mMessageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 移动消息列表到列表底部
     */
    public void moveToBottom() {
        if (unreadMsgCount != 0) {
            resetUnreadCount();
        }

        if (mMsgCallBack != null) {
            mMsgCallBack.onNewMessage(false, unreadMsgCount);
        }

        if (mMessageAdapter != null) {
            // Going back to the bottom resets the adapter's size cap to MAX_SIZE.
            mMessageAdapter.setMaxSize(MAX_SIZE);
        }

        setSelection(getCount() - 1);
    }


    /**
     * 增加滚动位置回调
     */
    public void addListScrollCallback(ListScrollCallback listScrollCallback) {
        CrashSafeListUtil.add(listScrollCallbacks, listScrollCallback);
    }

    /**
     * 设置列表是否反向布局
     *
     * @param stackFromBottom 是否设置列表从底部开始堆叠
     */
    public void setStackFromBottom(boolean stackFromBottom) {
        final LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) {
            return;
        }

        ((LinearLayoutManager) layoutManager).setReverseLayout(stackFromBottom);
    }


    /**
     * 清空未读消息数
     */
    public final void resetUnreadCount() {
        unreadMsgCount = 0;
    }

    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            checkScrollToMiddle();
            checkScrollToTop();
            // The listener removes itself so the check runs once per layout after it was
            // registered.
            getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
    };

    public final void checkScrollToMiddle() {
        if (!hasScrollToMiddle) {
            if (getChildAt(0) != null) {
                if (listScrollCallbacks.size() > 0) {
                    // This fires once the first child's top is less than 15 dp (in px) below the
                    // vertical middle of the list.
                    if (getChildAt(0).getTop() - (getHeight() / 2) < DensityUtil.dpToPx(DEFAULT_TOP_ICON_HEIGHT_DP)) {
                        for (ListScrollCallback listScrollCallback : listScrollCallbacks) {
                            listScrollCallback.onMiddleReached();
                        }
                        hasScrollToMiddle = true;
                    }
                }
            }
        }
    }

    /**
     * 新消息到来时触发检查，如果总数没有达到10条则不进行检查
     *
     * @param newCount 将要新增的数量
     */
    public final void checkScrollToMiddleOnAdd(int newCount) {
        if (!hasScrollToMiddle) {
            int totalCount = mMessageAdapter.getItemCount() + newCount;
            // Once the adapter count plus the new items reaches 10, the middle callback fires even
            // if nothing is on screen yet.
            if (totalCount >= 10) {
                if (listScrollCallbacks.size() > 0) {
                    for (ListScrollCallback listScrollCallback : listScrollCallbacks) {
                        listScrollCallback.onMiddleReached();
                    }
                    // The flag makes the middle callbacks fire at most once, until something sets
                    // it back.
                    hasScrollToMiddle = true;
                }
            }
        }
    }

    public final void checkScrollToTop() {
        if (getChildAt(0) != null) {
            if (listScrollCallbacks.size() > 0 && !hasScrollToTop) {
                // This fires when the first child's top is within 15 dp of the top of the list.
                if (getChildAt(0).getTop() <= DensityUtil.dpToPx(DEFAULT_TOP_ICON_HEIGHT_DP)) {
                    for (ListScrollCallback listScrollCallback : listScrollCallbacks) {
                        listScrollCallback.onTopReached();
                    }
                    hasScrollToTop = true;
                }
            }
        }
    }

    public void setHasScrollToTop(boolean hasScrollToTop) {
        this.hasScrollToTop = hasScrollToTop;
    }
    public boolean hasScrollToTop() {
        return hasScrollToTop;
    }

    public final void init(Context context) {
        // In the layout editor, init stops early, so there is no adapter or layout manager there.
        if (isInEditMode()) {
            return;
        }

        setHasFixedSize(true);

        LinearLayoutManager layoutManager = new SafeLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        setLayoutManager(layoutManager);
        // Stacking from the end keeps a short list against the bottom, which is where new messages
        // arrive.
        layoutManager.setStackFromEnd(true);
        // Up to 30 normal-message views are kept for reuse in the recycled pool.
        getRecycledViewPool().setMaxRecycledViews(MessageViewType.NORMAL_MESSAGE.getType(), 30);

        mMessageAdapter = new MessageAdapter(context, MAX_SIZE);
        setAdapter(mMessageAdapter);

        initScrollListener();
        // With no item animator, new rows show at once and do not fade in.
        setItemAnimator(null); //取消默认的添加item时的动画
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // The top check runs on every measure, since the children can shift whenever the size
        // changes.
        checkScrollToTop();
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super.setLayoutParams(layoutParams);

        if (isInEditMode()) {
            // 编辑模式下不打印日志
            return;
        }

        if (layoutParams != null) {
            L.info(TAG, "setLayoutParams: w:" + layoutParams.width
                    + " h:" + layoutParams.height
                    + " x:" + getX()
                    + " y:" + getY()
                    + " " + this);

            // The new Error is only a way to capture the calling stack for the debug log; it is
            // never thrown.
            L.debug(TAG, "setLayoutParams: " + Log.getStackTraceString(new Error("stack_trace")));
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        L.info(TAG, "setVisibility: " + this);

        if (visibility != View.VISIBLE) {
            L.debug(TAG, "setVisibility: " + Log.getStackTraceString(new Error("stack_trace")));
        }
    }

    /**
     * 判断是否位于列表最底部,如果在最底部则返回true, 如果不在最底部则返回false,并更新未读消息数
     */
    public final boolean checkAtBottom(boolean updateUnreadCount) {
        if (mMsgCallBack != null) {
            int state = getScrollState();
            if (state == RecyclerView.SCROLL_STATE_SETTLING) { //惯性滚动中
                // While a fling is settling, the caller's flag is returned as is, and the unread
                // count is not bumped.
                return updateUnreadCount;
            }
            // This compares against getCount() - 1: with 50 items, a last visible position of 49
            // or more means the bottom.
            boolean isAtBottom = getLastVisiblePosition() >= getCount() - 1;

            if (!isAtBottom) {
                // Each call made while away from the bottom adds one unread, so addAll counts a
                // whole batch as one.
                mMsgCallBack.onNewMessage(true, ++unreadMsgCount);
            }
            return isAtBottom;
        }
        // With no callback set, the result is simply the caller's flag, so additions still
        // auto-scroll when true is passed.
        return updateUnreadCount;
    }

    //setBackgroundTransparent
    public void setBgTransparent(boolean transparent) {
        if (mMessageAdapter != null) {
            mMessageAdapter.setAlpha(transparent);
        }
    }

    public void setBig(boolean isBig) {
        mMessageAdapter.setBig(isBig);
        // Changing the item size shifts the child positions, so the scroll checks run again after
        // the next layout.
        getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

    }

    public void setSmall(boolean isSmall) {
        mMessageAdapter.setSmall(isSmall);
    }

    public void setChatListNewMessageCallBack(ChatBinder.ChatListNewMessgeCallBack msgCallBack) {
        this.mMsgCallBack = msgCallBack;
    }
}
