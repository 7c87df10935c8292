package app.core;

import android.app.Activity;
import android.content.Context;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.EventUserInfo;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoUIExtender;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 挂在直播间上：attach 之后收到带特权的升级通知时，在当前页面弹出升级弹窗。
 */
public class DefaultUserInfoUIExtender implements IUserInfoUIExtender {

    @Override
    public void attach() {
        ArkUtils.register(this);
    }

    @Override
    public void detach() {
        ArkUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUserLevelUpdateWithPrivilege(EventUserInfo.SendUserLevelUpdateWithPrivilege event) {
        Context context = BaseApp.gStack.getCurrentActivity();
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        ServiceCenter2.getService(IUserInfoModule.class).showUserLevelUpdateDialog((Activity) context, event.srcNotify);
    }
}
