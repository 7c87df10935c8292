/*
 * Holds a single list-header row keyed by id and tells a DiffUtil-style adapter how to compare it.
 * Items match when ids match, and any change yields the same fixed payload.
 */
package com.duowan.kiwi.im.data;

import android.os.Bundle;

import com.duowan.auk.NoProguard;
import com.dallevex.pitaya.mvp.common.recycler.DiffUtilItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ListHeaderEntity implements NoProguard, DiffUtilItem {
    public static final int LIST_HEAD_DEFAULT_ID = 1;

    public int id;

    @Override
    public boolean areItemsTheSame(@NotNull Object o) {
        // Any other type, or a header with a different id, counts as a different item. The default
        // header uses LIST_HEAD_DEFAULT_ID.
        if (o instanceof ListHeaderEntity && ((ListHeaderEntity) o).id == id) {
            return true;
        }
        return false;
    }

    @Override
    public boolean areContentsTheSame(@NotNull Object o) {
        // No equals override is shown here, so this falls back to Object identity.
        return equals(o);
    }

    @Nullable
    @Override
    public Object getChangePayload(Object o) {
        // The argument is ignored: the payload always holds userTop set to -1.
        Bundle result = new Bundle();
        result.putInt("userTop", -1);
        return result;
    }
}
