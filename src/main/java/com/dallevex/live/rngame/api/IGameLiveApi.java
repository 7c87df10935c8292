/*
 * Contract for the game layer of a live room: callers read the stream's video layout, register
 * listeners for layout changes, native events, RN events and remote commands, push events and
 * commands toward RN and Lua, query members of an interactive game, and control mirror and
 * face-detection settings. Each listener kind has a matching add and remove call, so a
 * registration should be undone when its owner goes away. Nested annotation types hold the int
 * status codes and string event names that travel through these calls.
 */
package com.dallevex.live.rngame.api;

import android.graphics.Point;

import com.dallevex.live.interact.game.api.IGameRemoteCMDCallback;
import com.dallevex.live.interact.game.api.IRequestCallback;
import com.dallevex.live.interact.game.api.bean.InteractGameMember;
import com.dallevex.live.room.api.ILiveApiOption;
import com.dallevex.mint.aidetect.api.AiDetectConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface IGameLiveApi {

    /**
     * 获取流中layout的布局信息。
     *
     * @return 流中Video布局信息。
     */
    ArrayList<Map<String,Object>> getLinkMicRectList();

    /**
     * 流布局改变回调的接口
     */
    interface StreamLayoutInfoChange {
        /**
         * Receives an output size with a list of string-keyed maps, the same element type
         * getLinkMicRectList returns for the video layout.
         */
        void onLayoutInfoChange(Point size, List<Map<String,Object>> result);
    }

    interface NativeSendEvent {
        /**
         * Same parameter list as sendEvent2RN, so a listener can take those arguments one for one.
         */
        void onReceiveNativeEvent(String stateID, String distributeInfo, String groupInfo, boolean isLoginRoomEvent,
                int timeoutMs, String userInfo);
    }

    void addStreamLayoutInfoChangeCallback(StreamLayoutInfoChange streamLayoutInfoChange);

    void removeStreamLayoutInfoChangeCallback(StreamLayoutInfoChange streamLayoutInfoChange);

    /**
     * Registered under a string key, and removal takes only that key, unlike layout and RN
     * listeners, which are removed by passing the same instance.
     */
    void addNativeSendEventCallback(String key, NativeSendEvent sendEvent);

    void removeNativeSendEventCallback(String key);

    void sendEvent2RN(String stateID, String distributeInfo, String groupInfo,
                      boolean isLoginRoomEvent, int timeoutMs, String userInfo);


    /**
     * Declared as an annotation type only to hold constants; fields in an annotation body are
     * implicitly public static final. The constant comments describe the order NONE, JS_READY,
     * LUA_START, then LUA_STOP.
     */
    @interface RNLuaGameStatus {

        /**
         * PC端实现了rn接口并且注册了事件
         */
        int NONE = 0;

        /**
         * 游戏准备启动，rn已准备就绪，等待通知游戏模块隐藏游戏组件
         */
        int JS_READY = 1;

        /**
         * rn通知游戏模块后，游戏模块通知lua启动
         */
        int LUA_START = 2;

        /**
         * rn通知游戏停止运行
         */
        int LUA_STOP = 3;
    }

    @interface RNLuaGameEvent {
        /**
         * The dotted hyExt.leaf names and leafStatusChange form one group; START_LUA through
         * PUSH_COMMAND_TO_LUA form a second group of snake_case names, again with a start/stop
         * pair and a command in each direction.
         */
        String SEND_LEAF_MSG = "hyExt.leaf.sendJobMessage";
        String ADD_EVENT_LISTENER = "hyExt.leaf.addEventListener";
        String REMOVE_EVENT_LISTENER = "hyExt.leaf.removeEventListener";
        String START_LEAF = "hyExt.leaf.start";
        String LEAF_STATUS_CHANGE = "leafStatusChange";
        String STOP_LEAF = "hyExt.leaf.stop";

        String START_LUA = "start_lua";
        String STOP_LUA = "stop_lua";
        String PUSH_COMMAND_TO_RN = "push_command_to_rn";
        String PUSH_COMMAND_TO_LUA = "push_command_to_lua";

    }

    /**
     * Receives an event key, sender and receiver user ids and extra string pairs, matching the
     * parameters of sendRNEvent.
     */
    interface RNSendEvent {
        void onReceiveRNEvent(String eventKey, String fromUserId, String toUserId, Map<String, String> extInfo);
    }

    /**
     * 给rn发送事件
     *
     * @param eventKey
     * @param fromUserId
     * @param toUserId
     * @param extInfo
     */
    void sendRNEvent(String eventKey, String fromUserId, String toUserId, Map<String, String> extInfo);

    /**
     * 添加接收rn事件回调
     * @param rnSendEvent
     */
    void addRNEventCallback(RNSendEvent rnSendEvent);

    /**
     * 移除接收rn事件回调
     * @param rnSendEvent
     */
    void removeRNEventCallback(RNSendEvent rnSendEvent);

    /**
     * 是否可以开始lua小游戏
     * @return 是否可以开始游戏
     */
    boolean canBeginLuaGame();

    /**
     * 是否锁定美颜的镜像模式
     * @return
     */
    boolean isLockMirror();

    /**
     * 设置镜像值，用于游戏相关的特定场景，不允许用户二次设置，解锁前修改时，则调用api设置也不会生效。
     * @param flag
     */
    void setMirrorValue(String flag, boolean isOpenMirror, boolean isLockMirror);

    /**
     * 判断PK是否已开始
     * @return true:已开始
     */
    boolean isPkStart();

    /**
     * 接收给fe/lua 的消息
     *
     * @param jsonMsg
     */
    void onGameCommand(String jsonMsg);

    void onInteractGameState(int state, String msg);

    /**
     * Remote command callbacks are added and removed by instance, so removal needs the same object
     * that was added.
     */
    void addRemoteCMDCallback(IGameRemoteCMDCallback toolRemoteCMDCallback);

    void removeRemoteCMDCallback(IGameRemoteCMDCallback toolRemoteCMDCallback);

    /**
     * 获取已经加入游戏房间的用户列表。
     * 使用之前，建议使用{@link #sendInteractGameMsg(List, String, IRequestCallback)} [onReady]方法获取一遍数据。
     * (不用后期维护是否变化，变化会有回调。)
     */
    List<InteractGameMember> getInteractGamingMembers();

    /**
     * 获取已经请求加入[加入中/已加入/成功]游戏房间的用户列表。
     * 使用之前，建议使用{@link #sendInteractGameMsg(List, String, IRequestCallback)} [onReady]方法获取一遍数据。
     * (不用后期维护是否变化，变化会有回调。)
     */
    List<InteractGameMember> getInteractGameMembers();

    /**
     * 发送消息透传，透传所有的InteractGame的回调。
     */
    void sendInteractGameMsg(List<String> y_uids, String jsonMsg, IRequestCallback connectCallBack);

    /**
     * 用于接收发送给Native的消息。
     *
     * @param onGameAction
     */
    void onGameAction(int onGameAction);

    /**
     * RNK 需要回传给Lua的数据。
     */
    void onStreamLayoutInfoChange(Point size, @NotNull List<Map<String, Object>> layoutList);

    AiDetectConfig getAiDetectConfig(); // 获取AiDetectConfig，如果为空，那没有打开人脸检测的功能

    /**
     * IGameLiveCallback declares getAiDetectConfig and hasOtherRunningGame with the same
     * signatures as this interface, so an implementation can answer those two by delegating to the
     * callback passed here.
     */
    void setCb(IGameLiveCallback iGameLiveCallback);

    boolean hasOtherGameRunning(int type);

    /**
     * Unlike hasOtherGameRunning, which checks by an int type, this check takes a room option and
     * whether a game is starting.
     */
    boolean hasOtherRunningGame(ILiveApiOption liveApiOption, boolean isStart);

    void destroy();

    Point getOutputSize();

    void clearAllRNListener();
}
