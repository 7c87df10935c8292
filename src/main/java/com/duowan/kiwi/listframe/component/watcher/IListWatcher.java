/*
 * Callback contract for reporting when view-holder creation and binding start and end for each
 * view type.
 */
package com.duowan.kiwi.listframe.component.watcher;

public interface IListWatcher {

    void onCreateStart(int viewType);

    void onBindStart(int viewType);

    void onBindEnd(int viewType, String viewHolderClassName);

    void onCreateEnd(int viewType, String viewHolderClassName);
}
