/*
 * React Native bridge module, exposed to JS as "HYExtGame", that runs Lua-scripted game and
 * AI-detection logic on the anchor's video stream for one extension instance. The start paths
 * (start, startGame, addNode) first validate parameters through LuaGameHelper. They then derive
 * the widget directory from the lowercased md5 and record that path with the game service, which
 * also requests the AI module download through GameDetectManager. Finally they hand the work to
 * GameControlManager, keyed by getUuid(). Lua results come back through LuaGameListener and are
 * either consumed by LuaEventHelper or forwarded to JS as "onCommand". begin/end guard an
 * exclusive mode with mIsBegin, and onCatalystInstanceDestroy stops and releases the Lua manager
 * and nulls both manager fields.
 */
package com.dallevex.live.rngame.module;

import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import app.core.ToastUtil3;
import com.duowan.auk.util.L;
import com.duowan.live.aiwidget.model.ReactAiWidget;
import com.duowan.live.aiwidget.util.AIWidgetFileUtil;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.live.hyext.api.IReactService;
import com.dallevex.live.hyext.common.base.BaseHyExtModule;
import com.dallevex.live.lua.report.LuaApm;
import com.dallevex.live.rnai.api.ReactAISwitchManager;
import com.dallevex.live.rnai.api.SwitchAIConfigForExt;
import com.dallevex.live.rngame.api.IReactGameService;
import com.dallevex.live.rngame.module.manager.GameDetectManager;
import com.dallevex.mint.client.base.video.VideoStream;
import com.dallevex.mint.filter.api.beatuty.BkLuaCallback;
import com.dallevex.mint.filter.api.beatuty.game.GameListener;
import com.dallevex.mtp.utils.StringUtils;

import app.core.GameControlManager;
import app.core.LuaEventHelper;
import app.core.LuaGameHelper;
import app.core.PromiseErrors;
import app.core.ReactHelper2;
import app.core.ServiceCenter;
import app.core.ChannelTypeUtils;

/**
 * 智能识别的module
 */
public class HYExtGameModule extends BaseHyExtModule {

    /**
     * Static but overwritten in the constructor with a hash-code suffix, so every instance and the
     * inner listeners log with the tag of the most recently constructed module.
     */
    public static String TAG = HYExtGameModule.class.getSimpleName();


    /**
     * Owns the Lua runtime for this module; it is nulled in onCatalystInstanceDestroy, which is
     * why most bridge methods check it before use.
     */
    public GameControlManager mLuaGameControlManager;

    /**
     * True between a successful begin and the next end or destroy; while it is true, begin rejects
     * with "can not re begin".
     */
    public boolean mIsBegin = false;

    public IReactGameService reactRnGameService;
    /**
     * Read once in the constructor and never refreshed, so every Lua call uses the stream that was
     * available at creation; it may be null, and checkLuaStart, removeNode and stopGameImpl test
     * for that.
     */
    public VideoStream mVideoStream;
    public GameDetectManager mGameDetectManager;

    public HYExtGameModule(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
        TAG = "HYExtGameModule_" + hashCode();

        reactRnGameService = ServiceCenter.getInstance().getService(IReactGameService.class);
        mVideoStream = reactRnGameService.getVideoStream();

        // Called by GameDetectManager on success: it reads the current AI detect config from the
        // live React API and switches the stream to it. With no stream it does nothing, and with
        // no live API it only logs.
        GameDetectManager.InitListener initListener = new GameDetectManager.InitListener() {
            @Override
            public void onSuccess() {
                VideoStream stream = mVideoStream;
                if (stream != null) {
                    //切换AI识别模型
                    IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);
                    if (reactService != null && reactService.getLiveReactApi() != null) {
                        stream.switchAiDetect(reactService.getLiveReactApi().getAiDetectConfig());
                    } else {
                        L.info(TAG, "start lua IReactService is null");
                    }
                }
            }
        };

        mGameDetectManager = new GameDetectManager(initListener);
        // The listener is an inner class, so its callbacks can use this module's getUuid() and
        // dispatchEvent.
        mLuaGameControlManager = new GameControlManager(new LuaGameListener(), getUuid());
    }


    /**
     * 游戏控制,支持双lua
     */
    private void doGameControl(ReadableMap param, String frontLuaPath, String backLuaPath) {
        // backLuaPath may be null, as when start launches a single-Lua widget; nothing runs once
        // the manager has been released.
        if (mLuaGameControlManager != null) {
            mLuaGameControlManager.startLua(param, frontLuaPath, backLuaPath, mVideoStream, getUuid());
        }
    }

    private void stopDetect() {
        // Disables extension face/gesture detection, resets the face-gesture bean, then broadcasts
        // SwitchAIConfigForExt so the new AI config is picked up; stopGameImpl calls it after the
        // Lua is stopped.
        ReactAISwitchManager.getInstance().setExtFaceGestureOpen(false);
        ReactAISwitchManager.getInstance().setFaceGestureBean(-1, -1, -1, 1);
        ArkUtils.send(new SwitchAIConfigForExt());
    }

    @Override
    public String getName() {
        return "HYExtGame";
    }


    /**
     * Receives Lua engine callbacks; GameListener.onEventCall ignores its order argument and takes
     * the same route as onLuaActionCallback.
     */
    public class LuaGameListener implements GameListener, BkLuaCallback {

        @Override
        public void onLuaActionCallback(String id, String result) {
            // Two fixed engine ids are rewritten to per-instance ids: with uuid "u1",
            // "LinkStreamProcess" becomes "u1backLua" and "ai_game_group" becomes "u1frontLua";
            // any other id passes through unchanged.
            String prefixId = id;
            if ("LinkStreamProcess".equals(id)) {
                prefixId = getUuid() + "backLua";
            } else if ("ai_game_group".equals(id)) {
                prefixId = getUuid() + "frontLua";
            }
            // LuaEventHelper gets the event first, and a return of 1 means it consumed it. Any
            // other value sends the event to JS as onCommand, with the id and the raw result.
            boolean handle = LuaEventHelper.getInstance().handleLuaEvent(prefixId, result) == 1;
            if (handle) return;

            WritableMap eventParams = Arguments.createMap();
            eventParams.putString("id", prefixId);
            eventParams.putString("eventResult", result);
            dispatchEvent("onCommand", eventParams);
        }

        @Override
        public void onLuaError(String s, String s2) {
            // The toast appears only when ArkValue.gIsSnapshot is set; the failure is reported to
            // LuaApm in every case.
            if (ArkValue.gIsSnapshot) {
                ToastUtil3.show(s + " : " + s2, true);
            }
            LuaApm.Code.runFail(s, s2);
        }

        @Override
        public void onEventCall(String id, String result, int order) {
            onLuaActionCallback(id, result);
        }
    }


    @Override
    public void onCatalystInstanceDestroy() {
        // Teardown order: clear the game info if a Lua is running, stop the Lua on the stream,
        // release it for this uuid, then null the field so later bridge calls take their null
        // branches; the detect manager's init listener is cleared before that reference is
        // dropped.
        super.onCatalystInstanceDestroy();
        if (mLuaGameControlManager != null) {
            if (mLuaGameControlManager.isLuaRunning()) {
                updateLuaGameInfo(null);
            }
            mLuaGameControlManager.stopLua(mVideoStream, getUuid());
            mLuaGameControlManager.release(getUuid());
            mLuaGameControlManager = null;
        }
        mIsBegin = false;
        if (mGameDetectManager != null) {
            mGameDetectManager.clearInitListener();
            mGameDetectManager = null;
        }
    }

    /**
     * 向游戏推送命令
     */
    @ReactMethod
    public void pushCommand(ReadableMap param, Promise promise) {
        // The manager settles the promise; when the manager is null this method neither resolves
        // nor rejects it.
        if (mLuaGameControlManager != null) {
            mLuaGameControlManager.pushCommand(getUuid(), param, promise, mVideoStream);
        }
    }

    /**
     * 开始游戏(对接Lua)
     */
    @ReactMethod
    public void start(ReadableMap param, Promise promise) {
        // Single-Lua start: a validation error is reported to LuaApm and rejected with code "-1".
        // A missing md5 still resolves true without starting anything.
        String uid = getUuid();

        String module = ReactHelper2.getStringOr(param, "module", "");

        String err = LuaGameHelper.checkLuaStart(param, promise, uid, mVideoStream);
        if (!TextUtils.isEmpty(err)) {
            LuaApm.Code.startFail(err, module, uid);
            promise.reject("-1", err);
            return;
        }

        String md5 = ReactHelper2.getStringOr(param, "md5", "");

        L.info(TAG, "start md5=" + md5 + " module:" + module);

        if (!StringUtils.isNullOrEmpty(md5)) {
            ReactAiWidget reactAiWidget = new ReactAiWidget();
            // Lowercasing makes "AB12" and "ab12" resolve to the same widget directory.
            reactAiWidget.id = md5.toLowerCase();
            String modulePath = AIWidgetFileUtil.getReactWidgetFilePath(reactAiWidget);

            // The path is recorded, and the AI module download requested, before the Lua is
            // started on it.
            updateLuaGameInfo(modulePath);
            doGameControl(param, modulePath, null);
        }
        promise.resolve(true);
    }

    /**
     * 添加节点
     */
    @ReactMethod
    public void addNode(ReadableMap param, Promise promise) {

        // Uses the md5-specific check; the AI module download is requested only when
        // IReactGameService is registered, the detect manager is still alive and the path is
        // non-empty; addNode2 settles the promise.
        String uid = getUuid();

        String module = ReactHelper2.getStringOr(param, "module", "");
        String err = LuaGameHelper.checkLuaStartMd5(param, promise, uid, mVideoStream);
        if (!TextUtils.isEmpty(err)) {
            LuaApm.Code.startFail(err, module, uid);
            promise.reject("-1", err);
            return;
        }

        String md5 = ReactHelper2.getStringOr(param, "md5", "");

        L.info(TAG, "addNode md5=" + md5 + " module:" + module);

        if (!StringUtils.isNullOrEmpty(md5)) {
            ReactAiWidget reactAiWidget = new ReactAiWidget();
            reactAiWidget.id = md5.toLowerCase();
            String modulePath = AIWidgetFileUtil.getReactWidgetFilePath(reactAiWidget);

            // This local hides the field and is used only to check that the service is registered.
            IReactGameService reactRnGameService = ServiceCenter.getInstance().getService(IReactGameService.class);
            if (reactRnGameService != null && mGameDetectManager != null && !TextUtils.isEmpty(modulePath)) {
                mGameDetectManager.downloadInitAiModule(modulePath);
            }

            mLuaGameControlManager.addNode2(param, promise, uid, module, modulePath, mVideoStream);
        } else {
            // Without an md5 the node is not added, and the promise is rejected as an invalid
            // parameter.
            PromiseErrors.rejectInvalidParamDetail(promise, "not find md5");
        }
    }

    /**
     * 移除节点
     */
    @ReactMethod
    public void removeNode(ReadableMap param, Promise promise) {

        // An empty id rejects as an invalid parameter and a null stream rejects with "-1".
        // Otherwise the node is removed and SwitchAIConfigForExt is broadcast. The promise
        // resolves with an empty map even when the manager is null.
        String luaId = ReactHelper2.getStringOr(param, "id", "");
        String module = ReactHelper2.getStringOr(param, "module", "");

        String uuid = getUuid();
        L.info(TAG, "removeNode uuid=" + uuid + ",luaId=" + luaId);
        if (TextUtils.isEmpty(luaId)) {
            LuaApm.Code.closeFail("removeNode luaId isEmpty", module, uuid);
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }

        if (mVideoStream == null) {
            LuaApm.Code.closeFail("mVideoStream is null", module, uuid);
            promise.reject("-1", "mVideoStream is null");
            return;
        }
        if (mLuaGameControlManager != null) {
            LuaApm.Code.closeSucc(module, uuid);
            mLuaGameControlManager.removeNode2(uuid, luaId, mVideoStream);

            ArkUtils.send(new SwitchAIConfigForExt());
        }


        promise.resolve(Arguments.createMap());
    }

    /**
     * 更新节点
     */
    @ReactMethod
    public void updateNode(ReadableMap param, Promise promise) {
        // An empty id rejects as an invalid parameter; otherwise the manager settles the promise,
        // and nothing settles it when the manager is null.
        String luaId = ReactHelper2.getStringOr(param, "id", "");

        L.info(TAG, "updateNode uuid=" + getUuid() + ",luaId=" + luaId);
        if (TextUtils.isEmpty(luaId)) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        if (mLuaGameControlManager != null) {
            mLuaGameControlManager.updateNode(param, promise, mVideoStream);
        }
    }

    /**
     * 开始游戏 (对接frontLua和backLua)
     */
    @ReactMethod
    public void startGame(ReadableMap param, Promise promise) {
        // Dual-Lua start: for a widget directory P the scripts are P/frontLua and P/backLua. Only
        // the frontLua path is recorded and used for the AI module download. It resolves with an
        // empty map, whereas start resolves true.
        String module = ReactHelper2.getStringOr(param, "module", "");
        String uid = getUuid();

        ChannelTypeUtils.isDefaultChannelSetting();

        String err = LuaGameHelper.checkLuaStart(param, promise, uid, mVideoStream);
        if (!TextUtils.isEmpty(err)) {
            LuaApm.Code.startFail(err, module, uid);
            promise.reject("-1", err);
            return;
        }

        String md5 = ReactHelper2.getStringOr(param, "md5", "");
        if (!StringUtils.isNullOrEmpty(md5)) {
            ReactAiWidget reactAiWidget = new ReactAiWidget();
            reactAiWidget.id = md5.toLowerCase();

            String modulePath = AIWidgetFileUtil.getReactWidgetFilePath(reactAiWidget);
            String frontLuaPath = modulePath + "/frontLua";
            String backLuaPath = modulePath + "/backLua";

            updateLuaGameInfo(frontLuaPath);
            doGameControl(param, frontLuaPath, backLuaPath);
        }
        promise.resolve(Arguments.createMap());
    }

    /**
     * 停止游戏
     */
    @ReactMethod
    public void stop(Promise promise) {
        // Has no parameter map and passes null to stopGameImpl, as the only difference from
        // stopGame.
        L.info(TAG, "stop");
        stopGameImpl(null, promise);
    }

    /**
     * 停止游戏
     */
    @ReactMethod
    public void stopGame(ReadableMap param, Promise promise) {
        L.info(TAG, "stopGame");
        stopGameImpl(param, promise);
    }

    public void stopGameImpl(ReadableMap param, Promise promise) {
        String module = ReactHelper2.getStringOr(param, "module", "");
        L.info(TAG, "stopGameIpml: module:" + module);

        String uuid = getUuid();

        // An unsupported game rejects as an unsupported operation and a null stream rejects with
        // "-1". Past both checks, stopDetect runs and the promise resolves even if the manager was
        // already released.
        if (!LuaGameHelper.isGameSupported()) {
            LuaApm.Code.closeFail("stop lua gameid unSupportError", module, uuid);
            PromiseErrors.rejectUnsupportedOperation(promise);
            return;
        }

        if (mVideoStream == null) {
            LuaApm.Code.closeFail("mVideoStream is null", module, uuid);
            promise.reject("-1", "mVideoStream is null");
            return;
        }

        if (mLuaGameControlManager != null) {
            // The game info is cleared only while a Lua is running, matching the order used on
            // destroy.
            if (mLuaGameControlManager.isLuaRunning()) {
                updateLuaGameInfo(null);
            }

            LuaApm.Code.closeSucc(module, uuid);
            mLuaGameControlManager.stopLua(mVideoStream, getUuid());
        }

        stopDetect();
        promise.resolve(Arguments.createMap());
    }

    /**
     * 开始互斥业务
     */
    @ReactMethod
    public void begin(ReadableMap param, Promise promise) {
        // Rejects re-entry, and rejects with "-101" (another mutually exclusive feature is in
        // progress) when checkLuaGameRunning returns an error. mIsBegin becomes true even if the
        // manager is null.
        if (mIsBegin) {
            promise.reject("-1", "can not re begin");
            return;
        }

        String uuid = getUuid();
        String err = LuaGameHelper.checkLuaGameRunning(param, promise, uuid, mVideoStream);
        if (!TextUtils.isEmpty(err)) {
            L.info(TAG, "begin err=" + err);
            promise.reject("-101", "正在玩其他互斥功能");
            return;
        }

        if (mLuaGameControlManager != null) {
            mLuaGameControlManager.applyMirror(param, promise, uuid, mVideoStream);
        }

        L.info(TAG, "begin: ");

        mIsBegin = true;
        promise.resolve(Arguments.createMap());
    }

    private void updateLuaGameInfo(String modulePath) {
        // A null path clears the recorded game info for this uuid. A non-empty path also asks the
        // detect manager, built with the init listener above, to download and initialise the AI
        // module.
        IReactGameService reactRnGameService = ServiceCenter.getInstance().getService(IReactGameService.class);
        if (reactRnGameService != null) {
            reactRnGameService.getLuaGameApi().setLuaGameInfo(getUuid(), modulePath);

            if (mGameDetectManager != null && !TextUtils.isEmpty(modulePath)) {
                mGameDetectManager.downloadInitAiModule(modulePath);
            }
        }

    }

    /**
     * 结束互斥业务
     */
    @ReactMethod
    public void end(ReadableMap param, Promise promise) {
        // Resets this uuid's nodes and clears mIsBegin whether or not begin succeeded earlier; it
        // always resolves.
        if (mLuaGameControlManager != null) {
            mLuaGameControlManager.resetNodes(getUuid(), mVideoStream);
        }

        L.info(TAG, "end: ");
        mIsBegin = false;
        promise.resolve(Arguments.createMap());
    }

    /**
     * 更新lua工程
     */
    @ReactMethod
    public void downloadZip(ReadableMap param, Promise promise) {
        // Unlike download, this passes the extension info so the existing Lua project can be
        // updated.
        LuaGameHelper.updateLuaGame(getExtInfo(), param, promise);
    }

    /**
     * 下载lua工程
     */
    @ReactMethod
    public void download(ReadableMap param, Promise promise) {
        LuaGameHelper.downloadLuaWidget(param, promise);
    }
}
