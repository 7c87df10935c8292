/*
 * React Native bridge module, exposed as "HYExtInteract", that relays interactive-game and
 * link-mic signals between the live room and an extension. The constructor registers a
 * remote-command callback, a stream-layout callback and a mic-status callback on the live APIs.
 * The first two dispatch only when JS has subscribed through addEventListener, which records names
 * in the addEventListener list. Bridge methods report link/PK state and game members, send
 * interaction messages to users resolved from union ids, and post barrage text.
 * onCatalystInstanceDestroy unregisters the same callback instances.
 */
package com.dallevex.live.rngame.module;

import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.util.L;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.live.hyext.api.IReactService;
import com.dallevex.live.hyext.common.base.BaseHyExtModule;
import com.dallevex.live.interact.game.api.IGameRemoteCMDCallback;
import com.dallevex.live.interact.game.api.IRequestCallback;
import com.dallevex.live.link.common.data.FunSwitch;
import com.dallevex.live.link.common.data.LinkProperties;
import com.dallevex.live.rngame.api.IGameLiveApi;

import java.util.ArrayList;
import java.util.List;

import app.core.CrashSafeListUtil;
import app.core.InteractMemberHelper;
import app.core.MediaModel;
import app.core.PubTextEvent;
import app.core.ReactUdbHelper;
import app.core.ServiceCenter;

public class HYExtInteractModule extends BaseHyExtModule {

    public static final String TAG = "HYExtInteract";

    /**
     * Kept so the same instance can be removed on destroy; it stays null when the live API was
     * missing at construction.
     */
    public IGameRemoteCMDCallback mCMDCallback;

    public IGameLiveApi.StreamLayoutInfoChange mStreamLayoutCallback;

    /**
     * Event names JS has subscribed to; every read and write goes through CrashSafeListUtil, and
     * callbacks check membership before dispatching.
     */
    public List<String> addEventListener = new ArrayList<>();

    public HYExtInteractModule(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);

        IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);

        if (reactService != null && reactService.getLiveReactApi() != null) {
            mCMDCallback = new IGameRemoteCMDCallback() {
                @Override
                public void onGameAction(int action) {
                    // Negative actions are only logged and never reach JS.
                    if (action < 0) {
                        L.warn(TAG, "onGameAction return status:" + action);
                        return;
                    }
                    if (CrashSafeListUtil.contains(addEventListener, "onInteractGameAction")) {
                        L.info(TAG, "onGameAction callback2ext status:" + action);
                        // The raw action is mapped before dispatch: for example 10 becomes 2, 2
                        // becomes 1 and anything else 0.
                        int interactAction = getExtGameAction(action);
                        WritableMap eventParams = Arguments.createMap();
                        eventParams.putInt("action", interactAction);
                        dispatchEvent("onInteractGameAction", eventParams);
                    }

                }

                @Override
                public void onGameCommandMsg(String msg) {
                    if (TextUtils.isEmpty(msg)) {
                        return;
                    }
                    if (CrashSafeListUtil.contains(addEventListener, "onInteractData")) {
                        WritableMap eventParams = Arguments.createMap();
                        eventParams.putString("gameData", msg);
                        dispatchEvent("onInteractData", eventParams);
                    }
                }
            };
            reactService.getLiveReactApi().addRemoteCMDCallback(mCMDCallback);

            // Each layout change rebuilds the payload from the output size, the link-mic
            // rectangles and the extension's author app id.
            mStreamLayoutCallback = (outputSize, linkMicRectList) -> {
                L.info(TAG, "onLayoutInfoChange");
                if (CrashSafeListUtil.contains(addEventListener, "onLinkMicLayoutChange")) {
                    WritableMap eventParams = InteractMemberHelper.getStreamLayoutInfo(outputSize, linkMicRectList, getExtAppId());
                    dispatchEvent("onLinkMicLayoutChange", eventParams);
                }
            };
            reactService.getLiveReactApi().addStreamLayoutInfoChangeCallback(mStreamLayoutCallback);
        }

        if (reactService != null && reactService.getVoiceChatLiveReactApi() != null) {
            // The mic status callback dispatches without checking the subscription list; it is
            // cleared on destroy.
            reactService.getVoiceChatLiveReactApi().setMicStatusCallback((micStatus) -> {
                dispatchEvent("onLiveMeetingMicStatus", InteractMemberHelper.getLiveMeetingMicStatus(micStatus));
            });
        }


    }

    @Override
    public String getName() {
        return TAG;
    }

    /**
     * 获取互动游戏状态（连麦或多人PK中为1）
     */
    @ReactMethod
    public void getInteractGameStatus(ReadableMap param, Promise promise) {

        int gameStatus = 0;

        // Status is 1 when either multi-link with the anchor-link switch on, or multi-PK, is
        // active; otherwise it stays 0.
        boolean isMultiLink = LinkProperties.isMultiLink.get() && FunSwitch.getInstance().anchorLink.get();
        boolean isMultiPk = FunSwitch.getInstance().anchorMultiPk.get();
        //判断当前是否游戏状态下
        if (isMultiLink || isMultiPk) {
            gameStatus = 1;
        }
        WritableMap rs = Arguments.createMap();
        rs.putInt("status", gameStatus);
        promise.resolve(rs);
    }


    @ReactMethod
    public void addEventListener(String eventName, Promise promise) {
        L.info(TAG, "addInteractEvent eventName=" + eventName);

        CrashSafeListUtil.add(addEventListener, eventName);
        // Subscribing to onLinkMicLayoutChange immediately pushes the current layout, so JS has
        // data before the next change.
        if (eventName.equals("onLinkMicLayoutChange")) {
            IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);
            if (reactService != null && reactService.getLiveReactApi() != null) {
                WritableMap eventParams = InteractMemberHelper.getStreamLayoutInfo(reactService.getLiveReactApi().getOutputSize(), reactService.getLiveReactApi().getLinkMicRectList(), getExtAppId());
                dispatchEvent("onLinkMicLayoutChange", eventParams);
            }
        }

        if (eventName.equals("onLiveMeetingMicStatus")) {
            IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);
            if (reactService != null && reactService.getLiveReactApi() != null) {
                // The initial mic-status payload is built from the current link-mic rectangle
                // list, not from a mic-status value.
                WritableMap eventParams = InteractMemberHelper.getLiveMeetingMicStatus(reactService.getLiveReactApi().getLinkMicRectList());
                dispatchEvent("onLiveMeetingMicStatus", eventParams);
            }
        }

        promise.resolve(Arguments.createMap());
    }

    public String getExtAppId() {
        // Returns an empty string when the extension info is absent.
        return getExtInfo() != null ? getExtInfo().authorAppId : "";
    }

    @ReactMethod
    public void removeEventListener(String eventName, Promise promise) {
        L.info(TAG, "removeRegEvent eventName=" + eventName);

        CrashSafeListUtil.remove(addEventListener, eventName);
        promise.resolve(Arguments.createMap());
    }

    //向指定用户发送互动消息
    @ReactMethod
    public void sendInteractMsg(ReadableMap param, Promise promise) {

        // With no "unionIds" key, or a null array, the message goes out with an empty uid list;
        // each union id is converted to a uid string first.
        List<String> uids = new ArrayList();

        if (param.hasKey("unionIds")) {
            ReadableArray array = param.getArray("unionIds");

            if (array != null) {
                for (int i = 0; i < array.size(); i++) {
                    String unionId = array.getString(i);
                    CrashSafeListUtil.add(uids, geUid(unionId));
                }
            }
        }

        String msg = param.getString("msg");

        IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);
        if (reactService != null && reactService.getLiveReactApi() != null) {
            // The promise is settled from the request callback: rejected on failure, resolved with
            // an empty map on success.
            reactService.getLiveReactApi().sendInteractGameMsg(uids, msg, new IRequestCallback() {
                @Override
                public void onFail() {
                    promise.reject(new Exception("请求失败！！"));
                }

                @Override
                public void onSuccess() {
                    promise.resolve(Arguments.createMap());
                }
            });
        } else {
            // Rejects when the live API is absent, since nothing was sent.
            promise.reject(new Exception("请求失败！！"));
        }


    }

    @ReactMethod
    public void showBarrageMsg(ReadableMap param, Promise promise) {
        // The text is posted as a PubTextEvent with uid -1. A missing or empty "text" resolves
        // without posting anything.
        if (param.hasKey("text")) {

            String text = param.getString("text");
            if (TextUtils.isEmpty(text)) {
                promise.resolve(Arguments.createMap());
                return;
            }
            MediaModel mediaModel = new MediaModel();
            mediaModel.uid = -1L;
            mediaModel.content = text;

            ArkUtils.send(new PubTextEvent(mediaModel));
        }
        promise.resolve(Arguments.createMap());
    }

    @ReactMethod
    public void getInteractGamingMembers(ReadableMap options, Promise promise) {
        WritableMap writableMap = InteractMemberHelper.getGamingMembers(getExtAppId());
        // A null result from the helper rejects with code "9011" and an internal-error message.
        if (writableMap == null) {
            promise.reject("9011", "内部错误（请联系管理员");
        } else {
            promise.resolve(writableMap);
        }
    }

    //互动游戏成员
    @ReactMethod
    public void getInteractGameMember(ReadableMap options, Promise promise) {
        WritableMap writableMap = InteractMemberHelper.getGameMembers(getExtAppId());
        // Same contract as getInteractGamingMembers, with the member list built by getGameMembers.
        if (writableMap == null) {
            promise.reject("9011", "内部错误（请联系管理员");
        } else {
            promise.resolve(writableMap);
        }
    }

    private String geUid(String unionId) {
        // Concatenation turns the looked-up uid into its decimal string.
        return "" + ReactUdbHelper.getUidByUnionId(unionId);
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();

        IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);

        if (reactService != null && reactService.getLiveReactApi() != null) {
            // Removes exactly the instances registered in the constructor, so a new callback type
            // must be added in both places.
            reactService.getLiveReactApi().removeRemoteCMDCallback(mCMDCallback);
            reactService.getLiveReactApi().removeStreamLayoutInfoChangeCallback(mStreamLayoutCallback);
        }

        if (reactService != null && reactService.getVoiceChatLiveReactApi() != null) {
            reactService.getVoiceChatLiveReactApi().setMicStatusCallback(null);
        }
    }

    public int getExtGameAction(int action) {
        // Maps host game actions to the values the extension receives: 10 to 2, 2 to 1, and every
        // other value to 0.
        switch (action) {
            case 10:
                return 2;
            case 2:
                return 1;
            default:
                return 0;
        }
    }
}
