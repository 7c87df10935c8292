/*
 * Collects the user's identity, profile, login token and noble status into one JsStruct for the
 * JavaScript side. getUserInfo reads the login properties, the channel info cache and LoginApi
 * each time it runs, so every call returns a fresh snapshot and holds no state between calls. ret
 * is set to 0 on every call.
 */
package com.dallevex.live.rn.modules;

import com.duowan.ark.ArkValue;
import com.dallevex.component.login.LoginProperties;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.login.api.TokenInfo;
import com.dallevex.live.rn.data.JsStruct;

import app.core.ChannelInfoCache;

public class UserInfo extends JsStruct {
    //返回码
    public int ret;
    //uid
    public long uid;
    //YY号
    public long imid;
    //昵称
    public String name;
    //性别
    public String sex;
    //签名
    public String sign;
    //头像
    public String avatarUrl;
    //udb token
    public String udbToken;
    //token 类型
    public int ticketType;
    //用户等级
    public int userLevel;
    //距离下一等级经验值
    public long nextLevelExp;
    //当前用户经验
    public long userCurrentExp;
    //今日经验值
    public long dailyExp;
    //绑定手机
    public boolean bindPhone;
    //第三方登录
    public boolean isThirdPartyLogin;
    //是否登录
    public boolean isLoggedIn;

    public NobleInfo nobleInfo;

    public static UserInfo getUserInfo() {
        UserInfo userInfo = new UserInfo();
        userInfo.ret = 0;
        userInfo.uid = LoginProperties.uid.get();
        userInfo.imid = LoginProperties.yy.get();
        userInfo.name = ChannelInfoCache.nickName.get();
        com.dallevex.component.user.api.data.UserInfo.Gender sex = ChannelInfoCache.gender.get();
        // sex stays null when no gender is cached. Ordinal 0 selects one string resource and every
        // other ordinal selects the other.
        if (sex != null) {
            if (sex.ordinal() == 0) {
                userInfo.sex = ArkValue.gContext.getString(2131823615);
            } else {
                userInfo.sex = ArkValue.gContext.getString(2131823614);
            }
        }
        userInfo.sign = ChannelInfoCache.signature.get();
        userInfo.avatarUrl = ChannelInfoCache.avatarUrl.get();
        // Both udbToken and ticketType are read from the same default token object, so they always
        // describe one token.
        TokenInfo token = LoginApi.getDefaultToken();
        userInfo.udbToken = token.getToken();
        userInfo.ticketType = token.getTokenType();
        userInfo.userLevel = ChannelInfoCache.userLevel.get();
        userInfo.bindPhone = LoginProperties.uidPhoneBind.get();
        userInfo.isThirdPartyLogin = LoginApi.is3rdLogined();
        userInfo.isLoggedIn = LoginApi.isLogined();
        // Noble data is built by NobleInfo.getNobleInfo and nested as an object instead of being
        // flattened into these fields.
        userInfo.nobleInfo = NobleInfo.getNobleInfo();
        return userInfo;
    }
}
