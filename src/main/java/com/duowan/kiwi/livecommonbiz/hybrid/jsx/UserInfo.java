/*
 * Gathers the user's profile, login token, level progress, noble status and channel context into
 * one JsStruct. getUserInfo reads the user info and login modules, then nests a NobleInfo built
 * from a fresh ChannelInfo. So each call also runs both of those lookups and their service reads.
 */
package com.duowan.kiwi.livecommonbiz.hybrid.jsx;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.hybrid.base.jsx.JsStruct;
import com.duowan.kiwi.livecommonbiz.hybrid.R;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModel;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;

import app.core.CommonParams;
import app.core.ServiceCenter2;

public class UserInfo extends JsStruct {

    public int ret;
    public long uid;
    public long imid;
    public String name;
    public String sex;
    public String sign;
    public String avatarUrl;
    public String udbToken;
    public int ticketType;
    public int userLevel;
    public long nextLevelExp;
    public long dailyExp;
    public long userCurrentExp;
    public boolean bindPhone;
    public boolean isThirdPartyLogin;
    public NobleInfo nobleInfo;
    public boolean isLoggedIn;

    public static UserInfo getUserInfo() {
        UserInfo userInfo = new UserInfo();
        IUserInfoModule userInfoModule = ServiceCenter2.getService(IUserInfoModule.class);
        IUserInfoModel.UserBaseInfo userBaseInfo = userInfoModule.getUserBaseInfo();
        IUserInfoModel.UserLevel userLevel = userInfoModule.getUserLevel();
        // ret is set to 0 here and no path changes it.
        userInfo.ret = 0;
        // The uid is read without checking login, unlike CurrentChannelInfo, which switches to the
        // anonymous uid. isLoggedIn, set last, is the field that tells the two states apart.
        userInfo.uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        userInfo.imid = userBaseInfo.getYy();
        userInfo.name = userBaseInfo.getNickName();
        // Any gender value other than 1, including unknown ones, maps to the female string.
        if (userBaseInfo.getGender() == 1) {
            userInfo.sex = BaseApp.gContext.getString(R.string.male);
        } else {
            userInfo.sex = BaseApp.gContext.getString(R.string.female);
        }
        userInfo.sign = userBaseInfo.getSignature();
        userInfo.avatarUrl = userBaseInfo.getPortraitUrl();
        // getToken is called twice with the same port, once for the token and once for tokenType,
        // so the two fields come from separate calls.
        userInfo.udbToken = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getToken(CommonParams.getServerPort()).token;
        userInfo.ticketType = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getToken(CommonParams.getServerPort()).tokenType;
        userInfo.userLevel = userLevel.getLevel();
        userInfo.nextLevelExp = userLevel.getNextLevelExp();
        userInfo.dailyExp = userLevel.getDailyIncExp();
        userInfo.userCurrentExp = userLevel.getCurrentExp();
        userInfo.bindPhone = userInfoModule.isUserBindPhone();
        userInfo.isThirdPartyLogin = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().is3rdLogin();
        userInfo.nobleInfo = NobleInfo.getNobleInfo(ChannelInfo.getCurrentChannelInfo());
        userInfo.isLoggedIn = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();
        return userInfo;
    }
}
