/*
 * Keeps push tokens tied to the logged-in user. getInstance creates one shared instance on first
 * use, and its constructor registers it on the ArkUtils event bus. init binds to the login state,
 * so each change to LoggedIn rebinds all tokens with the user's uid, guid and user agent. A
 * LoginOut event unbinds them on a background thread. The login binding exists only after init is
 * called.
 */
package com.duowan.kiwi.push;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.dallevex.mtp.push.TokenSyncHelper;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.PlayerInfo;
import app.core.ServiceCenter2;

public class PushClientManager {
    /**
     * Uid from the most recent login; logout does not clear it.
     */
    public long uid = 0;
    private static final String TAG = "PushClientManager";
    public static PushClientManager instance;
    public static PushClientManager getInstance() {
        if (instance == null) {
            instance = new PushClientManager();
        }
        return instance;
    }
    public PushClientManager() {
        // Registration lets onLogout receive EventLogin.LoginOut events.
        ArkUtils.register(this);
    }
    public void init(){
        KLog.info(TAG, "init");

        ServiceCenter2.getService(ILoginComponent.class).getLoginModule()
                .bindLoginState(this, new ViewBinder<PushClientManager, EventLogin.LoginState>() {
                    @Override
                    public boolean bindView(PushClientManager viewHolder, EventLogin.LoginState newValue) {
                        // Only the LoggedIn state rebinds tokens; every other state returns false
                        // and leaves them alone.
                        if (newValue == EventLogin.LoginState.LoggedIn) {
                            uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();

                            //tokenMagger
                            PlayerInfo playerInfo = new PlayerInfo();

                            // The PlayerInfo fields carry the user agent in url, the guid in name
                            // and the uid in timestamp.
                            playerInfo.url = WupHelper.getHuYaUA();
                            playerInfo.name = WupHelper.getGuid();
                            playerInfo.timestamp = uid;
                            if (ArkValue.debuggable())
                                KLog.debug(TAG, "user id bean uid:" + uid);
                            TokenSyncHelper.rebindAllTokens(BaseApp.gContext, playerInfo);
                            return true;
                        }
                        return false;
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLogout(EventLogin.LoginOut logout) {
        KLog.info(this, "onLogout: HUYA Push call onLogoutFinish");
        TokenSyncHelper.unbindAllToken();
    }
}
