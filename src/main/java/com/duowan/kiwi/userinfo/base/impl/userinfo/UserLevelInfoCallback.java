/*
 * Requests the level info for a given uid and hands the result to an IUserInfoModule.Callback on
 * the main thread. Success passes the UserBase through UserBaseCallbackTask, and failure passes
 * null through NullCallbackTask.
 */
package com.duowan.kiwi.userinfo.base.impl.userinfo;

import com.duowan.HUYA.GetUserLevelInfoRsp;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.wup.mobileui.MobileUiWupFunction;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.dallevex.mtp.data.exception.DataException;

public class UserLevelInfoCallback extends MobileUiWupFunction.getUserLevelInfo {
    /**
     * Read by both task classes when they run on the main thread.
     */
    public final IUserInfoModule.Callback callback;

    public UserLevelInfoCallback(UserInfoModule userInfoModule, long pid, IUserInfoModule.Callback callback) {
        super(pid);
        this.callback = callback;
    }

    @Override
    public void onResponse(GetUserLevelInfoRsp rsp, boolean fromCache) {
        super.onResponse(rsp, fromCache);
        ThreadUtils.runOnMainThread(new UserBaseCallbackTask(this, rsp));
    }

    @Override
    public void onError(DataException error) {
        super.onError(error);
        ThreadUtils.runOnMainThread(new NullCallbackTask(this));
    }


}
