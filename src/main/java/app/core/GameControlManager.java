/*
 * Drives Lua game effects on a live video stream for React Native callers. startLua records
 * whether a front script is present (driven through VideoStream.doGameControl) and whether a back
 * script is present (driven through RN events). pushCommand, updateNode and stopLua then branch on
 * those flags and on luaRunning. addNode2 adds pre-background nodes to the stream and keeps their
 * ids in nodeIds; pushCommand and updateNode use those ids to target a single node, and
 * removeAllNodes uses them for teardown. Scripts and nodes are also registered with the Lua game
 * service. Interaction state goes to the live API as 1 on construction, 2 after startLua, 3 in
 * stopLua and 0 in release.
 */
package app.core;

import android.text.TextUtils;
import android.util.Log;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.live.hyext.api.IReactService;
import com.dallevex.live.lua.report.LuaApm;
import com.dallevex.live.rngame.api.IGameLiveApi;
import com.dallevex.live.rngame.api.IReactGameService;
import com.dallevex.live.rngame.api.data.LuaInfo;
import com.dallevex.live.rngame.module.HYExtGameModule;
import com.dallevex.mint.client.base.video.VideoStream;
import com.dallevex.mint.filter.api.beatuty.config.BKNodeConfig;
import com.dallevex.mint.filter.api.beatuty.game.GameControlData;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GameControlManager implements IGameLiveApi.NativeSendEvent {
    /**
     * Set by startLua from a non-empty front path and cleared by stopLua. It selects the
     * doGameControl path in pushCommand and stopLua.
     */
    public boolean hasFrontLua = false;
    /**
     * Set by startLua from a non-empty back path and cleared by stopLua. It selects the RN-event
     * path and the native callback registration.
     */
    public boolean hasBackLua = false;
    /**
     * Stays null until addNode2 first creates it. It holds only node ids from addNode2, never the
     * script ids that startLua registers.
     */
    public List<String> nodeIds;
    /**
     * Receives events that go from Lua to RN through onReceiveNativeEvent. It is handed to the
     * front script in startLua and nulled by release.
     */
    public HYExtGameModule.LuaGameListener listener;
    /**
     * Changed only through setLuaRunning, so every change also notifies LuaGameHelper.
     */
    public boolean luaRunning;

    /**
     * Reports state 1 with this id when the live API is available. release later reports 0.
     */
    public GameControlManager(HYExtGameModule.LuaGameListener listener, String id) {
        this.listener = listener;
        IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);
        if (reactService != null && reactService.getLiveReactApi() != null) {
            reactService.getLiveReactApi().onInteractGameState(1, id);
        }
    }

    public void addNode2(final ReadableMap data, final Promise promise, String pluginId, String from, String path, VideoStream mVideoStream) {
        int nodeFlg = ReactHelper2.getNonNegativeInt(data, "nodeFlag", 2);
        // Only flags 2 and 4 are accepted, and a missing flag defaults to 2. These are the same
        // values that startLua uses as the LuaInfo types of front and back scripts. Any other
        // value is reported through startFail and rejected.
        if (nodeFlg != 2 && nodeFlg != 4) {
            String extra = "not support nodeFlg=" + nodeFlg;
            LuaApm.Code.startFail(extra, from, pluginId);
            PromiseErrors.rejectInvalidParamDetail(promise, extra);
            return;
        }
        IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);
        long startMemory = 0L;
        // Memory is sampled before the node is added, so reportStartResult can report how much it
        // grew.
        if (reactService != null) {
            startMemory = reactService.getMemoryData().getAppTotalMemory();
        }
        // The id has the form pluginId_sequence, for example "abc_7". It is the key for every
        // later push, update or removal, and it is returned to the caller.
        String id = pluginId + "_" + LuaEventHelper.getInstance().nextSequence();
        int zOrder = ReactHelper2.getNonNegativeInt(data, "zOrder", 0);

        // The init params reach the node as a JSON string. The string stays empty when the map is
        // absent or cannot be converted.
        ReadableMap nodeInitParams = ReactHelper2.getMapOr(data, "nodeInitParams", null);
        String startParams = "";
        if (nodeInitParams != null) {
            JSONObject params = ReactConvertHelper2.readableMapToJson(nodeInitParams);
            if (params != null) {
                startParams = params.toString();
            }
        }
        int w = LiveConfigManager.getInstance().getMinEncodeSide();
        int h = LiveConfigManager.getInstance().getMaxEncodeSide();
        BKNodeConfig config = new BKNodeConfig(nodeFlg, id, path, w, h, startParams);
        L.info("GameControlManager", "addNode id:" + id + "startParams:" + startParams + ",w=" + w + ",h=" + h);
        config.zOrder = zOrder;
        mVideoStream.addPreBkNode(config, listener);
        // The list is created lazily, so hasNodes() and other readers must allow for null.
        if (nodeIds == null) {
            nodeIds = new ArrayList<>(2);
        }
        CrashSafeListUtil.add(nodeIds, id);

        // 上报给Lua插件
        IReactGameService service = ServiceCenter.getInstance().getService(IReactGameService.class);
        if (service != null && service.getLuaGameApi() != null) {
            LuaInfo info = new LuaInfo(nodeFlg, id, path, zOrder);
            service.getLuaGameApi().addNode(info);
        }
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("id", id);
        // The promise resolves before the delayed start report is posted, so the caller receives
        // the id without waiting for the memory sample.
        promise.resolve(writableMap);

        reportStartResult(startMemory, path, "", from, pluginId);
    }

    public void applyMirror(final ReadableMap data, final Promise promise, String pluginId, VideoStream mVideoStream) {
        IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);
        if (reactService != null && reactService.getLiveReactApi() != null) {
            setMirrorSetting(pluginId, data, mVideoStream, reactService.getLiveReactApi());
        }
    }

    /**
     * Once the listener is nulled, onReceiveNativeEvent drops any event that arrives later.
     */
    public void release(String from) {
        listener = null;
        IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);
        if (reactService != null && reactService.getLiveReactApi() != null) {
            reactService.getLiveReactApi().onInteractGameState(0, from);
        }
    }

    /**
     * After the nodes are removed, the mirror value for pluginCode is cleared with both flags
     * false. removeNode2 does the same for one node.
     */
    public void resetNodes(String pluginCode, VideoStream mVideoStream) {
        removeAllNodes(mVideoStream);
        IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);
        if (reactService != null && reactService.getLiveReactApi() != null) {
            reactService.getLiveReactApi().setMirrorValue(pluginCode, false, false);
        }
    }

    public boolean hasNodes() {
        return nodeIds != null && nodeIds.size() > 0;
    }

    public boolean isLuaRunning() {
        return luaRunning;
    }

    /**
     * Sends a JSON command either to one node or to the running scripts. An id found in nodeIds
     * targets only that node. Without such an id, the command goes to the front script, the back
     * script or both.
     */
    public void pushCommand(final String from, final ReadableMap data, final Promise promise, VideoStream mVideoStream) {
        if (mVideoStream == null) {
            promise.reject("-1", "mVideoStream is null");
            L.error("GameControlManager", "mVideoStream is null");
            return;
        }
        // The call is rejected with -102 only when no script is running and no node exists. Either
        // one alone is enough to continue.
        if (!isLuaRunning() && !hasNodes()) {
            promise.reject("-102", "lua脚本未启动");
            L.error("GameControlManager", "isLuaStart false ,fail!!!");
            return;
        }
        String dataStr = "";
        // The whole data map, including any "id" key, is sent as the command body. An empty or
        // unconvertible map is rejected as an invalid parameter.
        if (data != null && !data.toHashMap().isEmpty()) {
            JSONObject jo = ReactConvertHelper2.readableMapToJson(data);
            if (jo != null) {
                dataStr = jo.toString();
            }
        }
        if (TextUtils.isEmpty(dataStr)) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        String id = ReactHelper2.getStringOr(data, "id", "");
        if (!TextUtils.isEmpty(id) && nodeIds != null && CrashSafeListUtil.contains(nodeIds, id)) {
            mVideoStream.pushCommand(id, dataStr);
            promise.resolve(true);
            return;
        }

        // Front and back delivery are independent, and both happen when both scripts exist. The
        // promise resolves true even when neither flag is set.
        if (hasFrontLua) {
            GameControlData gameControlData = new GameControlData("pushCommand");
            gameControlData.dataValue = dataStr;
            mVideoStream.doGameControl(gameControlData);
        }
        IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);
        if (hasBackLua && reactService != null && reactService.getLiveReactApi() != null) {
            HashMap<String, String> backParams = new HashMap<>();
            MapUtils2.put(backParams, "push_command_to_lua", dataStr);
            reactService.getLiveReactApi().sendRNEvent(from, "push_command_to_lua", "", backParams);
        }
        promise.resolve(true);
    }

    /**
     * Nodes are removed from the stream and from the Lua game service, and the ids are cleared
     * from nodeIds. hasNodes() therefore returns false afterwards.
     */
    public void removeAllNodes(VideoStream mVideoStream) {
        if (nodeIds != null && nodeIds.size() > 0) {
            for (String id : nodeIds) {
                mVideoStream.removePreBkNode(id);
                IReactGameService service = ServiceCenter.getInstance().getService(IReactGameService.class);
                if (service != null && service.getLuaGameApi() != null) {
                    service.getLuaGameApi().removeNode(id);
                }
            }
            nodeIds.clear();
        }
    }

    /**
     * The node is removed from the stream and from the Lua service whether or not its id is in
     * nodeIds.
     */
    public void removeNode2(String from, String id, VideoStream mVideoStream) {
        mVideoStream.removePreBkNode(id);
        if (nodeIds != null) {
            CrashSafeListUtil.remove(nodeIds, id);
        }
        IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);
        if (reactService != null && reactService.getLiveReactApi() != null) {
            reactService.getLiveReactApi().setMirrorValue(from, false, false);
        }
        IReactGameService service = ServiceCenter.getInstance().getService(IReactGameService.class);
        if (service != null && service.getLuaGameApi() != null) {
            service.getLuaGameApi().removeNode(id);
        }
    }

    /**
     * Waits 800 ms on the main handler, then samples memory again and reports the growth. For
     * example, a start of 100 and a later reading of 130 give 30. If the service is unavailable
     * when the task runs, the reported delta is 0.
     */
    public final void reportStartResult(final long startMemory, final String effectPath, final String backPath, final String pluginCode, final String pluginBizType) {
        ArkValue.gMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);
                long memoryDelta = 0L;
                if (reactService != null) {
                    memoryDelta = reactService.getMemoryData().getAppTotalMemory() - startMemory;
                }
                LuaApm.Code.startSucc(effectPath, backPath, pluginCode, pluginBizType, memoryDelta);
            }
        }, 800);
    }

    /**
     * Does nothing unless data has a "setMirror" key and a stream is given; data itself must be
     * non-null. true calls updateMirror(2) and setMirrorValue(code, true, true). false calls
     * updateMirror(0) and setMirrorValue(code, true, false).
     */
    public void setMirrorSetting(String pluginCode, ReadableMap data, VideoStream mVideoStream, IGameLiveApi api) {
        if (data.hasKey("setMirror") && mVideoStream != null) {
            boolean setMirror = data.getBoolean("setMirror");
            L.info("GameControlManager", "startLua setMirror=" + setMirror);
            mVideoStream.updateMirror(setMirror ? 2 : 0);
            api.setMirrorValue(pluginCode, true, setMirror);
        }
    }

    public void startLua(ReadableMap data, String frontLuaPath, String backLuaPath, VideoStream mVideoStream, final String pluginCode) {
        // Both flags are overwritten on every call, so a second startLua replaces the flags that
        // the first one set.
        hasFrontLua = !TextUtils.isEmpty(frontLuaPath);
        hasBackLua = !TextUtils.isEmpty(backLuaPath);
        final String extra = "startLua hasFrontLua=" + (hasFrontLua ? frontLuaPath : "false") + ",hasBackLua=" + (hasBackLua ? backLuaPath : "false");
        L.info("GameControlManager", extra);

        long startMemory = 0L;
        final IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);
        if (reactService != null) {
            // MemoryUtils.getTotalMemory() is the value the service's memory data reports as
            // appTotalMemory, so the delayed sample is comparable.
            startMemory = MemoryUtils.getTotalMemory();
        }
        //启动插件
        String pluginCodeFrom = ReactHelper2.getStringOr(data, "module", "");
        ReadableMap map = ReactHelper2.getMapOr(data, "params", null);
        HashMap<String, Object> mapParams = null;
        if (map != null) {
            mapParams = map.toHashMap();
        }
     /*
     lua的数据交互 ：
    1.前台lua ：doGameControl
    2.后台lua ：sendRNEvent
     */
        IReactGameService service = ServiceCenter.getInstance().getService(IReactGameService.class);
        // Commands are queued and then sent in order: loadGame first, then setListener, then one
        // setScriptInitialParam for each entry of params.
        if (hasFrontLua) {
            if (service != null) {
                // The front script is registered as pluginCode+"frontLua", but stopLua removes
                // from+"frontLua". The from passed to stopLua must therefore equal this
                // pluginCode. The same applies to "backLua".
                String id = pluginCode + "frontLua";
                LuaInfo info = new LuaInfo(2, id, frontLuaPath, 0);
                service.getLuaGameApi().addNode(info);
            }
            List<GameControlData> gameControlDataList = new ArrayList<>();
            CrashSafeListUtil.add(gameControlDataList, new GameControlData("loadGame", frontLuaPath));
            CrashSafeListUtil.add(gameControlDataList, new GameControlData("setListener", listener));
            if (!FP.empty(mapParams)) {
                for (Map.Entry<String, Object> entry : MapUtils2.entrySet(mapParams)) {
                    CrashSafeListUtil.add(gameControlDataList, new GameControlData("setScriptInitialParam", entry.getKey(), entry.getValue()));
                }
            }
            for (GameControlData controlData : gameControlDataList) {
                mVideoStream.doGameControl(controlData);
            }
        }
        // luaRunning becomes true even when neither path is given; that case is only reported as a
        // failure below.
        setLuaRunning(true, data);
        if (reactService != null && reactService.getLiveReactApi() != null) {
            IGameLiveApi api = reactService.getLiveReactApi();
            setMirrorSetting(pluginCode, data, mVideoStream, api);
            if (hasBackLua) {
                HashMap<String, String> map2 = new HashMap<>();
                MapUtils2.put(map2, "luaPath", backLuaPath);
                MapUtils2.put(map2, "autoReloadPath", Boolean.toString(ReactHelper2.getBoolean(data, "autoReloadPath", false)));
                ReadableMap map1 = ReactHelper2.getMapOr(data, "params", null);
                if (map1 != null) {
                    try {
                        if (!map1.toHashMap().isEmpty()) {
                            // The whole data map is converted and then "params" is taken out of
                            // it. getJSONObject throws if "params" is not an object. The catch
                            // logs the error, and start_lua is still sent without startParams.
                            JSONObject jo = ReactConvertHelper2.readableMapToJson(data);
                            if (jo != null) {
                                MapUtils2.put(map2, "startParams", jo.getJSONObject("params").toString());
                            }
                        }
                    } catch (Exception e) {
                        L.error(Log.getStackTraceString(e));
                    }
                }
                if (service != null) {
                    String id = pluginCode + "backLua";
                    LuaInfo info = new LuaInfo(4, id, backLuaPath, 0);
                    service.getLuaGameApi().addNode(info);
                }
                // The callback is registered before start_lua is sent. stopLua unregisters it only
                // when hasBackLua is still set.
                api.addNativeSendEventCallback("push_command_to_rn", this);
                api.sendRNEvent(pluginCode, "start_lua", "", map2);
            }
            api.onInteractGameState(2, pluginCode);
        }
        // Missing both paths reports startFail. Otherwise the delayed success report carries both
        // paths.
        if (!hasFrontLua && !hasBackLua) {
            LuaApm.Code.startFail(extra, pluginCodeFrom, pluginCode);
        } else {
            reportStartResult(startMemory, frontLuaPath, backLuaPath, pluginCodeFrom, pluginCode);
        }
    }

    /**
     * Front-script teardown runs only while luaRunning is set, but the back-script branch depends
     * only on hasBackLua. Afterwards the flags are false and nodeIds is empty, so pushCommand and
     * updateNode reject with -102 until the next start or addNode2.
     */
    public void stopLua(VideoStream mVideoStream, String from) {
        IReactGameService service = ServiceCenter.getInstance().getService(IReactGameService.class);
        if (isLuaRunning()) {
            if (hasFrontLua) {
                mVideoStream.doGameControl(new GameControlData("removeGame"));
                if (service != null) {
                    service.getLuaGameApi().removeNode(from + "frontLua");
                }
            }
            setLuaRunning(false, null);
        }
        final IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);
        if (reactService != null && reactService.getLiveReactApi() != null) {
            if (hasBackLua) {
                reactService.getLiveReactApi().sendRNEvent(from, "stop_lua", "", null);
                reactService.getLiveReactApi().removeNativeSendEventCallback("push_command_to_rn");
                if (service != null) {
                    service.getLuaGameApi().removeNode(from + "backLua");
                }
            }
            reactService.getLiveReactApi().onInteractGameState(3, from);
            reactService.getLiveReactApi().setMirrorValue(from, false, false);
        }
        hasFrontLua = false;
        hasBackLua = false;
        removeAllNodes(mVideoStream);
    }

    /**
     * On stop, data is passed as null to LuaGameHelper.
     */
    public final void setLuaRunning(boolean running, ReadableMap data) {
        luaRunning = running;
        LuaGameHelper.notifyLuaGameStatus(running, data);
    }

    public void updateNode(final ReadableMap data, final Promise promise, VideoStream mVideoStream) {
        if (mVideoStream == null) {
            promise.reject("-1", "mVideoStream is null");
            L.error("GameControlManager", "mVideoStream is null");
            return;
        }
        if (!isLuaRunning() && !hasNodes()) {
            promise.reject("-102", "lua脚本未启动");
            L.error("GameControlManager", "isLuaStart false ,fail!!!");
            return;
        }
        String id = ReactHelper2.getStringOr(data, "id", "");
        String path = "";
        int type = -1;
        IReactGameService service = ServiceCenter.getInstance().getService(IReactGameService.class);
        if (service != null && service.getLuaGameApi() != null) {
            // Type and path come from the Lua service's node map. They stay -1 and "" when that
            // map has no entry for the id.
            LuaInfo info = MapUtils2.get(service.getLuaGameApi().getNodes(), id, null);
            if (info != null) {
                type = info.type;
                path = info.effectPath;
            }
        }
        ReadableMap nodeInfoMap = ReactHelper2.getMapOr(data, "nodeInfo", null);
        String nodeInfo = "";
        if (nodeInfoMap != null) {
            JSONObject info = ReactConvertHelper2.readableMapToJson(nodeInfoMap);
            if (info != null) {
                nodeInfo = info.toString();
            }
        }
        boolean needOutPushUpdate = false;
        final IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);
        if (reactService != null) {
            // needOutPushUpdate is true when a PK is in progress on the live API or when
            // GlobalFlags is enabled. It stays false when the service is absent.
            needOutPushUpdate = (reactService.getLiveReactApi() != null && reactService.getLiveReactApi().isPkStart()) || GlobalFlags.isEnabled();
            L.info("GameControlManager", "needOutPushUpdate = " + needOutPushUpdate);
        }
        BKNodeConfig config = new BKNodeConfig(type, id, path, nodeInfo);
        config.needOutPushUpdate = needOutPushUpdate;
        // Only ids in nodeIds can be updated. The script ids that startLua registers, such as
        // pluginCode+"frontLua", are never in nodeIds, so they end in "lua node not found".
        if (!TextUtils.isEmpty(id) && CrashSafeListUtil.contains(nodeIds, id)) {
            mVideoStream.updateBkNode(config);
            promise.resolve(Arguments.createMap());
            return;
        }
        promise.reject("-1", "lua node not found");
        L.error("GameControlManager", "lua node not found ,fail!!!");
    }

    @Override
    public void onReceiveNativeEvent(String eventKey, String sourcePluginId, String targetPluginId, boolean isPush, int code, String data) {
        if (listener != null && "push_command_to_rn".equals(eventKey)) {
            // 收到通知，代表 lua 有发往 RN 的指令
            listener.onEventCall(targetPluginId, data, code);
        }
    }
}
