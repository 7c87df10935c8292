/*
 * Holds one saved login record (uid, account, password, numeric login type, credit flag) and turns
 * it into and out of a JSON string with the keys account, uid, password, login_type and
 * lastLoginIsCredit. The nested LoginType enum ties each numeric code to a constant, and the QQ,
 * Weibo and WeChat constants also carry an app key, source type and, for WeChat, a secret. The
 * loginType field stores the numeric code, and getLoginType maps it back to a constant. Static
 * helpers map auth type numbers to action strings and login types to social platform types.
 */
package com.brisaria.login;

import com.duowan.ark.util.KLog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dallevex.mtp.utils.DecimalUtils;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.brisaria.social.login.SocialInfo;

public class LoginInfo {

    /**
     * The value of each constant is the code stored in LoginInfo.loginType; getLoginType only maps
     * codes 1 to 4 back, so codes 5, 6, 7, 9 and unknown values all come back as NO_LOGIN.
     */
    public enum LoginType {

        //@formatter:off
        /** 未登录 */
        NO_LOGIN            (-1),
        /** 种子登录 */
        TYPE_YY             (1),
        /** QQ登录 */
        TYPE_QQ             (2, "YOUR_QQ_APP_ID", "newqq"),
        /** 微博登录 */
        TYPE_WEI_BO         (3, "YOUR_WEIBO_APP_KEY", "sina"),
        /** 微信登录 */
        TYPE_WE_CHAT        (4, "YOUR_WECHAT_APP_ID", "qq", "YOUR_WECHAT_APP_SECRET"),

        TYPE_H5             (5),

        TYPE_MOBILE         (6),

        TYPE_MOBILE_QUICK   (7),

        TYPE_THIRD_AUTH     (9)
        //@formatter:on
        ;

        public int value;
        public String appKey;
        public String sourceType;
        public String secret;

        /**
         * Types built with this constructor leave appKey, sourceType and secret null.
         */
        LoginType(int loginType) {
            this.value = loginType;
        }

        LoginType(int loginType, String appKey, String sourceType) {
            this.value = loginType;
            this.appKey = appKey;
            this.sourceType = sourceType;
        }

        LoginType(int loginType, String appKey, String sourceType, String secret) {
            this.value = loginType;
            this.appKey = appKey;
            this.sourceType = sourceType;
            this.secret = secret;
        }

        /**
         * Codes 2, 3, 4 and 9 count as third-party, so isThirdType(9) is true while
         * getLoginType(9) returns NO_LOGIN.
         */
        public static boolean isThirdType(int loginType) {
            return loginType == TYPE_QQ.value
                    || loginType == TYPE_WEI_BO.value
                    || loginType == TYPE_WE_CHAT.value
                    || loginType == TYPE_THIRD_AUTH.value;
        }

        public static boolean isThirdType(LoginType loginType) {
            return loginType == TYPE_QQ
                    || loginType == TYPE_WEI_BO
                    || loginType == TYPE_WE_CHAT
                    || loginType == TYPE_THIRD_AUTH;
        }

        /**
         * Example: getLoginType(4) returns TYPE_WE_CHAT, while getLoginType(7) falls through every
         * check and keeps the initial NO_LOGIN.
         */
        public static LoginType getLoginType(int loginType) {
            LoginType result = NO_LOGIN;
            if (loginType == TYPE_YY.value) {
                result = TYPE_YY;
            } else if (loginType == TYPE_QQ.value) {
                result = TYPE_QQ;
            } else if (loginType == TYPE_WEI_BO.value) {
                result = TYPE_WEI_BO;
            } else if (loginType == TYPE_WE_CHAT.value) {
                result = TYPE_WE_CHAT;
            }

            return result;
        }
    }

    public long uid;
    public String account;
    public String password;
    //登录类型
    public int loginType;
    public boolean lastLoginIsCredit;

    /**
     * Not written by toJson or read by fromJson, so it resets to false after a round trip.
     */
    public boolean pendingFlag;

    /**
     * Set once the server has accepted this login; not persisted.
     */
    public boolean loginSucceeded;


    /**
     * This default state is exactly what isEmpty treats as empty: uid 0, empty account and
     * password, with loginType set to NO_LOGIN (-1).
     */
    public LoginInfo() {
        uid = 0;
        account = "";
        password = "";
        loginType = LoginType.NO_LOGIN.value;
        lastLoginIsCredit = false;
    }

    /**
     * loginType and lastLoginIsCredit are ignored, so a record with only a login type set still
     * counts as empty.
     */
    public boolean isEmpty() {
        return uid ==0 && StringUtils.isNullOrEmpty(password) && StringUtils.isNullOrEmpty(account);
    }


    /**
     * pendingFlag and loginSucceeded keep their default false here.
     */
    public LoginInfo(long uid, String account, String password, int loginType, boolean lastLoginIsCredit, String token) {
        this.uid = uid;
        this.account = account;
        this.password = password;
        this.loginType = loginType;
        this.lastLoginIsCredit = lastLoginIsCredit;
    }

    /**
     * Example: 2 gives "login_and_auth" and 3 gives "auth"; 1 and every other value give the empty
     * string.
     */
    public static String getAuthAction(int authType) {
        switch (authType) {
            case 1:
                return "";
            case 2:
                return "login_and_auth";
            case 3:
                return "auth";
        }
        return "";
    }

    /**
     * Only QQ, WeChat and Weibo have a platform counterpart; NO_LOGIN, YY, H5, the mobile types
     * and third-auth return null, and a null argument makes the enum switch throw.
     */
    public static SocialInfo.PlaformType toPlatformType(LoginType loginType) {
        switch (loginType) {
            case TYPE_QQ:
                return SocialInfo.PlaformType.TYPE_QQ;
            case TYPE_WE_CHAT:
                return SocialInfo.PlaformType.TYPE_WE_CHAT;
            case TYPE_WEI_BO:
                return SocialInfo.PlaformType.TYPE_WEI_BO;
            default:
                return null;
        }
    }

    /**
     * Only these five fields are written; the log line uses toString, which reports whether the
     * password is empty and not its value.
     */
    public String toJson() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("account", this.account);
        jsonObject.addProperty("uid", this.uid);
        jsonObject.addProperty("password", this.password);
        jsonObject.addProperty("login_type", this.loginType);
        jsonObject.addProperty("lastLoginIsCredit", this.lastLoginIsCredit);
        KLog.info("LoginInfo", "toJson:" + toString());
        return jsonObject.toString();
    }

    /**
     * String elements are read with getAsString(), so quotes and backslashes come back unescaped;
     * other elements are read with toString() minus quotes. A missing key makes get() return null;
     * for every key except account this throws. A non-numeric uid or login_type falls back to 0.
     */
    public static LoginInfo fromJson(String json) {
        LoginInfo info = new LoginInfo();
        JsonObject jsonObject = JsonUtils.parseJson(json, JsonObject.class);
        // account alone tolerates a missing key: String.valueOf(null) yields the literal text
        // "null", which becomes the account.
        JsonElement accountElement = jsonObject.get("account");
        info.account = accountElement != null && accountElement.isJsonPrimitive()
                ? accountElement.getAsString() : String.valueOf(accountElement).replace("\"", "");
        // toString on a JSON string primitive keeps its quote marks, so a uid stored as the string
        // "42" reaches the parser with the quotes still around the digits.
        info.uid = DecimalUtils.safelyParseLong(jsonObject.get("uid").toString(), 0);
        JsonElement passwordElement = jsonObject.get("password");
        info.password = passwordElement.isJsonPrimitive()
                ? passwordElement.getAsString() : passwordElement.toString().replace("\"", "");
        info.loginType = DecimalUtils.safelyParseInt(jsonObject.get("login_type").toString(), 0);
        // parseBoolean is true only for the text true in any case; a JSON string "true" arrives as
        // the quoted text and yields false, as does a JSON null.
        info.lastLoginIsCredit = Boolean.parseBoolean(jsonObject.get("lastLoginIsCredit").toString());
        KLog.info("LoginInfo", "formJson:" + info.toString());
        return info;
    }

    /**
     * The password is reduced to a boolean so logs from toJson and fromJson do not print it.
     */
    @Override
    public String toString() {
        return "LoginInfo{" + "account='" + account + '\'' + ", uid=" + uid +
                ", password_is_empty ='" + StringUtils.isNullOrEmpty(password) + '\'' +
                ", login_type=" + loginType + '}';
    }
}
