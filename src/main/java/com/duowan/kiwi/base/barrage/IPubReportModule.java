package com.duowan.kiwi.base.barrage;

import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.base.barrage.report.UserGuildRole;
import com.duowan.kiwi.base.barrage.report.UserLiveRole;

public interface IPubReportModule {

    /**
     * Returns the room-manager role as an int value type; the meaning of each value is set by the
     * implementation.
     */
    int getRoomManagerRoleNewValueType();

    /**
     * 获取该用户的头衔(区别于全局，每个用户头衔都不一样)
     *
     * @return 头衔
     */
    UserGuildRole getUserGuildRole();

    /**
     * 当前是否是房管或者主播
     *
     * @return true 房管
     */
    boolean isRoomManager();

    /**
     * 查询用户类型
     *
     * @param presenterUid 这个主播头衔的主播是谁
     * @param userId       这个头衔的主人是谁
     */
    void getUserType(long presenterUid, long userId);

    /**
     * @return true 特权用户（包括主播、管理、协管）
     */
    boolean isPrivilegeUser();


    /**
     * 绑定用户在直播间的角色
     */
    <V> void bindUserRole(V object, ViewBinder<V, UserLiveRole> binder);

    <V> void unbindUserRole(V object);

    /**
     * 绑定房管权限
     */
    <V> void bindManagerPrivilege(V object, ViewBinder<V, Boolean> binder);

    <V> void unbindManagerPrivilege(V object);

    /**
     * Returns nothing; the result is delivered asynchronously, not to the caller.
     */
    void getReportedMessageList();

    /**
     * 我是否被禁言
     *
     * @return true 禁言
     */
    boolean isUserMuted();

    /**
     * Tip text to show when isUserMuted reports the user as muted.
     */
    String getMutedTips();

}
