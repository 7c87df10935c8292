/*
 * Describes one Lua node by type, id, effect path and z-order, with an optional list of touch
 * regions.
 */
package com.dallevex.live.rngame.api.data;

import java.util.List;

public class LuaInfo {
    public int type;
    public String luaId;
    public String effectPath;
    public int zOrder;
    /**
     * The constructor does not set this list, so it stays null until assigned, and code reading it
     * must allow for that.
     */
    public List<LuaTouchData> touchList;


    public LuaInfo(int type, String luaId, String effectPath, int zOrder) {
        this.type = type;
        this.luaId = luaId;
        this.effectPath = effectPath;
        this.zOrder = zOrder;
    }

    @Override
    public String toString() {
        // effectPath and zOrder are left out of this text, so two nodes that differ only in those
        // fields print alike.
        return "LuaInfo{" +
                "type=" + type +
                ", luaId='" + luaId + '\'' +
                ", touchList=" + touchList +
                '}';
    }
}
