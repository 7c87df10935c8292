/*
 * Base view container for a RecyclerView of beauty items, with selection logic shared by
 * subclasses. init inflates the subclass layout. Each onResume looks up mRecyclerView and then
 * runs initRecyclerView and afterInit, so the view exists only after the first onResume. A click
 * on a keyed type-0 item selects it, scrolls to it after a delay, and passes it to onItemSelected.
 * onCreate registers with ArkUtils and onDestroy unregisters.
 */
package com.duowan.live.beauty.face;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.util.L;
import com.duowan.live.beauty.config.BeautyConfigManager;
import com.duowan.live.beauty.data.BeautyItem;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.common.framework.BaseViewContainer;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;

import java.util.ArrayList;
import java.util.List;

/***
 *   美妆设置的父类容器，放在这里作item的复用
 */
public abstract class BaseBeautyOperatorContainer extends BaseViewContainer implements BaseRecyclerAdapter.OnItemClick<BeautyItem> {
    public static final String TAG = BaseBeautyOperatorContainer.class.getSimpleName();
    public View mView;
    public RecyclerView mRecyclerView;
    public BeautyOperatorAdapter mAdapter;
    /**
     * Told when beauty is switched on or off; may be null, and callers check for that.
     */
    public FaceSettingCallback faceSettingCallback;

    public abstract void onItemSelected(BeautyItem item);


    public interface FaceSettingCallback {
        void switchBeauty(boolean on);
    }

    public BaseBeautyOperatorContainer(Context context) {
        super(context);
    }

    public BaseBeautyOperatorContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseBeautyOperatorContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /*
     *  绑定UI地址
     */
    public abstract int getResourcesLayoutId();

    /*
     *  在init之后调用一些方法获取焦点什么的
     */
    public abstract void afterInit();

    /*
     *  初始化RecyclerView，以应对横竖屏的不同。
     */

    public abstract void initRecyclerView();

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Matches by reference (==), not by key value. Returns -1 for a null key or no match.
     */
    public int getPos(LiveBeautyKey pkey) {
        L.debug(TAG, "getPos() called with start");
        if (pkey == null) {
            return -1;
        }
        List<BeautyItem> dataList = mAdapter.getDataList();
        for (int i = 0; i < dataList.size(); i++) {
            BeautyItem beautyItem = dataList.get(i);
            if (pkey == beautyItem.getBeautyType()) {
                L.debug(TAG, "getPos() called with: pos = [" + i + "]");
                return i;
            }
        }
        return -1;
    }

    @Override
    public void init() {
        // In layout preview nothing is inflated, so mView stays null.
        if (isInEditMode()) {
            return;
        }
        // attachToRoot is true, so inflate returns this container and mView is the container
        // itself.
        mView = LayoutInflater.from(getContext()).inflate(getResourcesLayoutId(), this, true);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so initRecyclerView and afterInit also run again each time.
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.beauty_operator_container);
        initRecyclerView();
        afterInit();
    }

    public void setItemSelected(final LiveBeautyKey beautyType) {
        mAdapter.setItemSelected(beautyType);
        // The position is looked up when the task runs 200 ms later, so it reflects the list at
        // that time rather than at the click.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                int pos = getPos(beautyType);
                if (-1 != pos) {
                    mRecyclerView.smoothScrollToPosition(pos);
                }
            }
        }, 200);
    }

    @Override
    public void onItemClick(BeautyItem item, int position) {
        // Items without a key or with a non-zero type are ignored.
        if (item.getBeautyType() != null && item.getType() == 0) {
            setItemSelected(item.getBeautyType());
            onItemSelected(item);
        }
    }

    public void setFaceSettingCallback(FaceSettingCallback callback) {
        faceSettingCallback = callback;
    }

    public FaceSettingCallback getFaceSettingCallback() {
        return faceSettingCallback;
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

    /**
     * Keeps only keys that have config, and returns whether the item was added.
     */
    public boolean addItem(final ArrayList<BeautyItem> data, BeautyItem beautyItem) {
        if (BeautyConfigManager.getInstance().hasKeyConfig(beautyItem.getBeautyType())) {
            data.add(beautyItem);
            return true;
        }
        return false;
    }

}
