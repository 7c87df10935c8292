/*
 * Click event holding a 3D flag and an id; the one-argument constructor sets the id to an empty
 * string instead of null.
 */
package com.duowan.live.virtual.event;

/**
 * 点击虚拟模型
 */
public class ClickVirtualModel {
    public boolean is3D;
    public String sId;

    public ClickVirtualModel(boolean is3D) {
        this.is3D = is3D;
        this.sId = "";
    }

    public ClickVirtualModel(boolean is3D, String sId) {
        this.is3D = is3D;
        this.sId = sId;
    }

}
