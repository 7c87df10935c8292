/*
 * Holds per-run options: two flags, an input count and a rectangle.
 */
package com.dallevex.ai.huyadriver;

public class HYDSegRunParam {
    public boolean getPatchNum;
    public HYDRect segRect;
    public boolean resetTracker;
    public int inputPatchNum;

    public HYDSegRunParam()
    {
        getPatchNum = false;
        resetTracker = false;
        inputPatchNum = 0;
        // segRect is created here, so callers can set its fields without allocating a rectangle
        // first.
        segRect = new HYDRect();
    }
}
