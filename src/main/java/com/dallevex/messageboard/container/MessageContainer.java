/*
 * Buffers incoming chat messages in a size-capped LRU list and feeds them into a MessageListView
 * on a repeating timer, so bursts reach the list in slices instead of all at once. addMessage and
 * addItem filter each message and queue it, onCreate starts the timer, and every tick calls
 * timeout, which moves part of the queue into the list. A FlipperMessage gets extra handling: its
 * view either sits as the list's first row or is moved into the pinned mTopBarLayout. A scroll
 * listener and onTopBarLayoutMeasure decide which, from where the first visible row sits. A
 * separate float header is kept aligned to the first row each tick, and onDestroy clears the
 * queue, stops the timer and detaches the scroll listener.
 */
package com.dallevex.messageboard.container;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkValue;
import com.duowan.auk.asignal.BooleanProperty;
import com.duowan.auk.asignal.IntegerProperty;
import app.core.ViewInflater2;
import com.duowan.auk.util.L;
import com.duowan.live.common.framework.BaseViewContainer;
import com.duowan.live.common.viphead.SpanAnimatorCache;
import app.core.EasyTimer2;
import com.duowan.live.one.util.SafeRunnable;
import com.dallevex.messageboard.IMessageFilter;
import com.dallevex.messageboard.LruCacheList;
import com.dallevex.messageboard.adapter.MessageAdapter;
import com.dallevex.messageboard.api.FirstMessageCallback;
import com.dallevex.messageboard.api.ISpeechApi;
import com.dallevex.messageboard.helper.ChatBinder;
import com.dallevex.messageboard.item.BaseTextMessage;
import com.dallevex.messageboard.item.FlipperMessage;
import com.dallevex.messageboard.presenter.IMessageInterface;
import com.dallevex.messageboard.presenter.MessagePresenter;
import com.dallevex.messageboard.widget.MessageListView;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import app.core.BaseMessageItem;
import app.core.DensityUtil5;
import app.core.ThrottledLogger3;

public class MessageContainer extends BaseViewContainer<MessagePresenter> implements IMessageInterface {

    /**
     * Default value of msgUpdateDur, which is handed to EasyTimer2 as the tick interval.
     */
    public static final int UPDATE_INTERVAL = 100;
    /**
     * Read only inside startTimer, so a new value takes effect only when the timer is restarted.
     */
    public static final IntegerProperty msgUpdateDur = new IntegerProperty(UPDATE_INTERVAL, "msgUpdateDur");
    /**
     * Picks the drain strategy in timeout: true moves a tenth of the queue plus one per tick,
     * false uses fixed count thresholds.
     */
    public static final BooleanProperty msgUpdateFast = new BooleanProperty(true, "msgUpdateFast");
    public MessageListView mMessageListView; // 消息列表
    public TextView mTvEmpty; // 占位数据
    public TextView mTvChannelChatNewMsg;
    public LinearLayout mTopBarLayout; // 置顶头布局

    /**
     * Set once a FlipperMessage has been left in the list with the scroll listener attached; while
     * true, later FlipperMessages are dropped by addMessage. Cleared when that flipper view is
     * moved into the top bar.
     */
    public boolean hasAddFlipperMsg = false;

    /**
     * 缓存最大1024
     */
    public LruCacheList<BaseMessageItem> mDataCaches = new LruCacheList<BaseMessageItem>(CACHE_SIZE) {
        // Every item weighs 1, so the cache capacity is simply CACHE_SIZE items.
        @Override
        public int sizeOf(BaseMessageItem baseMessageItem) {
            return 1;
        }
    };

    /**
     * Declared below mDataCaches, but as a compile-time constant it is inlined, so the field
     * initializer above already sees 1024.
     */
    public static final int CACHE_SIZE = 1024;
    public EasyTimer2 mTimer = null;
    /**
     * Makes the first onSetLongPublicScreen call only record mIsLongPublic, with no relayout.
     */
    public boolean isInitPublicScreen = true; // 是否是第一次设置长短屏
    public boolean mIsLongPublic = false; // 是否是长屏
    /**
     * Fixed list heights applied in onSetLongPublicScreen, chosen by mIsLongPublic.
     */
    public static final int NORMAL_PUBLIC_HEIGHT = DensityUtil5.dp2px(240.0F);
    public static final int LONG_PUBLIC_HEIGHT = DensityUtil5.dp2px(350.0F);
    public IMessageFilter messageFilter;
    public static final String TAG = "MessageContainer";
    public FrameLayout mFloatHeaderContainer;
    /**
     * Held so removeHeaderFloatView and setHeaderFloatViewVisibility act only after
     * addFloatHeaderView has supplied a view.
     */
    public View mFloatView;
    /**
     * Created lazily in addMessage and reused; detached after a flipper is pinned and again in
     * onDestroy.
     */
    public RecyclerView.OnScrollListener scrollListener;

    public MessageContainer(Context context) {
        super(context);
    }

    public MessageContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 置顶的头布局
    public void addFloatHeaderView(View view, boolean isLongPublic) {
        L.info(TAG, "addFloatHeaderView: isLongPublic" + isLongPublic);
        this.mIsLongPublic = isLongPublic;
        this.mFloatView = view;
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mFloatHeaderContainer.addView(this.mFloatView, params);

        // Grows this container by 54dp to make room for the header strip.
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        layoutParams.height = layoutParams.height + DensityUtil5.dp2px(54.0F);
        this.setLayoutParams(layoutParams);

        // One-shot listener: after the taller layout pass, it puts the header 54dp above the
        // bottom and shrinks the list by the same strip. Example at density 3 (54dp = 162px): a
        // height of 1000px gives topMargin 838 and list height 838. Removing itself at the end
        // keeps it from firing on every later layout.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 根据新的全局height重新设置FloatHeaderContainer, messageListView的高度
                mFloatHeaderContainer.setVisibility(View.VISIBLE);
                // The cast relies on the inflated layout placing the header container in a
                // RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mFloatHeaderContainer.getLayoutParams();
                layoutParams.topMargin = getHeight() - DensityUtil5.dp2px(54.0F);
                mFloatHeaderContainer.setLayoutParams(layoutParams);

                ViewGroup.LayoutParams layoutParams1 = mMessageListView.getLayoutParams();
                layoutParams1.height = getMessageListViewHeight();
                mMessageListView.setLayoutParams(layoutParams1);
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public int getMessageListViewHeight() {
        // Measured height minus the same 54dp strip that addFloatHeaderView reserves for the
        // header.
        return this.getMeasuredHeight() - DensityUtil5.dp2px(54.0F); // 保留底部距离
    }

    /**
     * 第一条消息通知
     */
    public void setFirstMsgCallback(FirstMessageCallback callback) {
        // The presenter is null in edit mode, because createPresenter returns null there; the
        // callback is then dropped.
        if (mBasePresenter != null) {
            mBasePresenter.setFirstMsgCallback(callback);
        }
    }

    public void clear() {
        mDataCaches.clear();
        SpanAnimatorCache.getInstance().clear();
    }

    @Override
    public MessagePresenter createPresenter() {
        // In the layout editor no presenter is built, so no message logic runs in preview.
        if (isInEditMode()) {
            return null;
        }
        return new MessagePresenter(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // From here on, timeout drains mDataCaches into the list once per interval.
        startTimer();
    }

    @Override
    public void onDestroy() {
        // Drops queued messages and empties the shared SpanAnimatorCache before the timer stops.
        clear();
        stopTimer();
        // The listener exists only if a FlipperMessage went through addMessage's non-pinned
        // branch.
        if (null != scrollListener) {
            mMessageListView.removeOnScrollListener(scrollListener);
        }
    }

    @Override
    public void init() {
        // In edit mode nothing is inflated and every view field stays null.
        if (isInEditMode()) return;

        ViewInflater2.inflateView(getContext(), R.layout.zt_new_record_layout_message_container, this, true);
        mMessageListView = findViewById(R.id.message_box);
        mTvEmpty = findViewById(R.id.empty_message_message_view);
        mFloatHeaderContainer = findViewById(R.id.float_header_container);
        // Both overlays start hidden: the float header is shown by addFloatHeaderView's layout
        // listener, and the top bar is shown when a flipper is pinned.
        mFloatHeaderContainer.setVisibility(GONE);

        mTopBarLayout = findViewById(R.id.flipper_top_container);
        mTopBarLayout.setVisibility(GONE);
        initChannelChatNewTextView();
    }

    public void initChannelChatNewTextView() {
        mTvChannelChatNewMsg = findViewById(R.id.tv_unread_new_msg);
        if (mMessageListView != null && mTvChannelChatNewMsg != null) {
            // The list reports whether unseen new messages exist and how many; the label shows
            // that count through a format string and hides when visible is false.
            mMessageListView.setChatListNewMessageCallBack(new ChatBinder.ChatListNewMessgeCallBack() {
                @Override
                public void onNewMessage(final boolean visible, final int size) {
                    if (mTvChannelChatNewMsg == null) {
                        return;
                    }
                    mTvChannelChatNewMsg.setVisibility(visible ? View.VISIBLE : View.GONE);
                    if (visible) {
                        String text = getContext().getString(R.string.zx_zt_new_record_new_msg_desc, size);
                        mTvChannelChatNewMsg.setText(text);
                    }

                }
            });
            mTvChannelChatNewMsg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Jumping to the bottom changes the first visible row, so pinning of the
                    // flipper is re-evaluated right after.
                    mMessageListView.moveToBottom();
                    onTopBarLayoutMeasure();
                }
            });
        }
    }

    /**
     * 重新设置数据
     */
    @Override
    public void notifyAdapter() {
        // Posted to the main handler so callers on other threads can request a refresh; the list
        // is null-checked because it may be gone when the post runs.
        ArkValue.gMainHandler.post(new java.lang.Runnable() {
            @Override
            public void run() {
                if (null != mMessageListView) {
                    mMessageListView.notifyAdapter();
                }
            }
        });
    }

    @Override
    public void addItem(BaseMessageItem message) {
        // Filtered messages are dropped before queuing. Unlike addMessage, no flipper handling
        // happens here.
        if (messageFilter != null && messageFilter.matches(message)) {
            return;
        }
        if (mDataCaches == null) {
            return;
        }
        mDataCaches.add(message);
    }

    @Override
    public void addMessage(BaseMessageItem message) {

        // Messages that are not text are only logged; they are still queued below.
        if (!(message instanceof BaseTextMessage)) {
            L.info(TAG, "the message is not BaseTextMessage");
        }

        if (message instanceof FlipperMessage) {
            if (hasAddFlipperMsg) return;

            // If the list's first row starts within 40dp of the top, there is no room above it.
            // The flipper view then goes straight into the top bar and the message is never
            // queued, because of the return below.
            View view = mMessageListView.getChildAt(0); // 获得第一个
            FlipperMessage flipperMessage = (FlipperMessage) message;
            View childView = flipperMessage.getView();

            if (mTopBarLayout != null && view != null && childView != null && view.getTop() < DensityUtil5.dp2px(40.0F)) {
                mTopBarLayout.addView(flipperMessage.getView());
                mTopBarLayout.setVisibility(VISIBLE);
                return;
            } else {
                // Otherwise the flipper is queued like a normal message and will appear in the
                // list. A scroll listener then watches for the moment to move it into the top bar.
                hasAddFlipperMsg = true;

                if (mMessageListView != null) {

                    if (scrollListener == null) {
                        scrollListener = new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                            }

                            @Override
                            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);
                                    View firstView = recyclerView.getChildAt(0);
                                    // 向上滑动才会有反应
                                    if (dy < 0) {
                                        return;
                                    }

                                    try {
                                                // 头几条非flipperMsg消息会影响处理
                                                if (firstView == null || (firstView.getId() == R.id.view_id_flipper
                                                        && firstView.getTop() >= 10)) {
                                                    return;
                                                }

                                                MessageAdapter adapter = (MessageAdapter) recyclerView.getAdapter();
                                                if (adapter == null || adapter.getItemCount() < 1) return;
                                                // Acts only when adapter position 0 holds a
                                                // FlipperMessage.
                                                if (!(adapter.getItem(0) instanceof FlipperMessage)) return;

                                                FlipperMessage flipperMsg = (FlipperMessage) adapter.getItem(0);
                                                if (flipperMsg == null) return;
                                                View flipper = flipperMsg.getView();
                                                if (flipper == null) return;

                                                // The view is detached from its list row before
                                                // being added to the top bar, since a View can have
                                                // only one parent. If it has no parent yet, the
                                                // listener waits for a later scroll.
                                                ViewGroup viewParent = (ViewGroup) flipper.getParent();
                                                if (viewParent != null) {
                                                    viewParent.removeView(flipper);
                                                } else {
                                                    return;
                                                }

                                                // The adapter row is removed in a post, after this
                                                // scroll callback returns, instead of changing the
                                                // adapter during scroll dispatch.
                                                recyclerView.post(() -> {
                                                    adapter.removeItem(0);
                                                });

                                                // 移到置顶布局
                                                if (mTopBarLayout != null) {
                                                    mTopBarLayout.addView(flipper);
                                                    mTopBarLayout.setVisibility(View.VISIBLE);
                                                }

                                                // Pinning happens once: the listener is detached and
                                                // the flag cleared so a later FlipperMessage is
                                                // handled again.
                                                mMessageListView.removeOnScrollListener(scrollListener);
                                                hasAddFlipperMsg = false;
                                    } catch (ClassCastException e) {
                                        L.error(TAG, e);
                                    }
                            }
                        };
                    }

                    // Registered each time this branch runs; the same listener instance is reused.
                    mMessageListView.addOnScrollListener(scrollListener);
                }

            }
        }
        if (messageFilter != null && messageFilter.matches(message)) {
            return;
        }

        if (mDataCaches == null) {
            return;
        }

        mDataCaches.add(message);
    }

    public BaseMessageItem getLastMessage() {
        BaseMessageItem ret = null;
        if (mMessageListView != null) {
            // Null when the list was never inflated, as in edit mode.
            ret = mMessageListView.getLastMessage();
        }
        return ret;
    }

    /**
     * Timer task that forwards each tick to timeout. Its name shadows java.lang.Runnable inside
     * this class, which is why the class writes java.lang.Runnable out in full elsewhere.
     */
    public static class Runnable extends SafeRunnable<MessageContainer> {

        @Override
        public void runImpl() {
            try {
                // Any exception, including one from a null wrapped reference, is caught and logged
                // so a failing tick does not propagate.
                mWrapper.get().timeout();
            } catch (Exception e) {
                Log.e(TAG, "runImpl: ", e);
            }
        }

        private Runnable(MessageContainer obj) {
            super(obj);
        }
    }

    public void startTimer() {
        // Stopping first means repeated calls never leave an earlier timer running.
        stopTimer();
        mTimer = new EasyTimer2();
        mTimer.setTask(new Runnable(this));
        mTimer.setInterval(msgUpdateDur.get());
        mTimer.start();
        L.info(TAG, "startTimer dur:" + msgUpdateDur.get());
    }

    private void stopTimer() {
        if (mTimer != null) {
            L.info(TAG, "stopTimer: ");
            mTimer.cancel();
            mTimer = null;
        }
    }

    public void timeout() {
        // While paused, ticks do nothing and messages keep piling up in the cache, up to its
        // capacity.
        if (mPause) {
            return;
        }

        if (mMessageListView == null) {
            L.info(TAG, "mMessageListView null");
            return;
        }

        // The float header is realigned on every tick, even when nothing is queued.
        checkAndSetFloatHeaderLayout();

        if (mDataCaches == null || mDataCaches.isEmpty()) {
            return;
        }
        // When the list trims itself this tick, adding is put off to the next tick.
        if (mMessageListView.checkAndRemoveList()) {
            L.info(TAG, "timeout_checkAndRemoveList");
            return;
        }
        if (msgUpdateFast.get()) {
            int i = mDataCaches.getCount();
            // Example: 57 queued gives 57/10+1 = 6 moved; 5 queued gives 1. Each tick therefore
            // moves at least one item and about a tenth of the backlog.
            int needAdd = i / 10 + 1;
            ThrottledLogger3.logThrottled("MessageContainer_timeout", 3000L, TAG, "timeout_getList:" + needAdd + " total:" + i);
            List<BaseMessageItem> curList = mDataCaches.getList(needAdd); // 一次更新十分之一的数据
            mMessageListView.addAll(curList);
            mTvEmpty.setVisibility(GONE);
        } else {
            // Slow mode: over 500 queued, the excess is moved at once so 500 remain (730 moves
            // 230). From 201 to 500, three move per tick. Otherwise one moves per tick.
            if (mDataCaches.getCount() > 500) {
                List<BaseMessageItem> curList = mDataCaches.getList(mDataCaches.getCount() - 500);
                mMessageListView.addAll(curList);
                mTvEmpty.setVisibility(GONE);
            } else if (mDataCaches.getCount() > 200) {
                List<BaseMessageItem> curList = mDataCaches.getList(3);
                mMessageListView.addAll(curList);
                mTvEmpty.setVisibility(GONE);
            } else {
                // removeFirst may yield null, in which case this tick adds nothing.
                BaseMessageItem removed = mDataCaches.removeFirst();
                if (removed != null) {
                    mMessageListView.addItem(removed);
                    mTvEmpty.setVisibility(GONE);
                }
            }
        }
    }

    @Override
    public void setBig(boolean isBig) {
        mMessageListView.setBig(isBig);
        // A size change moves the list's first row, so flipper pinning is re-checked.
        onTopBarLayoutMeasure();
    }

    public void setSmall(boolean isSmall) {
        mMessageListView.setSmall(isSmall);
    }

    public int getPropCount() {
        return mMessageListView.getCount();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    // 第一次设置长短屏时只记录状态，不重新布局
    public void onSetLongPublicScreen(boolean isLongPublic, boolean isHeaderContainerGone) {
        // Recorded even on the first call, so later relayouts use the current mode.
        mIsLongPublic = isLongPublic;

        if (isInitPublicScreen) {
            isInitPublicScreen = false;
            return;
        }

        onTopBarLayoutMeasure();

        // Relayout needs the float view, so it only happens after addFloatHeaderView.
        if (mFloatHeaderContainer == null || mMessageListView == null || mFloatView == null) return;

        // Runs on the main thread after a short delay through the base-class helper, letting the
        // mode change settle first.
        runOnMainThreadDelay(new java.lang.Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = MessageContainer.this.getLayoutParams();
                layoutParams.height = layoutParams.height + DensityUtil5.dp2px(54.0F);
                MessageContainer.this.setLayoutParams(layoutParams);

                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mFloatHeaderContainer.getLayoutParams();
                View view = mMessageListView.getChildAt(0);

                // 更新messageListView的高度
                ViewGroup.LayoutParams layoutParams2 = mMessageListView.getLayoutParams();
                // The list gets a fixed height, long or normal by mIsLongPublic, in place of the
                // measured value from addFloatHeaderView.
                layoutParams2.height = mIsLongPublic ? LONG_PUBLIC_HEIGHT : NORMAL_PUBLIC_HEIGHT;
                mMessageListView.setLayoutParams(layoutParams2);

                // 更新置顶位置距离顶部
                if (view == null) return;
                // The header follows the first row's top, snapped to 0 when that row is within
                // 10px of the top.
                if (view.getTop() <= 10) {
                    layoutParams1.topMargin = 0;
                } else {
                    layoutParams1.topMargin = view.getTop();
                }
                mFloatHeaderContainer.setLayoutParams(layoutParams1);
                mFloatHeaderContainer.setVisibility(isHeaderContainerGone ?  View.GONE : View.VISIBLE);
            }
        }, 20);
    }

    /**
     * synchronized guards only the scheduling; the actual work runs later in the delayed
     * main-thread task.
     */
    public synchronized void onTopBarLayoutMeasure() {
        if (mTopBarLayout == null || mMessageListView == null) {
            return;
        }

        runOnMainThreadDelay( () -> {
            try {
                if (mMessageListView == null) {
                    return;
                }

                if (mTopBarLayout == null) {
                    return;
                }
                View view = mMessageListView.getChildAt(0);

                MessageAdapter adapter = (MessageAdapter) mMessageListView.getAdapter();
                // 置顶布局有消息时，空间足够则放回消息列表；否则把列表第一条flipper消息移到置顶布局
                if (mTopBarLayout != null && mTopBarLayout.getChildCount() == 1) {
                    View topFlipperView = mTopBarLayout.getChildAt(0);
                    if (view == null || topFlipperView == null) return;

                    // Example: first row top 120px and flipper height 100px leaves enough room, so
                    // the flipper is unpinned. It is re-queued wrapped in a new FlipperMessage,
                    // which goes through addMessage's flipper logic again.
                    if (view.getTop() >= topFlipperView.getHeight()) {
                        mTopBarLayout.removeView(topFlipperView);
                        mTopBarLayout.setVisibility(View.GONE);
                        FlipperMessage flipperMsg = new FlipperMessage(topFlipperView);
                        addMessage(flipperMsg);
                    }
                } else {
                        // With no pinned flipper, this branch checks whether the list's first item
                        // is a flipper that should be pinned.
                        if (adapter == null || adapter.getItemCount() < 1) {
                            return;
                        }

                        BaseMessageItem msgItem = adapter.getItem(0);
                        if (!(msgItem instanceof FlipperMessage)) return;

                        FlipperMessage flipperMsg = (FlipperMessage) msgItem;
                        // Pins when the first visible row is not the flipper, meaning it has
                        // scrolled past, or when the flipper's top is above the list's top.
                        if (view != null && mTopBarLayout != null && flipperMsg != null
                                && (view.getId() != R.id.view_id_flipper || view.getTop() < 0)) {
                            View childView = flipperMsg.getView();
                            if (childView == null) {
                                return;
                            }
                            ViewGroup viewParent = (ViewGroup) childView.getParent();
                            if (viewParent == null) {
                                return;
                            }
                            viewParent.removeView(childView);
                            mTopBarLayout.addView(childView);
                            mTopBarLayout.setVisibility(View.VISIBLE);

                            // As in the scroll listener, the adapter row is removed in a post
                            // after the view has been re-parented.
                            mMessageListView.post(() -> {
                                adapter.removeItem(0);
                            });
                            // Pinning here also ends the scroll listener's job, so it is detached
                            // and the flag reset.
                            mMessageListView.removeOnScrollListener(scrollListener);
                            hasAddFlipperMsg = false;
                        }
                }

            } catch (ClassCastException e) {
                L.error(TAG, e);
            }

        }, 20);
    }

    /**
     * Called on every timeout tick, which has already checked mMessageListView for null. It keeps
     * the header 15dp above the first row. Example at density 3: row top 200px gives 200-45 = 155;
     * any result at or below 15 snaps to 0.
     */
    public void checkAndSetFloatHeaderLayout() {
        View view = mMessageListView.getChildAt(0);

        if (view == null) return;

        if (mFloatHeaderContainer == null) return;

        int top = view.getTop();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mFloatHeaderContainer.getLayoutParams();
        top = top - DensityUtil5.dp2px(15.0F);
        if (top <= 15) {
            top = 0;
        }

        // Skips setLayoutParams when the margin is unchanged, so an idle tick does not request a
        // layout pass.
        if (top == layoutParams.topMargin) return;
        layoutParams.topMargin = top;
        L.info(TAG, "checkAndSetFloatHeaderLayout setLayoutParams " + layoutParams.topMargin);
        mFloatHeaderContainer.setLayoutParams(layoutParams);
    }

    public void removeHeaderFloatView() {
        if (mFloatHeaderContainer != null && mFloatView != null) {
            mFloatHeaderContainer.setVisibility(View.GONE);
            mFloatHeaderContainer.removeView(mFloatView);
        }

    }

    public void setHeaderFloatViewVisibility(int visibility) {
        if (mFloatHeaderContainer != null && mFloatView != null) {
            mFloatHeaderContainer.setVisibility(visibility);
        }
    }

    public TextView getEmptyView() {
        return mTvEmpty;
    }

    /**
     * Returns this for chaining. The filter is checked only when a message is queued, so items
     * already in the cache are not checked again.
     */
    public MessageContainer setMessageFilter(IMessageFilter filter) {
        this.messageFilter = filter;
        return this;
    }

    public void setSpeechImpl(ISpeechApi speechApi) {
        // Ignored when no presenter exists, as in edit mode.
        if (mBasePresenter != null) {
            mBasePresenter.setSpeechApi(speechApi);
        }
    }

}
