/*
 * Callback contract for the paged background build in LZAsyncItemData: it supplies the page size
 * and, per item, the delegate, global variables, Lizard flag and pre-init choice, then receives
 * each finished page on the main thread.
 */
package com.duowan.kiwi.lizard;

import com.dallevex.lizard.nodemanager.ILZNodeContextDelegate;

import java.util.List;
import java.util.Map;

public interface ILZAsyncItemListener<T> {

    /**
     * 通知主线程 UI 刷新
     */
    void notify(List<LZAsyncItemData<T>> asyncItemDataList, int pageIndex, boolean isLastPage);

    /**
     * A value of 0 is treated as 1 by the page builder.
     */
    int pageSize();

    ILZNodeContextDelegate getDelegate(T data);

    Map<String, Object> globalVars(T data);

    boolean isLizard(T data);

    boolean isPreInitComponent(T data, int position);


}
