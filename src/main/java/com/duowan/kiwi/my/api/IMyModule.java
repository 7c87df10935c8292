/*
 * Declares the data side for user level tasks and my-tab items. Each list has a query call, a
 * getter and bind/unbind calls that attach a ViewBinder to a view object and later detach it by
 * that same object.
 */
package com.duowan.kiwi.my.api;

import androidx.annotation.NonNull;

import com.duowan.HUYA.MMyTabItem;
import com.duowan.HUYA.UserLevelTaskInfo;
import com.duowan.ark.bind.ViewBinder;

import java.util.List;

public interface IMyModule {

    /**
     * <p>
     * 成长中心
     */
    void queryUserTaskList();

    List<UserLevelTaskInfo> getUserTaskList();

    <V> void bindUserTaskList(V v, ViewBinder<V, List<UserLevelTaskInfo>> viewBinder);

    <V> void unBindUserTaskList(V v);

    /**
     * <p>
     * 我的Tab
     */
    void queryUserTabDataList();

    List<MMyTabItem> getMyTabItems();

    <V> void bindMyTabItems(V v, ViewBinder<V, List<MMyTabItem>> viewBinder);

    <V> void unBindMyTabItems(V v);

    /**
     * Marked NonNull, so callers need not check the name for null.
     */
    @NonNull
    String getMyRecordName();
}
