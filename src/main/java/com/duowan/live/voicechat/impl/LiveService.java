/*
 * Implements the live-start service for this module by holding a weak reference to the current API
 * option, opening the title settings dialog on request, and scheduling a configurable delayed
 * popup. onCreate registers the instance with SignalCenter so handleShowSettingLiveTitle receives
 * events, and onStop unregisters it. showLiveDelayPopups and closeLiveDelayPopups share
 * mDelayPopupsDisposable, and each new schedule first cancels the previous one. Several interface
 * methods return fixed values or only log.
 */
package com.duowan.live.voicechat.impl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.PopupButtonInfo;
import com.duowan.HUYA.PresenterPopData;
import com.duowan.auk.asignal.SignalCenter;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.live.living.anchorinfo.event.AnchorInfoCallback;
import com.duowan.live.room.api.ILiveService;
import com.duowan.liveroom.api.PopupData;
import com.duowan.liveroom.common.popup.PopupManager;
import com.duowan.liveroom.live.living.fragment.LiveTitleSettingFragment;
import com.dallevex.live.action.IHyActionService;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.lifecycle.IActivityLifecycleApi;
import com.dallevex.live.interact.game.api.bean.ComponentInfo;
import com.dallevex.live.liveroom.baselive.helper.PopupHelper;
import com.dallevex.live.room.api.ILiveApiOption;
import com.dallevex.live.service.InitServiceType;
import com.dallevex.liveconfig.api.LiveProperties;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.core.AppForegroundMonitor;
import app.core.CrashSafeListUtil;
import io.reactivex.disposables.Disposable;
import app.core.MixStreamInfo;
import app.core.ScreenLifecycle;
import app.core.ServiceCenter;

/**
 * Title:开播相关的ILiveService实现
 */
@InitServiceType(type = "SYN")
public class LiveService extends ScreenLifecycle implements ILiveService {
    /**
     * ApiOption引用
     */
    public WeakReference<ILiveApiOption> mApiOption;

    /**
     * Handle for the pending popup timer; closeLiveDelayPopups disposes it but leaves it set, and
     * each showLiveDelayPopups call that passes the power check replaces it.
     */
    public Disposable mDelayPopupsDisposable;

    /**
     * Reports an empty string for any call.
     */
    @Override
    public String getTopFragment() {
        return "";
    }

    @Override
    public void showSettingTitle(FragmentActivity fragmentActivity) {
        LiveTitleSettingFragment fragment = new LiveTitleSettingFragment();
        fragment.show(fragmentActivity.getSupportFragmentManager(), "LiveTitleSettingFragment");
    }

    @Override
    public Map<String, String> setLinkInputItems(List<MixStreamInfo> infos, boolean isShow) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppForegroundMonitor.getInstance().hasForegroundActivity();
        SignalCenter.register(this);
    }

    @Override
    public void onStop() {
        SignalCenter.unregister(this);
    }

    /**
     * Only writes a log line with the game id; context and sDefinition are not used.
     */
    @Override
    public void goLive(Context context, int gameId, String sDefinition) {
        L.info("page_time_stat", "start liveRoomActivity gameId " + gameId);
    }

    @Override
    public void goLive(Context context) {
        L.info("page_time_stat", "start liveRoomActivity");
    }

    @Override
    public void backToLiveRoom(Context context) {

    }


    /**
     * Null clears the held reference without replacing the wrapper, so getLiveApiOption then
     * returns null; a non-null value replaces the wrapper. The option is held weakly, so it can
     * also disappear once it is collected.
     */
    @Override
    public void setLiveApiOption(ILiveApiOption liveApiOption) {
        if (liveApiOption == null) {
            if (mApiOption != null) {
                mApiOption.clear();
            }
        } else {
            mApiOption = new WeakReference<>(liveApiOption);
        }
    }

    /**
     * Null when no option was set, when it was cleared, or when it has been garbage-collected.
     */
    @Override
    public ILiveApiOption getLiveApiOption() {
        return mApiOption != null ? mApiOption.get() : null;
    }

    /**
     * Opens the title settings dialog on the current active activity, doing nothing when the
     * lifecycle API is missing or the activity is not a FragmentActivity.
     */
    @IASlot(executorID = 1)
    public void handleShowSettingLiveTitle(AnchorInfoCallback.EmptyMarker event) {
        IActivityLifecycleApi api = BaseApi.getApi(IActivityLifecycleApi.class);
        if (null != api) {
            Activity activity = api.getCurrentActiveActivity();
            if (activity instanceof FragmentActivity){
                showSettingTitle((FragmentActivity) activity);
            }
        }
    }

    /**
     * Cancels any pending popup first, then returns when the livePopupsPower switch is off.
     * Otherwise it waits livePopupsTime seconds and then shows a popup from the configured title
     * and content, followed by the pending popups for group on act. The subscriber holds act until
     * the timer fires or is disposed.
     */
    @Override
    public void showLiveDelayPopups(final Activity act, final int group) {
        closeLiveDelayPopups();

        if (!LiveProperties.livePopupsPower.get()) {
            return;
        }
        // The timer runs on the io scheduler and delivers on the main thread, where the popup UI
        // calls are made.
        mDelayPopupsDisposable = Observable.timer(LiveProperties.livePopupsTime.get(), TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    // Holds up to two buttons, negative first then positive, each added only when
                    // its title is non-empty; for example, with only a positive title configured
                    // the list holds one button carrying the positive title and URL.
                    ArrayList<PopupButtonInfo> buttonInfos = new ArrayList<>();
                    if (!TextUtils.isEmpty(LiveProperties.livePopupsNegTitle.get())){
                        PopupButtonInfo popupButtonInfo = new PopupButtonInfo();
                        popupButtonInfo.sTitle = LiveProperties.livePopupsNegTitle.get();
                        popupButtonInfo.sActionUrl = LiveProperties.livePopupsNegUrl.get();
                        CrashSafeListUtil.add(buttonInfos, popupButtonInfo);
                    }

                    if (!TextUtils.isEmpty(LiveProperties.livePopupsPosTitle.get())){
                        PopupButtonInfo popupButtonInfo = new PopupButtonInfo();
                        popupButtonInfo.sTitle = LiveProperties.livePopupsPosTitle.get();
                        popupButtonInfo.sActionUrl = LiveProperties.livePopupsPosUrl.get();
                        CrashSafeListUtil.add(buttonInfos, popupButtonInfo);
                    }

                    PopupData popupData = new PopupData(LiveProperties.livePopupsTitle.get(), LiveProperties.livePopupsContent.get(), buttonInfos);
                    PopupHelper.showPopupData(4, popupData);
                    // Clicks on a pending popup become a ComponentInfo carrying the URL and action
                    // name, which goes to the action service only when the activity is a
                    // FragmentActivity.
                    PopupManager.getInstance().showPendingPopups(group, act, new PopupManager.PopupCallback() {
                        @Override
                        public void onPopupAction(Activity act, String sUrl, String sActionName, boolean isPendingPopup) {
                            IHyActionService hyActionService = ServiceCenter.getInstance().getService(IHyActionService.class);
                            ComponentInfo info = new ComponentInfo();
                            info.sUrl = sUrl;
                            info.sTitle = sActionName;
                            if (act instanceof FragmentActivity) {
                                hyActionService.onComponentInfoClick(info, "livingPupups", (FragmentActivity) act);
                            }
                        }

                        @Override
                        public void onUrlResolved(String sUrl) {

                        }
                    });
                }
            });
    }

    /**
     * Does nothing when no popup was ever scheduled; the field keeps the disposed handle, and
     * disposing it again on a later call has no further effect in RxJava.
     */
    @Override
    public void closeLiveDelayPopups() {
        if (mDelayPopupsDisposable != null) {
            mDelayPopupsDisposable.dispose();
        }
    }

    @Override
    public void showPopups(int group, Activity act) {
        PopupHelper.showPopupByType(group, act);
    }

    @Override
    public void showPopups(Activity act, PresenterPopData popupsData) {
        PopupHelper.showPopup(act, popupsData.sTitle, popupsData.sContent, popupsData.vButtonInfo);
    }
}
