/*
 * Live-room barrage view that adds observer routing, play-state gating and a local echo of the
 * user's own messages on top of BarrageGLSurfaceWithHuyaFace. Observers are registered and kept in
 * mObservers until unregisterObservers runs. createDrawingCache sends any ExtraObjectWrapper whose
 * weak target is still alive to that observer, and sends everything else to the superclass.
 * offerGunPowder drops items unless the live or the replay flag is set. onTextAboutToSend, an
 * event subscriber, turns a DecoratedRoomInfo into either a pinned BarrageItem offered to the
 * renderer or an own-message shell, then calls fireIfNeed.
 */
package com.duowan.kiwi.barrage.api;

import android.content.Context;
import android.util.AttributeSet;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.kiwi.barrage.api.item.ExtraObjectWrapper;
import com.duowan.kiwi.barrage.api.presenters.IBarrageObserver;
import com.duowan.kiwi.barrage.newcache.AbsDrawingCache;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.core.BarrageConfig;
import app.core.BarrageItem;
import app.core.DecoratedRoomInfo;
import app.core.RoomInfoPayload;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.TimeRange;

/**
 * 主要针对聊天弹幕（有特效的聊天弹幕等）
 * 会根据IBarrageObserver和ExtraObjectWrapper进行分发
 */
public class BarrageGLSurfaceViewForLiveRoom extends BarrageGLSurfaceWithHuyaFace implements IBarrageForLiveRoom<ByteBuffer> {
    public static final String TAG = BarrageGLSurfaceViewForLiveRoom.class.getSimpleName();

    /**
     * Holds observers added through addObserver; nulls are never added, and unregisterObservers
     * unregisters each one and then empties the list.
     */
    public List<IBarrageObserver<ByteBuffer>> mObservers = new ArrayList<>();
    /**
     * Both flags start true, so barrage shows until a caller clears both through setIsLiving and
     * setIsRecordPlaying.
     */
    public boolean mIsLiving = true;
    public boolean mIsRecordPlaying = true;

    public BarrageGLSurfaceViewForLiveRoom(Context context) {
        super(context);
    }

    public BarrageGLSurfaceViewForLiveRoom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 添加观察者
     */
    @Override
    public void addObserver(IBarrageObserver<ByteBuffer> observer) {
        if (observer != null) {
            // register runs before the observer is stored; unregisterObservers later calls the
            // matching unregister.
            observer.register();
            ListUtils.add(mObservers, observer);
        }
    }

    @Override
    public AbsDrawingCache<ByteBuffer> createDrawingCache(int mode, Object data) {

        // 弹幕总开关关闭时不创建缓存
        if (getBarrageModel() == 0) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "createDrawingCache: barrage is off");
            }
            // This check runs first, so while the barrage model is 0 no cache is built, even for
            // wrapped effect messages.
            return null;
        }

        // 带有特效的特殊弹幕，交给对应的观察者处理
        if (data instanceof ExtraObjectWrapper) {
            ExtraObjectWrapper extra = (ExtraObjectWrapper) data;
            if (extra.mTargetRef != null && extra.mTargetRef.get() != null) {
                // The observer's result is returned as is, even when null, with no fallback; only
                // a missing or cleared target falls through to the superclass, which then receives
                // the wrapper itself as data.
                return ((IBarrageObserver) extra.mTargetRef.get()).handleBarrageMessage(mode, extra.mData);
            }
        }

        //huyaface
        return super.createDrawingCache(mode, data);
    }

    @Override
    public void offerGunPowder(@NotNull BarrageItem barrageItem, int barrageType) {
        // Example: after setIsLiving(false) and setIsRecordPlaying(false), every item is dropped;
        // either flag being true lets items through.
        if (mIsLiving || mIsRecordPlaying) //直播或者直播回放的时候才显示弹幕
        {
            super.offerGunPowder(barrageItem, barrageType);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach, so reattaching the view applies the current live's barrage effect
        // setup again.
        ServiceCenter2.getService(IXXBarrageModule.class).setUpBarrageEffectForCurLive();
    }

    /**
     * 自己发言
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onTextAboutToSend(DecoratedRoomInfo info) {
        // Needs both barrage on in the renderer and a non-null info; otherwise the method only
        // logs.
        if (getRender().isBarrageOn() && info != null) {
            // 弹幕输出一条log
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onTextAboutToSend, %s", info.toString());
            }
            String strIcon = info.avatar;
            int vipLevel = info.vipLevel;
            // The text is preprocessed by the emoticon module before the emptiness check, so a
            // message that ends up empty after processing is not shown.
            String text = ServiceCenter2.getService(IEmoticonComponent.class).getModule().preProcessText(info.text);

            if (FP.empty(text)) { //过滤判断
                return;
            }

            ///添加弹幕逻辑
            boolean isAini = BarrageConfig.isBarrageEffectOn();
            // With no current effect info, isAini stays the global effect setting; otherwise it
            // also requires iAngle != 0.
            if (ServiceCenter2.getService(IXXBarrageModule.class).getCurEffectBarrageInfo() != null) {
                isAini = isAini && ServiceCenter2.getService(IXXBarrageModule.class).getCurEffectBarrageInfo().iAngle != 0; //如果配置显示并且配置了 iAngle!=0
            }

            // 特效弹幕且未满足角度条件时使用 4096 类型
            int barrageType;
            // 特效弹幕: the effect id is kept in sortKey
            if (info.sortKey > 0 && !isAini) {
                // Example: sortKey 3 with effects off gives isAini false and type 4096; sortKey 3
                // with effects on and iAngle 30 gives type 1; sortKey 0 always gives type 1.
                barrageType = 4096;
            } else {
                barrageType = 1;
            }
            if (info.pinned) {
                // A pinned message ignores the filter, is marked urgent, carries a TimeRange from
                // startTime to endTime, and goes straight to the renderer without a report.
                BarrageItem.BarrageItemBuilder builder = new BarrageItem.BarrageItemBuilder();
                builder.setTimeout(info.userId);
                builder.setTag(info.nickname);
                builder.setText(text);
                builder.setIgnoreFilter(true);
                builder.setPayload(new RoomInfoPayload(info));
                builder.setUrgent(true);
                builder.setRenderer(new TimeRange(info.startTime, info.endTime));
                BarrageItem item = builder.build();
                KLog.info("HoverBarrage", " 自己发言 - onTextAboutToSend.isSpecialBarrage() - barrageType = %s", barrageType);
                getRender().offer(item, barrageType);
                fireIfNeed();
            } else {
                KLog.info("HoverBarrage", " 自己发言 - onTextAboutToSend.i- barrageType = %s", barrageType);
                // The avatar is passed only when getBarrageModel() is 1, and null otherwise; the
                // last argument is true exactly when barrageType is 4096. Only these non-pinned
                // sends are reported as a publish click.
                offerOwnShell(info.userId, info.nickname, text, 2, vipLevel, info.colorCycle, info.nobleLevel, info.nobleLevelAttrType, info.showBadge, 1 != getBarrageModel() ? null : strIcon, true, info.bulletType, barrageType != 1);
                fireIfNeed();

                // 直播间汇报 发送弹幕的点击
                ServiceCenter2.getService(INewReportModule.class).
                        eventWithLive("Click/HorizontalLive/PublishBarrage",
                                RefManagerEx.getInstance().getCurrentReportRefInfo(), new HashMap());
            }
        } else {

            KLog.info(TAG, "onTextAboutToSend isBarrageOn false");
        }
    }

    /**
     * 设置是否正在直播
     */
    public void setIsLiving(boolean living) {
        KLog.info(TAG, "setIsLiving isLiving=%b", living);
        this.mIsLiving = living;
    }

    /**
     * 直播回放的时候正常显示弹幕
     */
    public void setIsRecordPlaying(boolean recordPlaying) {
        KLog.info(TAG, "setIsRecordPlaying isRecordPlaying=%b", recordPlaying);
        this.mIsRecordPlaying = recordPlaying;
    }

    //解除绑定所有的观察者对象
    public void unregisterObservers() {
        // Unregisters every observer and then clears the list so none remain referenced.
        if (!FP.empty(mObservers)) {
            for (IBarrageObserver<ByteBuffer> observer : mObservers) {
                if (observer != null) {
                    observer.unregister();
                }
            }
            mObservers.clear();
        }
    }
}
