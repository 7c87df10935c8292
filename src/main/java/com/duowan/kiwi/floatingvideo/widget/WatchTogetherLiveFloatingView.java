package com.duowan.kiwi.floatingvideo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.biz.paylive.api.IWatchTogetherVipModule;
import com.duowan.kiwi.biz.paylive.api.report.ReportConst;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;
import app.core.ServiceCenter2;

/**
 * Mask shown in the floating window when watch-together stops for want of VIP.
 */
public class WatchTogetherLiveFloatingView extends FrameLayout {

    /**
     * Set once the show is reported; the floating layout clears it when the window hides.
     */
    public boolean isShowing = false;

    public WatchTogetherLiveFloatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void reportShowEvent() {
        isShowing = true;
        Map<String, String> param = new HashMap<>();
        MapUtils.put(param, "paylive_id", ServiceCenter2.getService(IWatchTogetherVipModule.class).getPayLiveId());
        MapUtils.put(param, "scene", "2");
        MapUtils.put(param, "anchor_uid", "" + ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
        MapUtils.put(param, "payment_type", "" + ServiceCenter2.getService(IWatchTogetherVipModule.class).getLiveType());
        ServiceCenter2.getService(IReportModule.class).eventWithProps(ReportConst.SHOW_UNLOCK_PAYLIVE, param);
    }
}
