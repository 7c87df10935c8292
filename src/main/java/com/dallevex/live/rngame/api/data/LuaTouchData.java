/*
 * Describes one touch region of a Lua node as four edge ratios, plus node type, ids, an
 * interception flag and z-order.
 */
package com.dallevex.live.rngame.api.data;

public class LuaTouchData {
    public int nodeType;
    /**
     * Both ids start as empty strings rather than null, so string concatenation and calls on them
     * work before assignment.
     */
    public String LuaId = "";
    public String viewId = "";

    public float leftRatio;
    public float topRatio;
    public float rightRatio;
    public float bottomRatio;

    /**
     * Interception defaults to true, while each numeric field, including the four ratios, starts
     * at 0.
     */
    public boolean intercepted = true;
    public int zOrder;

    @Override
    public String toString() {
        return "LuaTouchData{" +
                "nodeType=" + nodeType +
                ", LuaId='" + LuaId + '\'' +
                ", viewId='" + viewId + '\'' +
                ", leftRatio=" + leftRatio +
                ", topRatio=" + topRatio +
                ", rightRatio=" + rightRatio +
                ", bottomRatio=" + bottomRatio +
                ", intercepted=" + intercepted +
                ", zOrder=" + zOrder +
                '}';
    }
}
