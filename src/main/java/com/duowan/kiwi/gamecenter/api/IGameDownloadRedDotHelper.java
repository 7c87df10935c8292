/*
 * Contract for the red dot that marks games available to download. A caller binds a context to a
 * ViewBinder that receives the Boolean dot state, and later unbinds it with the same context.
 * needShowRedDot reads the state directly. The other methods update or clear that state from
 * downloads, installs, page visibility and lists of game ids.
 */
package com.duowan.kiwi.gamecenter.api;

import com.duowan.ark.bind.ViewBinder;

import java.util.ArrayList;

public interface IGameDownloadRedDotHelper {

    /**
     * 绑定有无游戏可以下载的红点
     */
    <V> void bindNeedShowRedDot(V bindCtx, ViewBinder<V, Boolean> viewBinder);

    /**
     * 取消绑定游戏可以下载的红点
     */
    <V> void unbindNeedShowRedDot(V bindCtx);

    /**
     * @return 是否需要显示tab底部红点
     */
    boolean needShowRedDot();

    /**
     * 查询游戏可以下载的红点信息
     */
    void queryGameRedDotDetail();

    /**
     * 更新游戏下载页可见状态
     * @param visible true 表示可见
     */
    void updateDownloadPageVisible(boolean visible);

    /**
     * 下载完成
     */
    void downloadComplete(String packageName);

    /**
     * @param packageName 游戏包名
     */
    void install(String packageName);

    void clear();

    /**
     * 按提醒游戏id清除红点
     */
    void clearGameDotByRemindGameId(ArrayList<Integer> gameId);

    /**
     * 按游戏id清除红点
     */
    void clearGameDotByGameId(ArrayList<Integer> gameId);
}
