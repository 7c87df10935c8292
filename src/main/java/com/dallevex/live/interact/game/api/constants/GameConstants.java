/*
 * Holds shared constants for the interactive game feature: a log tag, a resource source id and
 * string game type names, plus nested annotation types used only as holders of int codes and of
 * string keys for parameter maps. The int codes cover environment check results, broadcast
 * targets, game actions, statuses, types, scenes, start types and node flags. Fields declared in
 * an interface or annotation type are implicitly public static final, so callers read them as
 * GameConstants.X or GameConstants.Group.X.
 */
package com.dallevex.live.interact.game.api.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @description:常量
 */
public interface GameConstants {
    String TAG = "GameControl";
    String GameResSourceId = "17";
    String GAME_TYPE_LUA = "LUA";
    String GAME_TYPE_RN = "RN";

    /**
     * 检测环境结果
     */
    @interface CheckEvnErrorCode {
        /**
         * Zero marks success and every failure code here is negative, so a caller can treat any
         * result below 0 as a failure.
         */
        int GAME_OK = 0;   //环境检测ok
        int DEFAULT_ERROR = -1; //默认
        int GAME_NOT_INSTALL = -2;   //游戏引擎没有安装
        int BIZ_EXCLUSIVE = -3;   //业务方互斥
    }

    /**
     * 广播类型
     */
    @interface BroadcastType {
        int ALL = 1;    //广播给所有人
        int SINGLE = 2; //广播给单人
    }

    /**
     * 发送到Lua的游戏状态
     */
    @interface GameAction {
        int NONE = 0;
        int STOP = 0;
        int STARTED = 1;  //游戏已经开始
        int MEMBER_SIZE_CHANGE = 2; //麦上人数变化
    }

    /**
     * 记录游戏的状态记录
     */
    @interface GameStatus {
        /**
         * This group is numbered apart from GameAction: STARTED is 2 here but 1 there, and
         * MEMBER_SIZE_CHANGE is 10 here but 2 there, so values from the two groups cannot be
         * swapped for each other.
         */
        int NONE = 0;
        int PREPARING = 1;
        int STARTED = 2;
        int MEMBER_SIZE_CHANGE = 10;
    }

    /**
     * 娱乐模式
     */
    @interface GameType {
        /**
         * These int codes are separate from the string names GAME_TYPE_LUA and GAME_TYPE_RN, and
         * from RNGameStartType, where LUA is 0 rather than 2.
         */
        int NONE = 0;
        int RN = 1;
        int LUA = 2;
    }

    /**
     * 游戏模式
     */
    @interface GameScenes {
        int NONE_GAME = 0;   //表示非互动游戏
        int MULTI_GAME = 1;  //表示多人互动游戏
        int SINGLE_GAME = 2;  //表示单人互动游戏
    }

    @interface GameParamKey {
        String gameType = "gameType";
        String gameScenes = "gameScenes";
        String miniGameUuid = "miniGameUuid"; //此游戏版本不限制的游戏ID
        String limitVersion = "limitVersion"; //此游戏版本限制的版本号
    }

    @interface RNGameLayoutConstants{
        String OUTPUT_W = "outputW";
        String OUTPUT_H = "outputH";
        String INFOLIST = "infoList";
        String PUTRECT = "putRect";
        String TOP = "top";
        String BOTTOM = "bottom";
        String LEFT = "left";
        String RIGHT = "right";
    }

    /**
     * RN游戏启动的类型
     */
    @interface RNGameStartType{
        int LUA = 0;        //启动LUA SDK
        int MINI_STREAMER = 1;  //启动内置miniStreamer
    }

    /**
     * SOURCE retention keeps this annotation out of the compiled class file, but its int fields
     * still work as constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface NodeFlg {
        /**
         * Each value is a distinct bit, so flags are combined with OR and tested with AND; for
         * example, Layer | Back gives 5, and 5 & Front gives 0.
         */
        int Layer = 1;
        int Front = 2;
        int Back = 4;
    }

    @interface RNGameConstants {
        String UNIONID = "unionId";
        String NICKNAME = "nickName";
        String UID = "uid";
        String OUTPUT_STREAM_NAME = "outputStreamName";
        String INPUT_STREAM_NAME = "inputStreamName";
        String MD5 = "md5";
        String MESSAGE = "message";
        String MODULE = "module";

        String LUA_ID = "id";
        String LUAPATH = "luaPath";
        String FRONT_LUA_PATH_SUFFIX = "frontLua";
        String BACK_LUA_PATH_SUFFIX = "backLua";

        String LAYER_ID = "layerId";
        String Z_ORDER = "zOrder";

        String NEED_HEARTBEAT = "needHeartbeat";

        String VIDEO_WIDTH = "videoWidth";
        String VIDEO_HEIGHT = "videoHeight";
        String VIDEO_BITRATE = "videoBitrate";
        /**
         * These two keys have similar names but different string values, so each names its own map
         * entry.
         */
        String RELOAD_LUA_FOR_SIZE_CHANGE = "reload4SizeChange";
        String RELOAD_LUA_4SIZECHANGE = "autoReloadPath";

        String NODE_FLAG = "nodeFlag";
        String NODE_INFO = "nodeInfo";
        String NODE_INIT_PARAMS = "nodeInitParams";


        String START_PARAMS = "startParams";
        String EXTRA_PARAMS = "params";
        String SET_MIRROR = "setMirror";
        String JOBKEY = "jobKey";
        String DEPEND_RES = "dependRes";
        String RETRY_COUNT = "retryCount";

        String BUSINESS_NAME = "busiName";
        String RES_ID = "resId";
        String SOURCE_ID = "sourceId";
        String RES_CONF_JSON = "resConfJson";
        String MULITI_VIDEO = "isMulitiVideo";

        //是否是需要发送变长的
        String SUPPORT_OPERATE = "supportOperate";
    }

}
