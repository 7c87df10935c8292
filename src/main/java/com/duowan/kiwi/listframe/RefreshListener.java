package com.duowan.kiwi.listframe;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.duowan.kiwi.listframe.component.LineItem;

import java.util.List;

import app.core.RefreshLayoutControl;

/**
 * T is the row type delivered by endRefresh and kept by the list.
 */
public interface RefreshListener<T extends LineItem> {
    /**
     * request success, flush to Data Source
     * return true : has more data
     */
    boolean endRefresh(List<T> t);

    /**
     * 主动刷新数据调用，比如下拉刷新或者无数据后调用刷新
     */
    void startRefresh(RefreshMode refreshMode);

    /*
     * @param refreshMode             刷新方式：直接替代，插入到末尾，插入到顶部，详情见{@link RefreshMode}
     * @param refreshOfByLoginOrSuper 刷新的原因：是否是因为登陆或者运营位变更导致的刷新, 详情见{@link RefreshOrigin}
     */
    void startRefresh(RefreshMode refreshMode, RefreshOrigin refreshOfByLoginOrSuper);

    /*
     * @param refreshMode             刷新方式：直接替代，插入到末尾，插入到顶部，详情见{@link RefreshMode}
     * @param refreshOfByLoginOrSuper 刷新的原因：是否是因为登陆或者运营位变更导致的刷新, 详情见{@link RefreshOrigin}
     */
    void startRefreshIfRequestErrorBefore(RefreshMode refreshMode, RefreshOrigin refreshOfByLoginOrSuper);

    /**
     * Ends the refresh indicator only, without changing the data or showing an empty or error
     * state.
     */
    void finishRefreshOnly(RefreshMode refreshMode);

    void errorRefresh(@DrawableRes int iconResourceId, int emptyRes, RefreshMode refreshMode);

    void errorRefresh(int emptyRes);

    void errorRefresh(String emptyDesc, RefreshMode refreshMode);

    void endEmptyRefresh(int res);

    void endEmptyRefresh(int res, RefreshMode refreshMode);

    void endEmptyRefresh(@DrawableRes int iconResourceId, int res);

    /**
     * refreshMode chooses how data is merged: REPLACE_ALL replaces, the other modes add.
     */
    boolean endRefresh(List<T> data, RefreshMode refreshMode);

    void setEnableRefresh(boolean enable);

    /**
     * Called when the refresh layout enters its second pull level; the return value is passed back
     * to the refresh layout.
     */
    boolean onTwoLevel(@NonNull RefreshLayoutControl refreshLayout);

    public enum RefreshOrigin {
        /**
         * 自主的刷新
         */
        REFRESH_BY_USER,
        /**
         * 登陆或者切换之后刷新
         */
        REFRESH_BY_LOGIN,
        /**
         * 版本变更时刷新
         */
        REFRESH_BY_STATUS,

        /**
         * created刷新
         */
        REFRESH_BY_CREATED,

        /**
         * 默认刷新
         */
        REFRESH_BY_DEFAULT
    }

    /**
     * request mode: flush, add to head, add to tail(for pull up load)
     */
    enum RefreshMode { /*when refresh*/
        /**
         * REPLACE_ALL drops the existing items; the other two keep them and add the new page.
         */
        REPLACE_ALL,/*when add more*/
        ADD_TO_HEADER,
        ADD_TO_TAIL
    }
}
