/*
 * Landscape beauty-face panel: it supplies a landscape layout and a vertical list of beauty items
 * that uses a landscape row layout. afterInit selects the beauty key saved in ChannelBeautyConfig
 * and broadcasts it as a FaceKeyEvent. A camera-switch event reloads the item list from getData,
 * because the set of supported items depends on the camera. getData, setItemSelected and the click
 * handling are inherited from BaseBeautyFaceOperatorContainer.
 */
package com.duowan.live.beauty.face;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.live.beauty.common.CenterLayoutManager;
import com.duowan.live.beauty.config.ChannelBeautyConfig;
import com.duowan.live.beauty.event.BeautyFaceEvent;
import com.dallevex.live.beauty.base.bean.LBKeyManager;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;
import com.dallevex.live.beauty.base.event.BeautyStreamEvent;

public class LandBeautyFaceContainer extends BaseBeautyFaceOperatorContainer {

    public LandBeautyFaceContainer(Context context) {
        super(context);
    }

    public LandBeautyFaceContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LandBeautyFaceContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isLand(){
        return true;
    }

    @Override
    public int getResourcesLayoutId() {
        return R.layout.hyzs_channel_beauty_operator_land;
    }

    @Override
    public void initRecyclerView() {
        // The adapter is created and filled only once. Later calls reuse it, reattaching it and
        // installing a new layout manager.
        if(null == mAdapter) {
            mAdapter = new BeautyOperatorAdapter(R.layout.hyzs_channel_setting_face_land_item);
            mAdapter.setOnItemClick(this);
            mAdapter.setDatas(getData());
        }
        mRecyclerView.setLayoutManager(new CenterLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        // Change animations are disabled first, and then the animator is removed entirely. With no
        // animator, selection changes redraw without animation.
        if (mRecyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        mRecyclerView.setItemAnimator(null);

        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public LiveBeautyKey getCurrentBeautyFaceType() {
        // The saved config value is mapped back to a LiveBeautyKey through LBKeyManager.
        return LBKeyManager.INSTANCE.fromValue(ChannelBeautyConfig.getCurrentBeautyKey());
    }

    @Override
    public void afterInit() {
        // The list selection is applied before the event is sent, so listeners receive the same
        // key the list shows.
        LiveBeautyKey key = getCurrentBeautyFaceType();
        setItemSelected(key);
        ArkUtils.send(new BeautyFaceEvent.FaceKeyEvent(key));
    }

    // 切换摄像头通知刷新相机支持的列表
    @IASlot(executorID = 1)
    public void onSwitchCamera(BeautyStreamEvent.EmptyEvent event) {
        // Has no effect until initRecyclerView has created the adapter.
        if (mAdapter != null) mAdapter.setDatas(getData());
    }
}
