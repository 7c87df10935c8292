/*
 * Tracks the current Lua game: its uuid and effect path, running status, single- or multi-game
 * scene type, and a string-keyed map of LuaInfo nodes that are added as objects and removed by
 * uuid.
 */
package com.dallevex.live.rngame.api;

import com.dallevex.live.rngame.api.data.LuaInfo;

import java.util.Map;

public interface ILuaGameApi {

    boolean isRunningLuaGame();

    void setLuaGameInfo(String uuid, String effectPath);

    void onLuaGameStatus(boolean isStart);

    boolean isSingleGameScenes();

    boolean isMultiGameScenes();

    void onLuaGameScenes(int gameScenesType);

    String getCurrentLuaGameUuid();

    String getCurrentLuaGameEffectPath();

    void addNode(LuaInfo luaInfo);

    void removeNode(String uuid);

    boolean hasNode();

    boolean hasPreNode();

    boolean hasPostNode();

    Map<String, LuaInfo> getNodes();
}
