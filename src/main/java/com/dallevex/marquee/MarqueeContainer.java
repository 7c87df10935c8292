/*
 * Plays queued marquee items one at a time in a single TextView. The head of mItemList is always
 * the item now showing. addItem starts playback only when the queue was empty. Each item's onEnd
 * removes the head and starts the next item, so items run strictly in the order they were added.
 * mTvMessage is looked up only in onAttachedToWindow. Items run before that point receive a null
 * view, end at once and are dropped.
 */
package com.dallevex.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.live.common.framework.BaseViewContainer;

import java.util.ArrayList;
import java.util.List;

import app.core.CrashSafeListUtil;

/**
 * 滚动条的展示层
 */
public class MarqueeContainer extends BaseViewContainer<MarqueePresenter> implements BaseItem.Listener {

    public static final String TAG = "MarqueeContainer";

    public TextView mTvMessage;
    /**
     * FIFO queue in which index 0 is the playing item; it is removed only in onEnd.
     */
    public final List<BaseItem> mItemList = new ArrayList<>();

    public MarqueeContainer(Context context) {
        super(context);
    }

    public MarqueeContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public MarqueePresenter createPresenter() {
        return new MarqueePresenter(this);
    }

    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_marquee, this, true);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The TextView comes from the layout inflated in init(); before attachment it stays null.
        mTvMessage = (TextView) findViewById(R.id.tv_message);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ArkUtils.register(this);
    }

    @Override
    public void onDestroy() {
        ArkUtils.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void addItem(BaseItem item) {
        if (item == null) {
            return;
        }

        // 限制队列长度
        if (mItemList == null || mItemList.size() > 50) {
            // The check uses > 50, so the queue can grow to 51 items before new ones are dropped.
            return;
        }
        // An empty list means nothing is playing. Otherwise the current item's onEnd will reach
        // the new item through runNext.
        boolean shouldRun = mItemList.isEmpty();
        CrashSafeListUtil.add(mItemList, item);
        if (shouldRun) {
            runNext();
        }
    }

    @Override
    public void onEnd(BaseItem item) {
        // The container hides between items, and runNext makes it visible again if another item is
        // waiting.
        setVisibility(View.GONE);
        if (mTvMessage != null) {
            mTvMessage.setVisibility(GONE);
        }
        if (item != null) {
            // Detaching means any later end callback from this item no longer reaches this
            // container.
            item.setListener(null);
        }

        // Removes index 0 whichever item ended, relying on the head being the one that just
        // played.
        CrashSafeListUtil.remove(mItemList, 0);
        runNext();
    }

    private void runNext() {
        if (mItemList.isEmpty()) {
            return;
        }
        // A missing head yields null, and the container then stays hidden.
        BaseItem item = CrashSafeListUtil.get(mItemList, 0, null);
        if (item != null) {
            setVisibility(View.VISIBLE);
            runItem(item);
        }
    }

    private void runItem(BaseItem item) {
        if (item == null) {
            onEnd(null);
            return;
        }

        item.setListener(this);
        item.show(mTvMessage);
    }

}
