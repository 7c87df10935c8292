/*
 * Defines how component descriptors are ordered: subclasses supply a type and an index, and
 * sorting puts lower indexes first.
 */
package com.duowan.live.live.living.component;

import android.os.Parcelable;

import androidx.annotation.NonNull;

public abstract class BaseComponentInfo implements Parcelable, Comparable<BaseComponentInfo> {

    public static final int TYPE_LOCAL_COMPONENT = 1;
    public static final int TYPE_NET_COMPONENT = 2;

    public abstract int getType();

    public abstract int getIndex();

    @Override
    public int compareTo(@NonNull BaseComponentInfo o) {
        // Indexes 2 and 5 give -3, so the index-2 component sorts first.
        return getIndex() - o.getIndex();
    }
}
