/*
 * Identifies a gift panel tab by an int id and a display name, with equality and hashing by id
 * alone, so tabs with the same id match whatever their names.
 */
package com.duowan.kiwi.props.api.bean;

import androidx.annotation.NonNull;

/**
 * desc: 道具礼物分页
 */

public class PropTab {
    public static final int LOCAL_ID_DEFAULT = Integer.MAX_VALUE;
    public static final int LOCAL_ID_ORDER = Integer.MAX_VALUE - 1;
    public static final int ALL_GIFT_TAB_ID = 1;

    public static final int SERVER_ID_PACKAGE  = 32; // 包裹对应的后台 Id 固定为 32
    /**
     * The package tab uses this local id inside the app, separate from its server id 32. isPackage
     * checks only the local id, so isPackage(32) is false and isPackage(-10000) is true.
     */
    public static final int LOCAL_ID_PACKAGE = -10000;

    /**
     * Each call returns a new instance, but equals and hashCode make such instances
     * interchangeable.
     */
    @NonNull
    public static PropTab getDefault() {
        return new PropTab(LOCAL_ID_DEFAULT, "礼物");
    }
    @NonNull
    public static PropTab getPackage() { return new PropTab(LOCAL_ID_PACKAGE, "包裹"); }

    public final int id;
    public final String name;

    public PropTab(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o instanceof PropTab) {
            return id == ((PropTab) o).id;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return id;
    }

    public static boolean isPackage(int id) { return LOCAL_ID_PACKAGE == id; }
}
