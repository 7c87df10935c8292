/*
 * Declares the interactive game stream contract: registering callbacks for remote commands, stream
 * layout changes, RN events and named native events; sending commands, point-to-point messages and
 * events outward; and querying members, mirror state, layout rects and the AI detect config. Most
 * callback registrations come in add/remove pairs keyed by the callback instance, while native
 * callbacks are added and removed by event name. The two annotation types restrict string and int
 * arguments at compile time only, since both use SOURCE retention.
 */
package com.dallevex.live.interact.game.api;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

import com.dallevex.live.interact.game.api.bean.InteractGameMember;
import com.dallevex.mint.aidetect.api.AiDetectConfig;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 游戏流接口
 */
public interface IGameLiveApi {

    /**
     * 游戏流接口add listener
     */
    void addRemoteCMDCallback(IGameRemoteCMDCallback remoteCMDCallback);

    /**
     * 游戏流接口remove listener
     */
    void removeRemoteCMDCallback(IGameRemoteCMDCallback remoteCMDCallback);

    /**
     * app to server command
     */
    void onGameCommand(String command);
    /**
     * app to server command
     */
    void onGameAction(int command);

    /**
     * 目前是否有其他游戏互动进行中
     */
    boolean hasOtherGameRunning(int gameType);

    /**
     * 游戏开始/结束的状态回调
     * @param uid 联系人
     */
    void onInteractGameState(int state, String uid);

    /**
     * 获取当前游戏桌上的参与者（观战和游戏中的）
     */
    List<InteractGameMember> getInteractGameMembers();

    /**
     * 获取当前游戏中的参与者
     */
    List<InteractGameMember> getInteractGamingMembers();

    /**
     * 发送点对点房间消息
     */
    void sendInteractGameMsg(List<String> uids, String msg, IRequestCallback callback);

    /**
     * 是否已经锁定镜像对齐方式
     */
    boolean isLockMirror();

    /**
     * 设置镜像参数
     */
    void setMirror(boolean isSelfMirror, boolean isOpponentMirror);

    /** 监听器 **/
    interface StreamLayoutInfoChange {
        /**
         * Receives layout entries as a list of untyped key-value maps, the same shape that
         * getLinkMicRectList returns and onStreamLayoutInfoChange accepts.
         */
        void onLayoutInfoChange(ArrayList<Map<String, Object>> infos);
    }

    /**
     * lua推流点位数据增加回调
     */
    void addStreamLayoutInfoChangeCallback(StreamLayoutInfoChange layoutInfo);
    /**
     * Counterpart of the add method, so pass the same listener instance that was registered.
     */
    void removeStreamLayoutInfoChangeCallback(StreamLayoutInfoChange layoutInfo);
    void onStreamLayoutInfoChange(@NotNull ArrayList<Map<String, Object>> layoutInfos);

    /**
     * 获取所有推流点位数据
     */
    ArrayList<Map<String, Object>> getLinkMicRectList();

    /**
     * 获取Ai人脸扫描配置参数
     */
    AiDetectConfig getAiDetectConfig();

    /** RN与LUA互动业务的事件名 **/
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            // The StringDef lists exactly these seven constants, so lint flags a sendEvent2RN
            // event string outside this set. At runtime any String is still accepted.
            RNLuaGameEvent.SEND_LEAF_MSG,
            RNLuaGameEvent.START_LEAF,
            RNLuaGameEvent.STOP_LEAF,
            RNLuaGameEvent.PUSH_COMMAND_TO_LUA,
            RNLuaGameEvent.PUSH_COMMAND_TO_RN,
            RNLuaGameEvent.START_LUA,
            RNLuaGameEvent.STOP_LUA,
    })
    @interface RNLuaGameEvent{
        String SEND_LEAF_MSG = "hyExt.leaf.sendJobMessage";
        String START_LEAF = "hyExt.leaf.start";
        String STOP_LEAF = "hyExt.leaf.stop";
        String PUSH_COMMAND_TO_LUA = "push_command_to_lua";
        String PUSH_COMMAND_TO_RN = "push_command_to_rn";
        String START_LUA = "start_lua";
        String STOP_LUA = "stop_lua";
    }

    /**
     * The IntDef restricts annotated ints to 0 through 3. With SOURCE retention this is a
     * lint-only check, and the values stay plain ints at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            RNLuaGameStatus.NONE,
            RNLuaGameStatus.JS_READY,
            RNLuaGameStatus.LUA_START,
            RNLuaGameStatus.LUA_STOP
    })
    @interface RNLuaGameStatus {
        // NONE is 0, the Java default for an int, so an unassigned status field reads as NONE.
        int NONE        = 0;
        int JS_READY    = 1;
        int LUA_START   = 2;
        int LUA_STOP    = 3;
    }

    /**
     * 通知lua 拉起rn 进行的业务
     */
    void sendEvent2RN(@RNLuaGameEvent String event,
                      String data,
                      boolean confirmGameAvailable,
                      int dataInt,
                      String dataString);

    /**
     * 发送通知给 RN 处理
     */
    void sendRNEvent(String eventName,
                     String data,
                     Map<String, String> params);

    /**
     * RN 发起事件的回调
     */
    void addRNEventCallback(RNSendEvent callback);
    /**
     * Removal is by instance, matching the object passed to addRNEventCallback.
     */
    void removeRNEventCallback(RNSendEvent callback);

    /**
     * 按事件名注册原生事件回调
     */
    void addNativeSendEventCallback(String eventName ,NativeSendEvent callback);
    /**
     * Takes only the event name, so removal targets whatever is registered under that name rather
     * than a specific callback instance.
     */
    void removeNativeSendEventCallback(String eventName);

    /**
     * 清除所有的 RN 监听回调
     */
    void clearAllRNListener();

    /**
     * 添加监听事件
     */
    interface RNSendEvent {
        /**
         * Its parameters match sendRNEvent's event name, data and params.
         */
        void onReceiveRNEvent(String command,
                              String data,
                              Map<String, String> params);
    }

    /**
     * 添加监听事件
     */
    interface NativeSendEvent {
        /**
         * Its parameters match sendEvent2RN's five arguments, so a native handler receives the
         * same values in the same order.
         */
        void onReceiveNativeEvent(String commandType,
                                  String data,
                                  boolean confirmGameAvailable,
                                  int dataInt,
                                  String dataString);
    }
}
