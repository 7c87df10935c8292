package app.core;

import com.dallevex.live.rngame.api.ILuaGameApi;
import com.dallevex.live.rngame.api.data.LuaInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The RN game service's record of the running Lua game: its status and scenes as LuaGameHelper
 * reports them, and the nodes GameControlManager adds and removes, keyed by their lua id.
 */
public class LuaGameManager implements ILuaGameApi {

    /**
     * Node flags of BKNodeConfig.NodeFlg: a front (pre) node is 2, a back (post) node is 4.
     */
    public static final int NODE_FRONT = 2;
    public static final int NODE_BACK = 4;

    /**
     * Game scenes of GameConstants.GameScenes: 0 none, 1 multi-player, 2 single-player.
     */
    public static final int SCENES_MULTI = 1;
    public static final int SCENES_SINGLE = 2;

    public volatile boolean luaGameRunning;
    public volatile int gameScenes;
    public volatile String currentUuid;
    public volatile String currentEffectPath;
    public final Map<String, LuaInfo> nodes = new ConcurrentHashMap<>();

    @Override
    public boolean isRunningLuaGame() {
        return luaGameRunning;
    }

    @Override
    public void setLuaGameInfo(String uuid, String effectPath) {
        currentUuid = uuid;
        currentEffectPath = effectPath;
    }

    @Override
    public void onLuaGameStatus(boolean isStart) {
        luaGameRunning = isStart;
    }

    @Override
    public boolean isSingleGameScenes() {
        return gameScenes == SCENES_SINGLE;
    }

    @Override
    public boolean isMultiGameScenes() {
        return gameScenes == SCENES_MULTI;
    }

    @Override
    public void onLuaGameScenes(int gameScenesType) {
        gameScenes = gameScenesType;
    }

    @Override
    public String getCurrentLuaGameUuid() {
        return currentUuid;
    }

    @Override
    public String getCurrentLuaGameEffectPath() {
        return currentEffectPath;
    }

    @Override
    public void addNode(LuaInfo luaInfo) {
        nodes.put(luaInfo.luaId, luaInfo);
    }

    @Override
    public void removeNode(String uuid) {
        nodes.remove(uuid);
    }

    @Override
    public boolean hasNode() {
        return !nodes.isEmpty();
    }

    @Override
    public boolean hasPreNode() {
        return hasNodeOfType(NODE_FRONT);
    }

    @Override
    public boolean hasPostNode() {
        return hasNodeOfType(NODE_BACK);
    }

    @Override
    public Map<String, LuaInfo> getNodes() {
        return nodes;
    }

    /**
     * Called when the service is destroyed: forgets the game and all its nodes.
     */
    public void release() {
        nodes.clear();
        luaGameRunning = false;
        gameScenes = 0;
        currentUuid = null;
        currentEffectPath = null;
    }

    private boolean hasNodeOfType(int type) {
        for (LuaInfo info : nodes.values()) {
            if (info.type == type) {
                return true;
            }
        }
        return false;
    }
}
