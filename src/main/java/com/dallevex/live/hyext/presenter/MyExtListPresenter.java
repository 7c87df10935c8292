/*
 * Loads the user's extension list and the app store catalogue through remote calls, and installs
 * extensions on request. The view is held only through a weak reference. Each callback checks that
 * the view still exists and is attached before it shows a toast or updates the view. When the view
 * is gone or detached, a failure is instead recorded as SHOW_ENTRANCE_FAIL through the react
 * service. Installing takes two steps: a successful install stores the uuid in pendingExtUuid and
 * refreshes the list with this presenter as listener, and onLoaded then asks the view to update
 * and open that extension.
 */
package com.dallevex.live.hyext.presenter;

import android.text.TextUtils;

import com.duowan.HUYA.GameLiveInfo;
import com.duowan.MidExtAppStore.GetExtAppStoreListReq;
import com.duowan.MidExtAppStore.GetExtAppStoreListResp;
import com.duowan.MidExtAppStore.InstallExtReq;
import com.duowan.MidExtAppStore.InstallExtResp;
import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtComm.ExtCommonResponse;
import com.duowan.MidExtComm.UserId;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.duowan.live.common.framework.BasePresenter;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.hyext.R;
import com.dallevex.live.hyext.api.IReactService;
import com.dallevex.live.hyext.api.OnLoadExtListListener;
import com.dallevex.live.hyext.impl.HyExtManager;
import com.dallevex.live.hyext.wup.IReactWup;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.rn.api.IRNInfoProvider;
import com.dallevex.mtp.utils.DeviceUtils;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.utils.FP;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.core.LiveConfigManager;
import app.core.LogUtil3;
import app.core.ReactNativeEvents;
import app.core.ServiceCenter;
import app.core.ToastUtil3;

public class MyExtListPresenter extends BasePresenter implements IMyExtList.IPresenter, OnLoadExtListListener {
    /**
     * The referent can be cleared at any time, so every use calls get() and checks for null.
     */
    public WeakReference<IMyExtList.IView> viewRef;
    /**
     * Written by the install callback and read inside a main-thread runnable in onLoaded, so it is
     * volatile for visibility across threads.
     */
    public volatile String pendingExtUuid;


    public MyExtListPresenter(IMyExtList.IView view) {
        super();
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void installExt3(String extUuid) {
        InstallExtReq req = new InstallExtReq();
        // The shared user id object gets the Android ID as its device info before it is attached
        // to the request.
        UserId tId = BaseApi.getApi(IRNInfoProvider.class).getMidExtCommUserId();
        tId.sDeviceInfo = DeviceUtils.getAndroidId(ArkValue.gContext);
        req.tId = tId;
        req.request = new ExtCommonRequest();
        req.extUuid = extUuid;
        req.isCoverInstall = 1;

        // The request is subscribed on the io scheduler and bound to this presenter through
        // RxLife.
        NS.get(IReactWup.class)
                .installExt(req)
                .subscribeOn(Schedulers.io())
                .as(RxLife.as(this))
                .subscribe(new WupObserver<InstallExtResp>() {

                    @Override
                    public void onNext(InstallExtResp installExtResp) {
                        ExtCommonResponse response = installExtResp.response;
                        // A res of 0 means success. The uuid is remembered and the list is
                        // reloaded with this presenter as listener, so onLoaded below opens the
                        // new extension.
                        if (response != null && response.res == 0) {
                            pendingExtUuid = extUuid;
                            HyExtManager.getInstance().requestExtListDefault(MyExtListPresenter.this);
                            return;
                        }
                        LogUtil3.errorf("MyExtListPresenter", "install ext failed =  %s", installExtResp);
                        // Only a res of 2 gets the not-supported toast; any other non-zero code is
                        // only logged.
                        if (response != null && response.res == 2) {
                            ToastUtil3.show(R.string.mt_ext_not_support);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.info("MyExtListPresenter", "installAndLaunchExtApp failed :" + e.getMessage());
                        // The failure toast is shown only while the view is alive and attached to
                        // a window.
                        if (viewRef.get() != null && viewRef.get().isAttachedToWindow()) {
                            ToastUtil3.show(R.string.introduction_to_ext_app_failed);
                        }
                    }
                });
    }

    @Override
    public void loadExtList() {
        // Without a view, no request is sent at all.
        if (viewRef.get() == null) {
            L.error("MyExtListPresenter", "view is null");
            return;
        }

        // Fetched once and captured by both callbacks. It may be null, in which case failures are
        // not recorded.
        IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);

        // An anonymous listener is used here instead of this presenter, so an ordinary reload
        // never triggers the open-pending-extension path in onLoaded.
        HyExtManager.getInstance().requestExtListDefault(new OnLoadExtListListener() {
            @Override
            public void onError(String s) {
                // Callbacks are posted to the main handler because they show toasts and update the
                // view.
                ArkValue.gMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef.get() == null) {
                            if (reactService != null) {
                                reactService.updateReactExtTime(ReactNativeEvents.SHOW_ENTRANCE_FAIL, null);
                            }
                            return;
                        }
                        if (viewRef.get().isAttachedToWindow()) {
                            // An empty error message falls back to the generic list-failure
                            // string; otherwise the given text is shown as is.
                            if (FP.empty(s)) {
                                ToastUtil3.show(R.string.get_mini_program_list_failed);
                            } else {
                                ToastUtil3.show(s);
                            }
                            // The view is still asked to handle the list data after a failure.
                            viewRef.get().handleMyExtListData();
                        } else {
                            if (reactService != null) {
                                reactService.updateReactExtTime(ReactNativeEvents.SHOW_ENTRANCE_FAIL, null);
                            }
                        }
                    }
                });
            }

            @Override
            public void onLoaded() {
                ArkValue.gMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewRef.get() == null) {
                            return;
                        }

                        if (viewRef.get().isAttachedToWindow()) {
                            viewRef.get().handleMyExtListData();
                        }
                    }
                });
            }
        });
    }

    /**
     * Failures of the reload that follows an install are ignored here.
     */
    @Override
    public void onError(String s) {

    }

    @Override
    public void onLoaded() {
        // Runs on the main thread and opens the extension only when an install has set a non-empty
        // pendingExtUuid.
        ArkValue.gMainHandler.post(() -> {
            if (viewRef.get() != null && !TextUtils.isEmpty(pendingExtUuid)) {
                viewRef.get().updateMyExtListAndOpenExt(pendingExtUuid);
            }
        });
    }

    @Override
    public void loadAppStoreList() {
        IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);

        GetExtAppStoreListReq req = new GetExtAppStoreListReq();
        UserId tId = BaseApi.getApi(IRNInfoProvider.class).getMidExtCommUserId();
        // Here the device info is the device model, not the Android ID used by installExt3.
        tId.sDeviceInfo = SystemInfoUtils.getModel();
        req.tId = tId;
        req.request = new ExtCommonRequest();
        req.gameId = (int) LiveConfigManager.getInstance().getLiveId();

        // Channel, game type, screen type and source type are copied only when live info exists;
        // otherwise these request fields keep their defaults.
        GameLiveInfo gameLiveInfo = HyExtManager.getInstance().getLiveInfo();
        if (gameLiveInfo != null) {
            req.signChannel = gameLiveInfo.lSignChannel;
            req.gameType = gameLiveInfo.iGameType;
            req.iScreenType = gameLiveInfo.iScreenType;
            req.iSourceType = gameLiveInfo.iSourceType;
        }

        NS.get(IReactWup.class)
                .getExtAppStoreList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new WupObserver<GetExtAppStoreListResp>() {
                    @Override
                    public void onNext(GetExtAppStoreListResp getExtAppStoreListResp) {
                        ExtCommonResponse response = getExtAppStoreListResp.response;
                        // On success the area list reaches the view if it is still alive, and push
                        // groups are registered whether or not the view remains.
                        if (response != null && response.res == 0) {
                            if (viewRef.get() != null) {
                                viewRef.get().handleRequestData(getExtAppStoreListResp.areaList);
                            }
                            HyExtManager.getInstance().registerPushGroups();
                            return;
                        }
                        // A non-zero result leaves the view untouched and is only logged and
                        // recorded as an entrance failure.
                        LogUtil3.errorf("MyExtListPresenter", "request ext failed =  %s", getExtAppStoreListResp);
                        if (reactService != null) {
                            reactService.updateReactExtTime(ReactNativeEvents.SHOW_ENTRANCE_FAIL, null);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.info("MyExtListPresenter", "getExtAppStoreList failed :" + e.getMessage());
                        if (viewRef.get() == null) {
                            if (reactService != null) {
                                reactService.updateReactExtTime(ReactNativeEvents.SHOW_ENTRANCE_FAIL, null);
                            }
                            return;
                        }

                        // An attached view gets a toast and an empty list; a detached view gets no
                        // update, and the failure is recorded instead.
                        if (viewRef.get().isAttachedToWindow()) {
                            ToastUtil3.show(R.string.get_mini_program_list_failed);
                            viewRef.get().handleRequestData(new ArrayList<>());
                        } else {
                            if (reactService != null) {
                                reactService.updateReactExtTime(ReactNativeEvents.SHOW_ENTRANCE_FAIL, null);
                            }
                        }
                    }
                });
    }
}
