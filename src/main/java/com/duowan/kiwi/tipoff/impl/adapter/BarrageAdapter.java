/*
 * Wraps the shared BarrageLocator so tip-off code can fetch the barrages under a tap and turn them
 * into report messages, and it tracks the current presenter uid. The single instance is built when
 * InstanceHolder is first initialized. Its constructor registers a live-info presenter-uid
 * binding. On every uid change the binding clears the locator. When the new uid is 0, it also
 * reports the Counter value against the previous presenter before resetting the counter.
 * presenterUid is static and is written only through setPresenterUid, which that binding calls.
 */
package com.duowan.kiwi.tipoff.impl.adapter;

import com.duowan.ark.bind.ViewBinder;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.tipoff.api.message.BarrageReportMessage;
import com.duowan.pubscreen.api.output.ISpeakerBarrage;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

import app.core.BarrageLocator;
import app.core.Counter;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.ViewHost;

/**
 * 按坐标查找屏幕上的弹幕并转换为举报消息
 */
public class BarrageAdapter {

    /**
     * Holds the last uid delivered by the binding; the binding reads it before overwriting it, so
     * a lost-barrage report is tagged with the outgoing presenter.
     */
    public static long presenterUid;

    public static long getPresenterUid() {
        return presenterUid;
    }

    /**
     * Returns the value just stored, not the previous one.
     */
    public static long setPresenterUid(long presenterUid) {
        BarrageAdapter.presenterUid = presenterUid;
        return BarrageAdapter.presenterUid;
    }

    /**
     * Holder idiom: INSTANCE, and with it the constructor's binding, is created when this nested
     * class is first initialized, which getInstance triggers.
     */
    public static class InstanceHolder {
        public static final BarrageAdapter INSTANCE = new BarrageAdapter();

        public static BarrageAdapter getInstance() {
            return INSTANCE;
        }
    }

    public static BarrageAdapter getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Plain delegation; the locator's ViewHost results are returned without conversion.
     */
    public List<ViewHost> getBarrageByClickCoordinate(float x, float y) {
        return BarrageLocator.getInstance().getBarrageByClickCoordinate(x, y);
    }

    /**
     * Builds report messages that keep the barrage format, repeatable flag and extraObject; returns an
     * empty list, never null, when nothing is found.
     */
    public List<ISpeakerBarrage> getBarrageWithFormatByCoordinate(float x, float y, boolean inScreen) {
        List<ISpeakerBarrage> ret = new ArrayList<>();
        List<BarrageLocator.BarrageItem> speakerBarrages = BarrageLocator.getInstance().getBarrageByCoordinate(x, y, inScreen);
        if (!FP.empty(speakerBarrages)) {
            for (BarrageLocator.BarrageItem data : speakerBarrages) {
                // The five-argument constructor carries repeatable and format; extraObject has no
                // constructor slot and is copied by field assignment on the next line.
                BarrageReportMessage message = new BarrageReportMessage(data.getUid(), data.getNickName(), data.getContent(), data.repeatable, data.format);
                message.mExtraObject = data.extraObject;
                ListUtils.add(ret, message);
            }
        }
        return ret;
    }

    /**
     * Uses the coordinates -1, -1 with inScreen true; which barrages come back for them is decided
     * by BarrageLocator.
     */
    public List<ISpeakerBarrage> getCachedReportBarrages() {
        return getReportBarrageByCoordinate(-1, -1);
    }

    /**
     * Same lookup as getBarrageWithFormatByCoordinate with inScreen fixed to true, but the
     * three-argument constructor drops format, repeatable and extraObject. It also returns an
     * empty list, not null, when nothing matches.
     */
    public List<ISpeakerBarrage> getReportBarrageByCoordinate(float x, float y) {
        List<ISpeakerBarrage> ret = new ArrayList<>();
        List<BarrageLocator.BarrageItem> speakerBarrages = BarrageLocator.getInstance().getBarrageByCoordinate(x, y, true);
        if (!FP.empty(speakerBarrages)) {
            for (BarrageLocator.BarrageItem data : speakerBarrages) {
                ListUtils.add(ret, new BarrageReportMessage(data.getUid(), data.getNickName(), data.getContent()));
            }
        }
        return ret;
    }

    private BarrageAdapter() {
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo()
                .bindingPresenterUid(this, new ViewBinder<BarrageAdapter, Long>() {
                    @Override
                    public boolean bindView(BarrageAdapter viewHost, Long uid) {
                        //弹幕流清除
                        BarrageLocator.getInstance().clear();

                        // 主播uid为0时上报丢失的弹幕数并重置计数
                        if (uid != null && uid == 0) {
                            // Runs before setPresenterUid below, so getPresenterUid() still
                            // returns the previous presenter. Nothing is reported unless both the
                            // count and that stored uid are positive.
                            if (Counter.getCount() > 0 && BarrageAdapter.getPresenterUid() > 0) {
                                ServiceCenter2.getService(IReportModule.class)
                                        .value("Status/HorizontalLive/LostBarrage", String.valueOf(BarrageAdapter.getPresenterUid()), Counter.getCount());
                            }
                            // The reset happens on every 0 uid, even when no report was sent.
                            Counter.reset();
                        }

                        // Stored after the clear and the optional report, for zero and non-zero
                        // uids alike.
                        BarrageAdapter.setPresenterUid(uid);
                        return false;
                    }
                });
    }

}
