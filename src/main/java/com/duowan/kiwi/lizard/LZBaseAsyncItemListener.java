/*
 * Default ILZAsyncItemListener where a subclass only implements notify: pages of 20 items, every
 * item treated as Lizard, with no delegate, no global variables and no pre-init.
 */
package com.duowan.kiwi.lizard;

import com.dallevex.lizard.nodemanager.ILZNodeContextDelegate;

import java.util.List;
import java.util.Map;

public abstract class LZBaseAsyncItemListener<T> implements ILZAsyncItemListener<T> {

    @Override
    public abstract void notify(List<LZAsyncItemData<T>> asyncItemDataList, int pageIndex, boolean isLastPage);


    @Override
    public int pageSize() {
        // With 45 items this yields pages of 20, 20 and 5.
        return 20;
    }

    @Override
    public ILZNodeContextDelegate getDelegate(T data) {
        return null;
    }

    @Override
    public Map<String, Object> globalVars(T data) {
        return null;
    }

    @Override
    public boolean isLizard(T data) {
        return true;
    }

    @Override
    public boolean isPreInitComponent(T data, int position) {
        return false;
    }

}
