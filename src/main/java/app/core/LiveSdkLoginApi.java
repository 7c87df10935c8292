/*
 * Implements ILiveSdkLoginApi by delegating to the LoginProxy singleton, the login module and
 * login UI services from ServiceCenter2, and WupHelper. Most methods pass calls straight through.
 * The added logic is in translating the component's login types and callbacks into those of the
 * login module, and in wrapping a ticket into a TokenInfo.
 */
package app.core;

import android.app.Activity;

import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.dallevex.component.login.api.OnThirdAuthCallback;
import com.dallevex.component.login.api.TokenInfo;
import com.dallevex.live.sdk.login.ILiveSdkLoginApi;
import com.sydarel.bean.ResGetTicket;
import com.brisaria.login.LoginInfo;
import com.hysdkproxy.LoginProxy;

public class LiveSdkLoginApi implements ILiveSdkLoginApi {

    @Override
    public boolean isLogin() {
        return LoginProxy.getInstance().isLogin();
    }

    @Override
    public String getH5InfoEx() {
        return LoginProxy.getInstance().getH5InfoEx();
    }

    @Override
    public String getH5Info() {
        return LoginProxy.getInstance().getH5Info();
    }

    @Override
    public String getBusinessUrl(String rps, String jumpUrl, String gameId, String source) {
        return LoginProxy.getInstance().getBusinessUrl(rps, jumpUrl, gameId, source);
    }

    @Override
    public void thirdLogin(Activity activity, com.dallevex.component.login.LoginInfo.LoginType type, OnThirdAuthCallback callback) {
        ILoginModule loginModule = ServiceCenter2.getService(ILoginModule.class);
        // Type and callback are converted first; a null type or callback reaches thirdAuthorize as
        // null.
        loginModule.thirdAuthorize(activity, toLoginType(type), toLoginModuleCallback(callback));
    }

    @Override
    public void startLogin(Activity activity) {
        ServiceCenter2.getService(ILoginUI.class).startLoginPage(activity);
    }

    @Override
    public String getLgnJumpUrl(String paramString, String backRoomPage, String bizName, String passport) {
        return LoginProxy.getInstance().getLgnJumpUrl(paramString, backRoomPage, bizName, passport);
    }

    @Override
    public int getHyUdbByPass() {
        // Returns 0 when not logged in rather than asking LoginProxy.
        if (LoginProxy.getInstance().isLogin()) {
            return LoginProxy.getInstance().getHyUdbByPass();
        }
        return 0;
    }

    @Override
    public boolean isHyUdbLoging() {
        // Reports the same login state as isLogin.
        return LoginProxy.getInstance().isLogin();
    }

    @Override
    public String getPassport() {
        return ServiceCenter2.getService(ILoginModule.class).getPassport();
    }

    @Override
    public TokenInfo getTokenInfo() {
        ResGetTicket resGetTicket = LoginProxy.getInstance().getDefaultToken();
        // With no default ticket the result is null; otherwise the ticket's type, uid and token
        // are copied into a new TokenInfo.
        if (resGetTicket == null) {
            return null;
        }
        return new TokenInfo(resGetTicket.getTokenType(), resGetTicket.getUid(), resGetTicket.getToken());
    }

    @Override
    public String getGuid() {
        return WupHelper.getGuid();
    }


    public final ILoginModule.OnThirdAuthCallback toLoginModuleCallback(OnThirdAuthCallback callback) {
        if (callback == null) {
            return null;
        }
        // The adapter forwards every success field and the failure call unchanged to the
        // component's callback.
        return new ILoginModule.OnThirdAuthCallback() {
            @Override
            public void onAuthSuccess(String sOpenManage, String sTicketType, String sTicket, String sUid, String openId) {
                callback.onAuthSuccess(sOpenManage, sTicketType, sTicket, sUid, openId);
            }

            @Override
            public void onAuthFailed() {
                callback.onAuthFailed();
            }
        };
    }

    public final LoginInfo.LoginType toLoginType(com.dallevex.component.login.LoginInfo.LoginType type) {
        if (type == null) {
            return null;
        }
        // The five shared constants are mapped by name; any other value falls through to null.
        switch (type) {
            case TYPE_QQ:
                return LoginInfo.LoginType.TYPE_QQ;
            case TYPE_WE_CHAT:
                return LoginInfo.LoginType.TYPE_WE_CHAT;
            case TYPE_WEI_BO:
                return LoginInfo.LoginType.TYPE_WEI_BO;
            case TYPE_YY:
                return LoginInfo.LoginType.TYPE_YY;
            case NO_LOGIN:
                return LoginInfo.LoginType.NO_LOGIN;
        }
        return null;
    }

}
