/*
 * Exposes extension-control calls to JavaScript. These calls open an extension panel, refresh the
 * extension list and open an entry, post a quit lifecycle event, fetch the presenter's live room
 * details and show a toast. Each method settles the promise it receives exactly once: it resolves
 * it on success and rejects it with the shared invalid-param error otherwise. Opening a panel
 * needs a registered IReactService that allows mini apps and a current FragmentActivity, whose
 * support fragment manager hosts the panel. The room-info call is the only one that settles its
 * promise asynchronously, after a network reply.
 */
package com.dallevex.live.hyext.module;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.LiveInfoReq;
import com.duowan.HUYA.LiveInfoRsp;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.ark.ArkUtils;
import app.core.ToastUtil3;
import com.duowan.auk.util.L;
import com.duowan.networkmars.wup.WupHelper;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.live.hyext.api.IReactService;
import com.dallevex.live.hyext.api.OnWebExtRefreshListener;
import com.dallevex.live.hyext.common.base.BaseHyExtModule;
import com.dallevex.live.hyext.impl.HyExtManager;
import com.dallevex.live.hyext.wup.IReactWup;
import com.dallevex.mtp.hyns.NS;
import com.duowan.ark.util.thread.ThreadUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import app.core.ExtLifeEvent;
import app.core.ServiceCenter;
import app.core.ReactExtHelper;
import app.core.PromiseErrors;
import app.core.ReactHelper2;
import app.core.MapUtils2;
import app.core.ReactNativeEvents;
import app.core.LiveConfigManager;
import app.core.ExtRouterEvent;

public class HYExtLinkPrivate extends BaseHyExtModule {
    public static final String TAG = "HYExtLinkPrivate";
    public HYExtLinkPrivate(ReactApplicationContext aReactContext, ReactInstanceManager instanceManager) {
        super(aReactContext,instanceManager);
    }

    @Override
    public String getName() {
        return TAG;
    }

    @ReactMethod
    public void startApplet(ReadableMap params, Promise promise) {
        // A missing "extUuid" key falls back to the empty string, which is still looked up. If no
        // extension matches, the call ends in the invalid-param rejection.
        String extUuid = ReactHelper2.getStringOr(params, "extUuid", "");
        ExtMain ext = HyExtManager.getInstance().findExtByUuid(extUuid);
        IReactService service = ServiceCenter.getInstance().getService(IReactService.class);
        // The extension, the service and the mini-app permission must all be present. If any one
        // fails, the promise is rejected and nothing is opened.
        if (ext != null && service != null && service.canUseMiniApp()) {
            Activity activity = getCurrentActivity();
            // The panel is attached through the support fragment manager, so only a
            // FragmentActivity works. A null current activity also fails this check and rejects.
            if (activity instanceof FragmentActivity) {
                // Recording timings and opening the panel are posted to the main thread. The
                // promise resolves inside that task, so JavaScript waits until openHYExt has
                // returned.
                ThreadUtils.runOnMainThread(() -> {
                    boolean isPopup = ReactExtHelper.hasPanel(ext);
                    boolean isIfram = ReactExtHelper.hasPanel(ext);
                    if (isPopup) {
                        service.updateReactExtTime(ReactNativeEvents.EXEC_START, ext.extUuid, "zs_anchor_popup");
                    }
                    if (isIfram) {
                        service.updateReactExtTime(ReactNativeEvents.EXEC_START, ext.extUuid, "zs_anchor_panel");
                    }
                    // No extra map is passed here, unlike updateListAndStartApplet, which hands
                    // its router parameters along under "passParam".
                    service.openHYExt(ext, ((FragmentActivity) activity).getSupportFragmentManager(), null);
                    promise.resolve(null);
                });
            } else {
                PromiseErrors.rejectInvalidParam(promise);
            }
        } else {
            PromiseErrors.rejectInvalidParam(promise);
        }
    }

    /**
     * 同时更新列表和打开小程序，小程序的传参走routerParams
     */
    @ReactMethod
    public void updateListAndStartApplet(ReadableMap params, Promise promise) {
        L.info(TAG, "updateListAndStartApplet");
        String extUuid = ReactHelper2.getStringOr(params, "extUuid", "");
        // routerParams travels two ways: inside the extra map given to refreshExtListAndOpenExt,
        // and later in the ExtRouterEvent posted on success.
        ReadableMap routerParams = params.getMap("routerParams");
        HashMap<String, Object> extra = new HashMap<>();
        MapUtils2.put(extra, "passParam", routerParams);
        IReactService service = ServiceCenter.getInstance().getService(IReactService.class);
        // Unlike startApplet, no extension lookup happens here. The raw uuid is handed to the
        // service, which refreshes the list before opening.
        if (service == null || !service.canUseMiniApp()) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        Activity activity = getCurrentActivity();
        if (activity instanceof FragmentActivity) {
            service.refreshExtListAndOpenExt(extUuid, ((FragmentActivity) activity).getSupportFragmentManager(), extra, new OnWebExtRefreshListener() {
                @Override
                public void onSuccess(boolean isNeedEnd) {
                    ArkUtils.send(new ExtRouterEvent(extUuid, routerParams));
                    if (isNeedEnd) {
                        promise.resolve(null);
                    } else {
                        PromiseErrors.rejectInvalidParam(promise);
                    }
                }
            });
        } else {
            PromiseErrors.rejectInvalidParam(promise);
        }
    }

    @ReactMethod
    public void quit(ReadableMap params, Promise promise) {
        ExtMain extMain = getExtInfo();
        if (extMain == null) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        // The quit event carries the extension bound to this module and the type derived from its
        // extra data. The promise resolves right after posting and does not wait for any handler.
        ArkUtils.send(new ExtLifeEvent(2, extMain, ReactExtHelper.getExtType(getExtExtra())));
        promise.resolve(null);
    }
    @ReactMethod
    public void getPresenterLiveRoomInfo(ReadableMap params, Promise promise) {
        // The request is keyed by the logged-in user, with the live id fixed at 0.
        LiveInfoReq req = new LiveInfoReq();
        req.tId = UserApi.getUserId();
        req.lLiveId = 0L;
        req.lUid = LoginApi.getUid();
        // The request runs on the IO scheduler and results arrive on the main thread, so the
        // promise is settled there.
        NS.get(IReactWup.class).getLiveInfoByUid(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveInfoRsp>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LiveInfoRsp tData) {
                        WritableMap map = Arguments.createMap();
                        // Viewer count, subscribe count, game type, sign channel, screen type and
                        // source type come from the response. Identity, token and streaming fields
                        // are read locally at reply time.
                        map.putInt("liveViewerCount", tData.tLiveInfo.iAttendeeCount);
                        map.putInt("subscribeCount", tData.tLiveInfo.iActivityCount);
                        // The uid goes in as a double because JavaScript numbers are doubles. Ids
                        // above 2^53 would lose exactness.
                        map.putDouble("lUid", LoginApi.getUid());
                        map.putString("sGuid", UserApi.getGUID());
                        map.putString("sToken", LoginApi.getDefaultToken().getToken());
                        map.putString("sHuyaUA", WupHelper.getHuyaUA());
                        map.putString("sCookie", "");
                        map.putInt("iTokenType", LoginApi.getDefaultToken().getTokenType());
                        map.putString("sDeviceInfo", "");
                        map.putInt("gameType", tData.tLiveInfo.iGameType);
                        // gameId comes from LiveConfigManager.getLiveId(), not from the response.
                        map.putDouble("gameId", LiveConfigManager.getInstance().getLiveId());
                        map.putDouble("signChannel", tData.tLiveInfo.lSignChannel);
                        map.putInt("iScreenType", tData.tLiveInfo.iScreenType);
                        map.putInt("iSourceType", tData.tLiveInfo.iSourceType);
                        map.putBoolean("isOn", LiveConfigManager.getInstance().isStreaming());

                        promise.resolve(map);
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.info(TAG, "getPresenterLiveRoomInfo onError");
                        PromiseErrors.rejectInvalidParam(promise);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @ReactMethod
    public void showToast(ReadableMap params, Promise promise) {
        // A missing "message" key shows an empty toast, and the promise still resolves.
        String toastMsg = ReactHelper2.getStringOr(params, "message", "");
        ToastUtil3.show(toastMsg);
        promise.resolve(null);
    }

}
