/*
 * Plays noble effect items one after another from the FIFO queue in mItemList and keeps references
 * to a background image and two stroked text views from its layout. addItem appends an item and
 * starts playback only if the queue was empty. When an item reports onEnd, the container hides
 * itself, removes the head entry and plays the next. Index 0 is always the playing item, since
 * only the head is ever passed to runItem. Presenter creation and ArkUtils registration follow
 * onCreate and onDestroy.
 */
package com.duowan.live.live.living.noble;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.duowan.ark.ArkUtils;
import com.duowan.live.common.framework.BaseViewContainer;
import com.duowan.kiwi.ui.widget.StrokedTextView;
import com.duowan.live.live.living.noble.neweffectitem.BaseItem;

import java.util.ArrayList;
import java.util.List;

import app.core.CrashSafeListUtil;

public class NewNobleEffectContainer extends BaseViewContainer<NewNobleEffectPresenter> implements BaseItem.Listener {

    /**
     * The check uses ">" before adding, so up to 51 entries can be queued; at size 51 a new item
     * is silently dropped.
     */
    public static final int MAX_QUEUE_SIZE = 50;
    public static final String TAG = "NewNobleEffectContainer";


    public ImageView mIvBg;

    public StrokedTextView mTvContent1;
    public StrokedTextView mTvContent2;

    public final List<BaseItem> mItemList = new ArrayList<>();

    public NewNobleEffectContainer(Context context) {
        super(context);
    }

    public NewNobleEffectContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewNobleEffectContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * This container is set as listener before play so completion comes back through onEnd; a null
     * item counts as already finished.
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
        // This is sampled before adding: a non-empty queue means an item is already playing, and
        // the new one waits for onEnd.
        boolean isEmpty = mItemList.isEmpty();
        CrashSafeListUtil.add(mItemList, item);
        if (isEmpty) {  //第一个，直接开始播放
            runNext();
        }

    }


    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(2131494327, this, true);
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // These fields are looked up here after attachment, so code that reads them before the
        // view is attached to a window sees null.
        mIvBg = (ImageView) findViewById(R.id.iv_bg);
        mTvContent1 = (StrokedTextView) findViewById(R.id.tv_content1);
        mTvContent2 = (StrokedTextView) findViewById(R.id.tv_content2);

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
        // Clearing the listener stops a finished item from calling onEnd again and removing the
        // next queued entry.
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
    public NewNobleEffectPresenter createPresenter() {
        return new NewNobleEffectPresenter(this);
    }

}
