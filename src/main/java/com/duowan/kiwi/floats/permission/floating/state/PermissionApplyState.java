/*
 * Keeps the user's last answer to the permission dialog in one static field shared by all callers:
 * -1 before any answer, 0 after cancelling, 1 after enabling.
 */
package com.duowan.kiwi.floats.permission.floating.state;

/**
 * 用户的选择结果
 */
public class PermissionApplyState {
    //申请权限结果的状态
    public static final int STATE_NO = -1;  //没有做过权限申请结果
    public static final int STATE_CANCEL_PERMISSION = 0;    //取消授权
    public static final int STATE_OPEN_PERMISSION = 1;    //开启权限

    public static volatile int mDialogState = STATE_NO;

    public synchronized static int getDialogState() {
        return mDialogState;
    }

    public synchronized static void setDialogState(int state) {
        mDialogState = state;
    }
}
