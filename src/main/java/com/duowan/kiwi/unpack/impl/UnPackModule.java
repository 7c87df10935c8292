/*
 * Keeps the unpack red-dot flag and relays unpack push messages while the service runs. onStart
 * registers for two push message types and for EventCenter events, and onStop undoes both. A
 * prize-record push sets the flag when the unpack fragment is hidden and is re-broadcast as an
 * event, while a box-score push goes to IUnPackTabModule.
 */
package com.duowan.kiwi.unpack.impl;

import com.duowan.HUYA.BoxScoreV2;
import com.duowan.HUYA.PrizeRecord;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.transmit.api.IPushService;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.interaction.api.IInteractionComponent;
import com.duowan.kiwi.interaction.api.data.InteractionComponentType;
import com.duowan.kiwi.unpack.api.IUnPackComponent;
import com.duowan.kiwi.unpack.api.IUnPackModule;
import com.duowan.kiwi.unpack.impl.api.IUnPackTabModule;
import com.dallevex.oak.componentkit.service.AbsXService;

import de.greenrobot.event.ThreadMode;

import ryxq.EventCenter;
import ryxq.EventSubscriber;
import ryxq.GiftPanelEvents;
import ryxq.PageViewTracker;
import ryxq.UnPackEvents;
import ryxq.UnPackFragmentTracker;
import app.core.ServiceCenter2;

public class UnPackModule extends AbsXService implements IPushWatcher, IUnPackModule {

    /**
     * 主页当前是否选择的是拆箱fragment
     */
    private boolean mUnPackFragmentVisible = false;

    /**
     * Set only by a 1031002 push that arrives while mUnPackFragmentVisible is false. It is cleared
     * only by removeUnPackDotFlag, which logout also calls.
     */
    private boolean mHasDotFlag = false;

    @Override
    public void onStart() {
        super.onStart();
        IPushService pushService = ServiceCenter2.getService(ITransmitService.class).pushService();
        // Each type is paired with the class its message arrives as. onCastPush casts msg to the
        // same class, so these pairs must match the branches there.
        pushService.register(this, 1031002, PrizeRecord.class);
        pushService.register(this, 1031004, BoxScoreV2.class);
        EventCenter.register(this);
    }

    @Override
    public boolean unPackComponentVisible() {
        return ServiceCenter2.getService(IInteractionComponent.class).getModule().isNativeComponentVisible(InteractionComponentType.UNPACK);
    }

    @Override
    public void unPackFragmentVisible(boolean visible) {
        // Stored first, so a prize push that arrives while the fragment is visible leaves the dot
        // flag unset.
        mUnPackFragmentVisible = visible;
        if (visible) {
            // Resends the show event each time the fragment becomes visible, since the flag may
            // have been set while it was hidden.
            if (mHasDotFlag) {
                EventCenter.send(new UnPackEvents.UnPackDotShowEvent());
            }
            PageViewTracker.report("Pageview/VerticalLive/Express");
        }
    }

    @Override
    public void removeUnPackDotFlag() {
        mHasDotFlag = false;
        EventCenter.send(new UnPackEvents.UnPackDotHideEvent());
    }

    @Override
    public void onUnPackFragmentCreated() {
        UnPackFragmentTracker.onFragmentCreated();
        if (mHasDotFlag) {
            EventCenter.send(new UnPackEvents.UnPackDotShowEvent());
        }
    }

    @Override
    public void onUnPackFragmentDestroy() {
        UnPackFragmentTracker.onFragmentDestroyed();
    }

    @Override
    public boolean hasUnPackDotFlag() {
        return mHasDotFlag;
    }

    @Override
    public void checkWhetherShouldShowFlag(final CheckResultListener listener) {
        IUnPackTabModule.CheckResultListener tabListener = new IUnPackTabModule.CheckResultListener() {
            @Override
            public void onHotFlagChecked(boolean hasHotFlag) {
                // mHasDotFlag is read when the tab module calls back, not when
                // checkWhetherShouldShowFlag is called.
                listener.onResult(hasHotFlag, mHasDotFlag);
            }
        };
        ServiceCenter2.getService(IUnPackTabModule.class).checkWhetherHasHotFlag(tabListener);
    }

    @Override
    public void onCastPush(int msgType, Object msg) {
        if (msgType == 1031002) {
            if (!mUnPackFragmentVisible) {
                mHasDotFlag = true;
            }
            // Sent for every prize push, carrying the current flag: a hidden fragment gives true,
            // and a visible fragment with no earlier dot gives false.
            EventCenter.send(new UnPackEvents.PrizeRecordEvent((PrizeRecord) msg, true, mHasDotFlag));

        } else if (msgType == 1031004) {
            BoxScoreV2 boxScoreV2 = (BoxScoreV2) msg;
            ServiceCenter2.getService(IUnPackTabModule.class).updateBoxScore(boxScoreV2);
        }
    }

    /**
     * Runs on a background thread; it clears the flag and also sends the hide event.
     */
    @EventSubscriber(threadMode = ThreadMode.BackgroundThread)
    public void onLogout(EventLogin.LoginOut loginOut) {
        removeUnPackDotFlag();
    }

    @EventSubscriber(threadMode = ThreadMode.MainThread)
    public void giftPanelSelectUnPackHintViewVisible(GiftPanelEvents.GiftPanelUnPackHintEvent event) {
        // Runs on the main thread and shows the unpack view inside the container view carried by
        // the event.
        ServiceCenter2.getService(IUnPackComponent.class).getUnPackUI().showUnPackView(event.mContainerView, event.hasHotFlag, event.hasNewFlag);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistered here, so after the service stops no further events or pushes reach it.
        EventCenter.unregister(this);
        ServiceCenter2.getService(ITransmitService.class).pushService().unregister(this);
    }

}
