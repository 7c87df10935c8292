/*
 * Base for parcelable component-list entries that each report a type code and an index; the
 * default ordering sorts them by ascending index.
 */
package com.dallevex.live.interact.game.api.bean;

import android.os.Parcelable;

import androidx.annotation.NonNull;

abstract public class BaseComponentInfo implements Parcelable, Comparable<BaseComponentInfo> {

    public static final int TYPE_LOCAL_COMPONENT = 1;   // 端上定义，默认的组件
    public static final int TYPE_NET_COMPONENT = 2;     // 服务器控制的组件
    public static final int TYPE_TITLE_COMPONENT = 3;   // 标题组件是一个用于分隔其他组件的类型


    public abstract int getIndex();
    abstract public int getType();

    @Override
    public int compareTo(@NonNull BaseComponentInfo info) {
        // Example: indices 2 and 5 yield -3, so the entry with index 2 sorts first.
        return this.getIndex() - info.getIndex();
    }
}
