/*
 * Main-thread task that takes the UserBase out of the response's profile and passes it to the
 * owner's callback. The whole response is held until the task runs.
 */
package com.duowan.kiwi.userinfo.base.impl.userinfo;

import com.duowan.HUYA.GetUserLevelInfoRsp;
import com.duowan.HUYA.UserBase;

public class UserBaseCallbackTask implements Runnable {
    private final UserLevelInfoCallback owner;
    /**
     * Dereferenced only inside run(), so the read happens on the thread that runs the task.
     */
    private final GetUserLevelInfoRsp rsp;

    public UserBaseCallbackTask(UserLevelInfoCallback owner, GetUserLevelInfoRsp rsp) {
        this.owner = owner;
        this.rsp = rsp;
    }

    @Override
    public void run() {
        UserBase userBase = rsp.tUserProfile.tUserBase;
        owner.callback.onRespon(userBase);
    }
}
