/*
 * Plays noble effect items one at a time from the FIFO queue in mItemList. addItem appends an item
 * and starts it only when the queue was empty. When an item reports completion through onEnd, the
 * container hides itself, drops the head entry and starts the next one. Index 0 is always the
 * playing item, because only the head is ever passed to runItem. The presenter comes from
 * createPresenter, and the container registers with ArkUtils in onCreate and unregisters in
 * onDestroy.
 */
package com.duowan.live.live.living.noble;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.duowan.ark.ArkUtils;
import com.duowan.live.common.framework.BaseViewContainer;
import com.duowan.live.live.living.noble.neweffectitem.BaseItem;

import java.util.ArrayList;
import java.util.List;

import app.core.CrashSafeListUtil;

public class NewNobleEffect3Container extends BaseViewContainer<NewNobleEffect3Presenter> implements BaseItem.Listener {

    /**
     * The check uses ">" before adding, so the queue can reach 51 entries: at size 50 one more
     * item is accepted, and at size 51 the item is silently dropped.
     */
    public static final int MAX_QUEUE_SIZE = 50;
    public static final String TAG = "NewNobleEffect3Container";

    public final List<BaseItem> mItemList = new ArrayList<>();

    public NewNobleEffect3Container(Context context) {
        super(context);
    }

    public NewNobleEffect3Container(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewNobleEffect3Container(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * This container is set as listener before play so the item can report completion through
     * onEnd; a null item is treated as already finished.
     */
    private void runItem(BaseItem item) {
        if (item == null) {
            onEnd(null);
            return;
        }
        item.setListener(this);
        item.play(this);
    }


    private void runNext() {
        if (mItemList.isEmpty()) {
            return;
        }
        BaseItem item = CrashSafeListUtil.get(mItemList, 0, null);
        if (item != null) {
            runItem(item);
        }
    }

    public void addItem(BaseItem item) {
        if (item == null) {
            return;
        }
        if (mItemList.size() > MAX_QUEUE_SIZE) {
            return;
        }
        // This is sampled before adding: if something was already queued, it is playing, and the
        // new item waits until onEnd reaches it.
        boolean isEmpty = mItemList.isEmpty();
        CrashSafeListUtil.add(mItemList, item);
        if (isEmpty) {  //第一个，直接开始播放
            runNext();
        }

    }


    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(2131494328, this, true);
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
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
    public void onEnd(BaseItem item) {
        setVisibility(GONE);
        // Clearing the listener stops a finished item from calling onEnd again, which would remove
        // the next queued entry, not the one that ended.
        if (item != null) {
            item.setListener(null);
        }
        CrashSafeListUtil.remove(mItemList, 0);
        runNext();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public NewNobleEffect3Presenter createPresenter() {
        return new NewNobleEffect3Presenter(this);
    }

}
