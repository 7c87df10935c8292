/*
 * Implements the live-room UI service. Bitrate and stream-line toast calls are forwarded to
 * ToastUtil2, and the factory methods wrap incoming notice objects in marquee or banner items. Two
 * MutableLiveData holders carry presenter-bar visibility and the right-panel recommend type to
 * lifecycle-bound observers. Three boolean fields record whether the recommend or match tab is in
 * front and whether either has been shown since the last room switch. onStart registers the
 * service as a live-info dispatcher and onStop removes it; in between, each dispatched room info
 * clears the shown flag and, if a recommend type had been set, posts a reset type for the new
 * presenter.
 */
package com.duowan.kiwi.livecommonbiz.impl;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.duowan.HUYA.ACIntimacyLevelUpgradeMarquee;
import com.duowan.kiwi.channel.effect.api.banner.IBannerItem;
import com.duowan.kiwi.channel.effect.api.marquee.IMarqueeItem;
import com.duowan.kiwi.livecommonbiz.api.BannerEvent;
import com.duowan.kiwi.livecommonbiz.api.ChangeLiveRightRecommendType;
import com.duowan.kiwi.livecommonbiz.api.GameCallback;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommonUI;
import com.duowan.kiwi.livecommonbiz.impl.marquee.ACIntimacyMarqueeItem;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher.Priority;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher.WorkThread;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.ActivityBannerItem;
import app.core.AccompanyMarqueeItem;
import app.core.DiyPetMountsInfo;
import app.core.GuardMarqueeItem;
import app.core.GuardNotice;
import app.core.NoblePromoteMarqueeItem;
import app.core.NoblePromotionInfo;
import app.core.PetMountsMarqueeItem;
import app.core.ServiceCenter2;
import app.core.ShowTopToastEvent;
import app.core.ToastUtil2;

@Service
public class LiveCommonUI extends AbsXService implements ILiveCommonUI, ILiveInfoDispatcher {

    /**
     * Starts as null rather than a boolean, so null means no visibility has been reported yet.
     */
    public final MutableLiveData<Boolean> presenterBarVisible = new MutableLiveData<>(null);

    /**
     * Null means no type has been chosen; onLivingInfoDispatched relies on this to skip the reset
     * when nothing was ever set.
     */
    public final MutableLiveData<ChangeLiveRightRecommendType> liveRightRecommendType = new MutableLiveData<>(null);
    public boolean isLiveRoomRecommendTabSelected;
    public boolean isLiveRoomMatchTabSelected;
    /**
     * Sticky flag: either tab setter raises it when passed true, and only onLivingInfoDispatched
     * lowers it again.
     */
    public boolean hasLiveRoomRecommendOrMatchTabShowed;

    @Override
    public void showBitrateConvertToastResult(boolean isFullScreen, String bitrateDisplayName, boolean isHeadsetOn) {
        ToastUtil2.showBitrateConvertResult(isFullScreen, bitrateDisplayName, isHeadsetOn);
    }

    @Override
    public void showBitrateConvertToasting(String bitrateDisplayName, boolean isHeadsetOn) {
        ToastUtil2.showBitrateConverting(bitrateDisplayName, isHeadsetOn);
    }

    @Override
    public void showConvertToastResult(boolean isFullScreen, String sStreamLine, String sStreamType) {
        ToastUtil2.showConvertResult(isFullScreen, sStreamLine, sStreamType);
    }

    @Override
    public void showConvertToasting(String sStreamLine, String sStreamType) {
        ToastUtil2.showConverting(sStreamLine, sStreamType);
    }

    /**
     * usePureUi selects the Alt toast variant; passing false behaves exactly like the
     * three-argument overload.
     */
    @Override
    public void showBitrateConvertToastResult(boolean isFullScreen, String bitrateDisplayName, boolean usePureUi, boolean isHeadsetOn) {
        if (usePureUi) {
            ToastUtil2.showBitrateConvertResultAlt(isFullScreen, bitrateDisplayName, isHeadsetOn);
        } else {
            ToastUtil2.showBitrateConvertResult(isFullScreen, bitrateDisplayName, isHeadsetOn);
        }
    }

    @Override
    public void showBitrateConvertToasting(String bitrateDisplayName, boolean usePureUi, boolean isHeadsetOn) {
        if (usePureUi) {
            ToastUtil2.showBitrateConvertingAlt(bitrateDisplayName, isHeadsetOn);
        } else {
            ToastUtil2.showBitrateConverting(bitrateDisplayName, isHeadsetOn);
        }
    }

    @Override
    public IMarqueeItem createDIYPetMarquee(DiyPetMountsInfo context) {
        return new PetMountsMarqueeItem(context);
    }

    @Override
    public IMarqueeItem createGuardMarquee(GuardNotice context) {
        return new GuardMarqueeItem(context);
    }

    @Override
    public IMarqueeItem createACIntimacyMarquee(ACIntimacyLevelUpgradeMarquee marquee) {
        return new ACIntimacyMarqueeItem(marquee);
    }

    @Override
    public IMarqueeItem createAccompanyMarquee(GameCallback.AccompanyMarqueeNotice notice) {
        return new AccompanyMarqueeItem(notice);
    }

    @Override
    public IBannerItem createWebActivityBanner(BannerEvent.ShowH5Banner url) {
        return new ActivityBannerItem(url);
    }

    @Override
    public IMarqueeItem createPromoteMarquee(NoblePromotionInfo noblePromotionInfo) {
        return new NoblePromoteMarqueeItem(noblePromotionInfo);
    }

    @Override
    public void setPresenterBarVisibleChange(boolean visible) {
        // LiveData.setValue must run on the main thread, so callers of this setter need to be on
        // it.
        presenterBarVisible.setValue(visible);
    }

    @Override
    public void observePresenterBarVisibleChange(LifecycleOwner owner, Observer<Boolean> observer) {
        // The observer is tied to the owner's lifecycle and is removed when the owner is
        // destroyed.
        presenterBarVisible.observe(owner, observer);
    }

    @Override
    public void setLiveRightRecommendType(ChangeLiveRightRecommendType type) {
        liveRightRecommendType.setValue(type);
    }

    @Override
    public void observeLiveRightRecommendType(LifecycleOwner owner, Observer<ChangeLiveRightRecommendType> observer) {
        liveRightRecommendType.observe(owner, observer);
    }

    @Override
    public ChangeLiveRightRecommendType getLiveRightRecommendType() {
        // Returns the last delivered value; a value sent with postValue is not visible here until
        // the main thread has dispatched it.
        return liveRightRecommendType.getValue();
    }

    /**
     * 设置直播间推荐tab是否在前台
     * @param is 是否在前台
     */
    @Override
    public void setIsLiveRoomRecommendTabSelected(boolean is) {
        // 选中过一次即记为已显示
        if (is) {
            // Passing false does not clear the flag: true then false leaves
            // hasLiveRoomRecommendOrMatchTabShowed true and isLiveRoomRecommendTabSelected false.
            hasLiveRoomRecommendOrMatchTabShowed = true;
        }

        isLiveRoomRecommendTabSelected = is;
    }

    /**
     * 设置匹配tab是否在前台
     * @param is 是否在前台
     */
    @Override
    public void setIsLiveRoomMatchTabSelected(boolean is) {
        // 选中过一次即记为已显示
        if (is) {
            // Same sticky rule as the recommend tab, so either tab being selected once marks the
            // room as shown.
            hasLiveRoomRecommendOrMatchTabShowed = true;
        }

        isLiveRoomMatchTabSelected = is;
    }

    /**
     * 是否是匹配tab在前台
     * @return 是否是匹配tab在前台
     */
    @Override
    public boolean isLiveRoomMatchTabSelected() {
        return isLiveRoomMatchTabSelected;
    }

    /**
     * 是否是推荐tab在前台
     * @return 是否是推荐tab在前台
     */
    @Override
    public boolean isLiveRoomRecommendTabSelected() {
        return isLiveRoomRecommendTabSelected;
    }

    /**
     * 是否有推荐tab/匹配tab显示过
     * @return 是否有推荐tab/匹配tab显示过
     */
    @Override
    public boolean hasLiveRoomRecommendOrMatchTabShowed() {
        return hasLiveRoomRecommendOrMatchTabShowed;
    }

    @Override
    public void onLivingInfoDispatched(@NonNull LiveChannelEvent.GetLivingInfoEvent liveInfo, @NonNull Priority priority) {
        // An event with no liveInfo is ignored, so both the shown flag and the recommend type stay
        // as they were.
        if (liveInfo.liveInfo == null) {
            return;
        }
        // 切换直播间时重置已显示标记
        hasLiveRoomRecommendOrMatchTabShowed = false;
        // If no type was ever set, nothing is posted, so observers get no reset notification.
        if (liveRightRecommendType.getValue() == null) {
            return;
        }
        // Resets the type to 0 for the new presenter. postValue delivers it on the main thread, as
        // this callback is registered with WorkThread.Async.
        liveRightRecommendType.postValue(new ChangeLiveRightRecommendType(0, liveInfo.liveInfo.getPresenterUid()));
    }

    @SuppressWarnings({"unused"})
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowTopToast(ShowTopToastEvent showTopToastEvent) {
        // Forwards the event text to ToastUtil2; the subscription mode delivers it on the main
        // thread.
        ToastUtil2.showTopToast(showTopToastEvent.text, -1);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers at Normal priority with callbacks on an async thread; the label string
        // identifies this dispatcher.
        ServiceCenter2.getService(ILiveInfoModule.class).addLiveInfoDispatcher(
                this,
                Priority.Normal,
                WorkThread.Async,
                "直播间：LiveCommonUI");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removal passes the same Normal priority used in onStart, which must match for the
        // registration to be found.
        ServiceCenter2.getService(ILiveInfoModule.class).removeLiveInfoDispatcher(
                this,
                Priority.Normal);
    }
}
