/*
 * Declares the gift resource download contract: reporting download state, querying prop counts for
 * an optional anchor set, requesting a refresh, and fetching one prop's extra resources with
 * progress reported to a listener.
 */
package com.duowan.kiwi.props.api.component;

import androidx.annotation.Nullable;

import com.duowan.kiwi.props.api.IPropsDownloadListener;
import com.duowan.kiwi.props.api.bean.PropAnchors;
import com.duowan.kiwi.props.api.bean.PropsState;

public interface IPropDownloadModule {

    /**
     * 获取礼物资源的下载状态
     */
    PropsState getDownloadState();

    void onStart();

    void onStop();

    /**
     * 查询礼物数量
     */
    void queryPropsCount(@Nullable PropAnchors pa);

    /**
     * 通知更新 刷新数据
     *
     * @param forceRefresh 是否强制刷新
     */
    boolean notifyPropRefresh(boolean forceRefresh);

    /**
     * Results for this prop id come back through the listener rather than a return value.
     */
    void downPropsItemExRes(int propId, IPropsDownloadListener listener);
}
