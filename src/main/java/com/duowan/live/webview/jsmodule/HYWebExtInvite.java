/*
 * Bridges web pages to extension mini apps and to data about an ext invite and the presenter's
 * live room. Most JS methods look up IReactService from ServiceCenter, check the param and that
 * the web view resolves to an Activity, then answer through the JsCallback wrapped as ok or fail.
 * updateListAndStartApplet has two paths. An ext with a cloud-game model is refreshed and opened
 * as a cloud-game activity, using a URL derived from the ext's rn url. Any other ext is refreshed
 * and opened by the service, while its uuid and pass params are broadcast on the event bus.
 * getPresenterLiveRoomInfo fills a PresenterLiveRoomInfo from the live-info response and answers
 * ok whether the request succeeds or fails.
 */
package com.duowan.live.webview.jsmodule;

import android.app.Activity;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.duowan.DEV.ActionCustomInfo;
import com.duowan.DEV.ExtSystemActionMessage;
import com.duowan.HUYA.LiveInfoReq;
import com.duowan.HUYA.LiveInfoRsp;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.ark.ArkUtils;
import com.duowan.auk.util.L;
import com.duowan.live.common.webview.jssdk.utils.WrapUtils;
import com.duowan.networkmars.wup.WupHelper;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.hybrid.react.utils.ReactUriHelper;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;
import app.core.AppUtils3;
import com.dallevex.live.base.hybrid.JsStruct;
import com.dallevex.live.cloudgame.ExtCloudGameModel;
import com.dallevex.live.cloudgame.ICloudGameService;
import com.dallevex.live.hyext.api.IReactService;
import com.dallevex.live.hyext.api.OnNetDataListener;
import com.dallevex.live.hyext.api.OnWebExtRefreshListener;
import com.duowan.ark.util.thread.ThreadUtils;

import java.util.HashMap;
import java.util.Map;

import app.core.ExtCloudGameLookup;
import app.core.JsCallbackHelper;
import app.core.LiveConfigManager;
import app.core.MapUtils2;
import app.core.ParamBundle;
import app.core.ParamUtils;
import app.core.ReactExtHelper;
import app.core.ReactUdbHelper;
import app.core.ServiceCenter;

public class HYWebExtInvite extends BaseJsModule {
    public static final String TAG = "HYWebExtInvite";

    public HYWebExtInvite() {
    }

    @Override
    public String getName() {
        return "HYWebExtInvite";
    }

    @JsApi(compatible = true)
    public void openExtPanel(Object param, JsCallback callback) {
    }

    @JsApi(compatible = true)
    public void getActionCustomParam(Object param, JsCallback callback){
        HashMap<String, Object> map = new HashMap<>();
        // The callback is answered only when the service is found; with a service but no invite
        // message, the page gets an empty map.
        IReactService service = ServiceCenter.getInstance().getService(IReactService.class);
        if (service != null) {
            final ExtSystemActionMessage extSystemActionMessage = service.getExtInviteMsg();
            if (extSystemActionMessage != null){
                ActionCustomInfo info = extSystemActionMessage.actionCustomInfo;
                if (info != null) {
                    // customParam is included only when the message carries actionCustomInfo; the
                    // remaining fields are copied directly from the message.
                    MapUtils2.put(map, "customParam", info.customParam);
                }
                MapUtils2.put(map, "id", extSystemActionMessage.id);
                MapUtils2.put(map, "actionId", extSystemActionMessage.actionId);
                MapUtils2.put(map, "extVersionId", extSystemActionMessage.extVersionId);
                MapUtils2.put(map, "extVersionType", extSystemActionMessage.extVersionType);
                MapUtils2.put(map, "messageType", extSystemActionMessage.messageType);
                MapUtils2.put(map, "senderExtUuid", extSystemActionMessage.senderExtUuid);
            }

            JsCallbackHelper.callSuccess(callback, WrapUtils.wrap(map, "ok"));
        }
    }

    @JsApi(compatible = true)
    public void startApplet(final Object param, final JsCallback callback) {
        if (!(param instanceof Map)) {
            L.info(TAG, "startApplet param illegal");
            JsCallbackHelper.callFailure(callback, WrapUtils.wrap(null, "fail"));
            return;
        }
        // The ext must be known to the service and mini apps must be usable, otherwise the page
        // gets fail.
        final String extUuid = ParamUtils.getString(param, "extUuid");
        final IReactService service = ServiceCenter.getInstance().getService(IReactService.class);
        final ExtMain extMain = service.getExtInfo(extUuid);
        if (extMain == null || !service.canUseMiniApp()) {
            JsCallbackHelper.callFailure(callback, WrapUtils.wrap(null, "fail"));
            L.info(TAG, "startApplet extMain == null || !service.canUseMiniApp()");
            return;
        }
        // Resolved before switching threads, so a web view without an Activity fails immediately.
        Activity activity = getWebView() != null && getWebView().getContext() != null ? AppUtils3.getActivity(getWebView().getContext())
                : null;
        if (activity == null) {
            L.info(TAG, "startApplet context is null");
            JsCallbackHelper.callFailure(callback, WrapUtils.wrap(null, "fail"));
            return;
        }
        // Opening happens on the main thread because it goes through the fragment manager; the web
        // view is checked again since it may be gone by the time this runs.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (getWebView() == null) {
                    JsCallbackHelper.callFailure(callback, WrapUtils.wrap(null, "fail"));
                    return;
                }
                Activity activity = AppUtils3.getActivity(getWebView().getContext());
                // A host that is not a FragmentActivity skips opening but still reports ok.
                if (activity instanceof FragmentActivity) {
                    service.openHYExt(extMain, ((FragmentActivity) activity).getSupportFragmentManager(), null);
                }
                JsCallbackHelper.callSuccess(callback, WrapUtils.wrap(null, "ok"));
            }
        });
    }

    @JsApi(compatible = true)
    public void updateListAndStartApplet(final Object param, final JsCallback callback) {
        if (!(param instanceof Map)) {
            L.info(TAG, "refreshExtListAndOpenExt param illegal");
            JsCallbackHelper.callFailure(callback, WrapUtils.wrap(null, "fail"));
            return;
        }
        L.info(TAG, "updateListAndStartApplet");

        // The map cast is safe here only because the instanceof check above has passed.
        final Map<String, Object> dataMap = (Map<String, Object>) param;

        final String extUuid = ParamUtils.getString(param, "extUuid");
        // passParam is forwarded unchanged: as the single passParam entry of extParams on the
        // normal path, and as a separate argument on the cloud-game path.
        final Map passParam = (Map) MapUtils2.get(dataMap, "passParam", null);

        final HashMap<String, Object> extParams = new HashMap<>();
        MapUtils2.put(extParams, "passParam", passParam);

        final IReactService service = ServiceCenter.getInstance().getService(IReactService.class);
        if (service == null || !service.canUseMiniApp()) {
            JsCallbackHelper.callFailure(callback, WrapUtils.wrap(null, "fail"));
            return;
        }

        Activity activity = getWebView() != null && getWebView().getContext() != null ? AppUtils3.getActivity(getWebView().getContext())
                : null;
        if (activity == null) {
            L.info(TAG, "refreshExtListAndOpenExt context is null");
            JsCallbackHelper.callFailure(callback, WrapUtils.wrap(null, "fail"));
            return;
        }

        // A cloud-game model for the uuid selects the cloud-game path; its return skips the normal
        // open below.
        ExtCloudGameModel model = ExtCloudGameLookup.findExtModelByUuid(extUuid);
        if (model != null) {
            service.refreshExtListExt(extUuid, new OnWebExtRefreshListener() {
                @Override
                public void onSuccess(boolean isExist) {
                    // isExist reports whether the ext is still present after the refresh; if it is
                    // absent, the page gets fail.
                    if (isExist){

                        HashMap<String, String> extParams = new HashMap<>();
                        // These string params describe the ext to the cloud-game activity; numeric
                        // ids are converted to strings.
                        ExtMain extMain = service.getExtInfo(extUuid);

                        MapUtils2.put(extParams, "extName", extMain.extName);
                        MapUtils2.put(extParams, "extVersion", extMain.extVersion);
                        MapUtils2.put(extParams, "extVersionType", String.valueOf(extMain.extVersionType));
                        MapUtils2.put(extParams, "extVersionId", String.valueOf(extMain.extVersionId));
                        MapUtils2.put(extParams, "extAppId", String.valueOf(extMain.authorAppId));
                        MapUtils2.put(extParams, "extUuid", extMain.extUuid);
                        // unionId is derived from the logged-in uid and the ext's author app id.
                        MapUtils2.put(extParams, "unionId", ReactUdbHelper.getUnionId2(LoginApi.getUid(), extMain.authorAppId));

                        String path =
                                ReactExtHelper.getExtUrl(extMain, ReactExtHelper.getExtEndpointType(extMain));
                        Uri uri = Uri.parse(path);
                        String rnUrl = ReactUriHelper.readString(uri, "rnurl");
                        // Keeps everything before the first rn/ and appends the h5 panel page;
                        // e.g. a value ending in /1.0/rn/index.bundle becomes
                        // /1.0/h5/index_streamer_pc_anchor_panel.html. Without rn/, no activity
                        // opens, but the page still gets ok.
                        int rnIndex = rnUrl.indexOf("rn/");

                        if (rnIndex != -1) {
                            rnUrl = rnUrl.substring(0, rnIndex) + "h5/index_streamer_pc_anchor_panel.html";

                            MapUtils2.put(extParams, "url", rnUrl);
                            // Stream settings come from the cloud-game model, not from the ext
                            // info.
                            MapUtils2.put(extParams, "width", String.valueOf(model.width));
                            MapUtils2.put(extParams, "height", String.valueOf(model.height));
                            MapUtils2.put(extParams, "fps", String.valueOf(model.fps));
                            MapUtils2.put(extParams, "kbps", String.valueOf(model.kbps));

                            Activity activity = AppUtils3.getActivity(HYWebExtInvite.this.getWebView().getContext());

                            ICloudGameService cloudGameService = ServiceCenter.getInstance().getService(ICloudGameService.class);

                            cloudGameService.openCloudGameActivity(activity, extParams, passParam, model);
                        }

                        // Reported for any existing ext, whether or not the cloud-game activity
                        // was opened.
                        JsCallbackHelper.callSuccess(callback, WrapUtils.wrap(null, "ok"));
                    } else {
                        JsCallbackHelper.callFailure(callback, WrapUtils.wrap(null, "fail"));
                    }
                }
            });
            return;
        }

        // On this path the service itself opens the ext, using this activity's fragment manager.
        FragmentActivity fActivity = (FragmentActivity) AppUtils3.getActivity(getWebView().getContext());

        service.refreshExtListAndOpenExt(extUuid, fActivity.getSupportFragmentManager(), extParams,
                new OnWebExtRefreshListener() {
                    @Override
                    public void onSuccess(boolean isExist) {
                        // broadcast the ext uuid together with its pass params
                        ArkUtils.send(new ParamBundle(extUuid, passParam));
                        // The bus broadcast above happens before the web-view check, so listeners
                        // get it even when the page is gone.
                        L.info(TAG, "refreshExtListAndOpenExt isExist:" + isExist);
                        // No answer is sent once the web view or its module manager is gone.
                        if (getWebView() == null || getWebView().getJsSdkModuleManager() == null) {
                            return;
                        }
                        if (isExist) {
                            JsCallbackHelper.callSuccess(callback, WrapUtils.wrap(null, "ok"));
                        } else {
                            JsCallbackHelper.callFailure(callback, WrapUtils.wrap(null, "fail"));
                        }
                    }
                });
    }

    @JsApi(compatible = true)
    public void getPresenterLiveRoomInfo(Object param, final JsCallback callback) {
        LiveInfoReq req = new LiveInfoReq();
        req.tId = UserApi.getUserId();
        req.lLiveId = 0;
        req.lUid = LoginApi.getUid();
        // Created before the request so the error path can still return it with default field
        // values (zeros, false and null strings).
        final PresenterLiveRoomInfo presenterLiveRoomInfo = new PresenterLiveRoomInfo();
        IReactService service = ServiceCenter.getInstance().getService(IReactService.class);
        service.getLiveInfo(new OnNetDataListener<LiveInfoRsp>() {
            @Override
            public void onSuccess(LiveInfoRsp data) {
                // Attendee count is reported as the viewer count, and activity count as the
                // subscribe count.
                presenterLiveRoomInfo.liveViewerCount = data.tLiveInfo.iAttendeeCount;
                presenterLiveRoomInfo.subscribeCount = data.tLiveInfo.iActivityCount;
                presenterLiveRoomInfo.lUid = LoginApi.getUid();
                presenterLiveRoomInfo.sGuid = UserApi.getGUID();
                // Token and token type come from the login component's default token at response
                // time.
                presenterLiveRoomInfo.sToken = LoginApi.getDefaultToken().getToken();
                presenterLiveRoomInfo.sHuyaUA = WupHelper.getHuyaUA();
                // Cookie and device info are always sent as empty strings.
                presenterLiveRoomInfo.sCookie = "";
                presenterLiveRoomInfo.iTokenType = LoginApi.getDefaultToken().getTokenType();
                presenterLiveRoomInfo.sDeviceInfo = "";
                presenterLiveRoomInfo.gameType = data.tLiveInfo.iGameType;
                // gameId is filled from the live config's live id, not from the response.
                presenterLiveRoomInfo.gameId = LiveConfigManager.getInstance().getLiveId();
                presenterLiveRoomInfo.signChannel = data.tLiveInfo.lSignChannel;
                presenterLiveRoomInfo.iScreenType = data.tLiveInfo.iScreenType;
                presenterLiveRoomInfo.iSourceType = data.tLiveInfo.iSourceType;
                // isOn reflects whether the live config reports streaming when the response
                // arrives.
                presenterLiveRoomInfo.isOn = LiveConfigManager.getInstance().isStreaming();
                JsCallbackHelper.callSuccess(callback, WrapUtils.wrap(presenterLiveRoomInfo.toHashMap(), "ok"));
            }

            @Override
            public void onError(Throwable error) {
                L.info(TAG, "getPresenterLiveRoomInfo onError");
                // Errors still answer ok, with an unfilled struct, so the page cannot tell a
                // failure from a room whose values are zero.
                JsCallbackHelper.callSuccess(callback, WrapUtils.wrap(presenterLiveRoomInfo.toHashMap(), "ok"));
            }
        });
    }

    /**
     * Returned to the page through its toHashMap result.
     */
    public static class PresenterLiveRoomInfo extends JsStruct {
        public int liveViewerCount;
        public int subscribeCount;
        public long lUid;
        public String sGuid;
        public String sToken;
        public String sHuyaUA;
        public String sCookie;
        public int iTokenType;
        public String sDeviceInfo;
        public int gameType;
        public long gameId;
        public long signChannel;
        public int iScreenType;
        public int iSourceType;
        public boolean isOn;
    }

}
