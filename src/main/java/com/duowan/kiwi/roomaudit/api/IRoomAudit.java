/*
 * Contract of the room-audit service: it shows the manage dialog, hands out UI managers and a UI
 * extender, and exposes or clears the warning notice text kept for the current room.
 */
package com.duowan.kiwi.roomaudit.api;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

public interface IRoomAudit {

    /**
     * 显示直播间管理弹窗
     */
    public void showManageDialog(FragmentManager fm, RoomAuditManagerDialogParam param);

    /**
     * 创建一个UI管理器
     */
    @NonNull IRoomAuditMgr createMgr(@IdRes int id);

    /**
     * 获取UI扩展者
     */
    IRoomAuditUIExtender getUIExtender();

    /**
     * 获取警告通知文本
     * @return 警告文本，没有返回空字符串
     */
    String getWarningNoticeText();

    /**
     * 清除警告通知文本
     */
    void clearWarningNoticeText();

}
