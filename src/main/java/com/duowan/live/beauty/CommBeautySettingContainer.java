package com.duowan.live.beauty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.duowan.live.beauty.config.BeautyConfigManager;
import com.duowan.live.beauty.face.BaseBeautyFaceOperatorContainer;
import com.duowan.live.beauty.face.LandBeautyFaceContainer;
import com.duowan.live.beauty.face.PortBeautyFaceContainer;
import com.duowan.live.beauty.filter.BaseBeautyFilterOperatorContainer;
import com.duowan.live.beauty.filter.LandBeautyFilterContainer;
import com.duowan.live.beauty.filter.PortBeautyFilterContainer;
import com.duowan.live.beauty.makeup.BaseBeautyMakeupOperatorContainer;
import com.duowan.live.beauty.makeup.LandBeautyMakeupContainer;
import com.duowan.live.beauty.makeup.PortBeautyMakeupContainer;
import com.duowan.live.beauty.style.BaseBeautyStyleContainer;
import com.duowan.live.beauty.style.LandBeautyStyleContainer;
import com.duowan.live.beauty.style.PortBeautyStyleContainer;

/**
 * 美颜面板公共部分: builds the style, face, makeup and filter pages, the landscape or portrait
 * variant as isLand() says, each wired back to this panel.
 */
public abstract class CommBeautySettingContainer extends BaseBeautySettingContainer {

    public boolean enableExposureCompensation;
    public boolean enableFaceDetect = true;

    public CommBeautySettingContainer(Context context) {
        super(context);
    }

    public CommBeautySettingContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommBeautySettingContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setEnableExposureCompensation(boolean enableExposureCompensation) {
        this.enableExposureCompensation = enableExposureCompensation;
    }

    public void setEnableFaceDetect(boolean enableFaceDetect) {
        this.enableFaceDetect = enableFaceDetect;
    }

    /**
     * The flags are set before onResume so the face page's first list already reflects them.
     */
    @Override
    public BaseBeautyFaceOperatorContainer createFaceContainer(Context context) {
        BaseBeautyFaceOperatorContainer container = isLand() ? new LandBeautyFaceContainer(context) : new PortBeautyFaceContainer(context);
        container.setEnableExposureCompensation(enableExposureCompensation);
        container.setEnableFaceDetect(enableFaceDetect);
        container.setFaceSettingCallback(this);
        container.onResume();
        return container;
    }

    @Override
    public BaseBeautyFilterOperatorContainer createFilterContainer(Context context) {
        BaseBeautyFilterOperatorContainer container = isLand() ? new LandBeautyFilterContainer(context) : new PortBeautyFilterContainer(context);
        container.onResume();
        container.setSettingCallback(this);
        return container;
    }

    @Override
    public BaseBeautyStyleContainer createStyleContainer(Context context) {
        BaseBeautyStyleContainer container = isLand() ? new LandBeautyStyleContainer(context) : new PortBeautyStyleContainer(context);
        container.setLivePreviewMode(isLivePreviewMode);
        container.setSettingCallback(this);
        container.onResume();
        return container;
    }

    @Override
    public BaseBeautyMakeupOperatorContainer createMakeupContainer(Context context, View adjustView, boolean isLive) {
        if (!BeautyConfigManager.getInstance().isHdMode()) {
            return null; // the old engine has no makeup tab (initView's titles, updateTab's MAKEUP = -1)
        }
        BaseBeautyMakeupOperatorContainer container = isLand() ? new LandBeautyMakeupContainer(context, adjustView, isLive)
                : new PortBeautyMakeupContainer(context, adjustView, isLive);
        container.onResume();
        container.setSettingCallback(this);
        return container;
    }
}
