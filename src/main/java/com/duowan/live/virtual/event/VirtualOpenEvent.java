/*
 * Event choosing between 2D and 3D with one flag; is3D returns the negation of is2D, so exactly
 * one of them is true.
 */
package com.duowan.live.virtual.event;

import com.dallevex.live.virtualbase.util.VirtualNoProguard;

/**
 * 打开2D/3D
 */
public class VirtualOpenEvent implements VirtualNoProguard {
    public boolean is2D;

    public VirtualOpenEvent(boolean is2D) {
        this.is2D = is2D;
    }

    public boolean is2D() {
        return is2D;
    }

    public boolean is3D() {
        return !is2D;
    }
}
