/*
 * Defines how report callbacks are held back until the fragment showing a view is visible.
 * Lifecycle hooks flag fragments as visible, invisible or destroyed. The search-all and
 * search-moment pages each keep their own store of callbacks, keyed by integer.
 */
package com.duowan.ark.util.prereport;

import android.view.View;

import androidx.fragment.app.Fragment;

public interface IPreReportHelper {
    //fragment 可见时调用，上报已存储的数据
    void visibleAction(Fragment fragment);
    //fragment 不可见时调用
    void invisibleAction(Fragment fragment);
    //移除fragment，并清除不再属于任何fragment的view数据
    void destroyAction(Fragment fragment);

    //searchAll时的数据存放
    void reportWhenVisibleSearchAll(Fragment fragment, int key, RealReportCallback callback);
    /**
     * Lifecycle hooks for the search-all store, used together with the report method above.
     */
    void visibleActionSearchAll(Fragment fragment);
    void invisibleActionSearchAll(Fragment fragment);
    //清除searchAll期间存储的数据
    void destroyActionSearchAll(Fragment fragment);

    //searchMoment时的数据存放
    void reportWhenVisibleSearchMoment(Fragment fragment, int key, RealReportCallback callback);
    /**
     * Lifecycle hooks for the search-moment store, used together with its report method above.
     */
    void visibleActionSearchMoment(Fragment fragment);
    void invisibleActionSearchMoment(Fragment fragment);
    void destroyActionSearchMoment(Fragment fragment);

    //检查view所在的fragment 是否显示，
    //      若显示，直接触发realReport
    //      若不显示，触发realReport条件等待fragment展示
    void reportWhenVisible(View view, RealReportCallback callback);
}
