/*
 * Declares the contract for authorizing third-party apps. It covers fetching an app's details,
 * requesting a login code for a user, and the plain response beans those requests produce.
 * getAuthAppInfo hands a KiwiAuthAppInfoRes to an IAuthAppCallback, and getAuthLoginCode hands a
 * KiwiAuthCodeRes to an IAuthResCallback. Each response carries an int code, a msg string and a
 * nested data bean. getAuthAppCommonData instead returns its string directly for the given uid.
 */
package com.duowan.kiwi.base.login.api;

import android.content.Context;

import java.util.List;

public interface IAuthModule {

    /**
     * 授权码申请回调
     */
    interface IAuthResCallback {
        /**
         * Receives getAuthLoginCode's result; the url and code sit in the nested bean returned by
         * authCodeRes.getData().
         */
        void onResponse(KiwiAuthCodeRes authCodeRes);
    }

    /**
     * 获取应用信息回调
     */
    public interface IAuthAppCallback {
        /**
         * Receives getAuthAppInfo's result; the app details come in its data bean, which can be
         * null because KiwiAuthAppInfoRes sets no default.
         */
        void onResponse(KiwiAuthAppInfoRes kiwiAuthAppInfoRes);
    }

    /**
     * 申请授权码的接口返回
     */
    public static class KiwiAuthCodeRes {
        public int code;
        public String msg;
        /**
         * Starts as an empty bean, but the only constructor overwrites it with its argument, so
         * data is null whenever a caller passes null.
         */
        public KiwiAuthCodeDataBean data = new KiwiAuthCodeDataBean();

        public KiwiAuthCodeRes(int code, String msg, KiwiAuthCodeDataBean data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }

        public int getCode() {
            return code;
        }

        public KiwiAuthCodeDataBean getData() {
            return data;
        }

        public String getMsg() {
            return msg;
        }
    }

    /**
     * Mutable holder for the url and code of an authorization-code reply; both fields are public
     * and can be set directly or through the setters.
     */
    public static class KiwiAuthCodeDataBean {
        public String url;
        public String code;

        /**
         * Leaves url and code null until the setters or direct field writes fill them.
         */
        public KiwiAuthCodeDataBean() {
        }

        public KiwiAuthCodeDataBean(String url, String code) {
            this.url = url;
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        public String getUrl() {
            return url;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            // Prints both fields in quotes under the label DataBean; a null field appears as the
            // text null.
            return "DataBean{"
                    + "url='" + url + '\''
                    + ", code='" + code + '\''
                    + '}';
        }
    }

    /**
     * 获取应用信息返回实体类
     */
    public static class KiwiAuthAppInfoRes {
        public int code;
        public String msg;
        /**
         * Has no default, unlike KiwiAuthCodeRes.data, so it stays null unless the constructor
         * receives a bean.
         */
        public KiwiAuthAppInfoDataBean data;

        public KiwiAuthAppInfoRes(int code, String msg, KiwiAuthAppInfoDataBean data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }

        public int getCode() {
            return code;
        }

        public KiwiAuthAppInfoDataBean getData() {
            return data;
        }

        public String getMsg() {
            return msg;
        }
    }

    /**
     * Holds the app details of a getAuthAppInfo reply as six strings, keeping appScope and
     * currentScope apart; with no no-argument constructor, every field is given at creation, null
     * allowed.
     */
    public static class KiwiAuthAppInfoDataBean {
        public String sessionId;
        public String appName;
        public String appLogo;
        public String appScope;
        public String currentScope;
        public String protocol;

        public KiwiAuthAppInfoDataBean(String sessionId, String appName, String appLogo, String appScope,
                                       String currentScope, String protocol) {
            this.sessionId = sessionId;
            this.appName = appName;
            this.appLogo = appLogo;
            this.appScope = appScope;
            this.currentScope = currentScope;
            this.protocol = protocol;
        }

        public String getAppLogo() {
            return appLogo;
        }

        public String getAppName() {
            return appName;
        }

        public String getAppScope() {
            return appScope;
        }

        public String getCurrentScope() {
            return currentScope;
        }

        public String getProtocol() {
            return protocol;
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setAppLogo(String appLogo) {
            this.appLogo = appLogo;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setAppScope(String appScope) {
            this.appScope = appScope;
        }

        public void setCurrentScope(String currentScope) {
            this.currentScope = currentScope;
        }

        public void setProtocol(String protocol) {
            this.protocol = protocol;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        @Override
        public String toString() {
            // Lists all six fields in declaration order, each quoted; null fields print as null.
            return "KiwiAuthAppInfoDataBean{"
                    + "sessionId='" + sessionId + '\''
                    + ", appName='" + appName + '\''
                    + ", appLogo='" + appLogo + '\''
                    + ", appScope='" + appScope + '\''
                    + ", currentScope='" + currentScope + '\''
                    + ", protocol='" + protocol + '\''
                    + '}';
        }
    }

    /**
     * 获取应用信息
     *
     * @param context  上下文
     * @param callback 获取应用信息回调
     */
    void getAuthAppInfo(Context context, String host, String path, String scope, IAuthAppCallback callback);

    /**
     * 申请第三方应用免登授权登录
     *
     * @param appId    第三方应用标识
     * @param userId   虎牙用户ID
     * @param loginCbk 授权码申请回调
     */
    public void getAuthLoginCode(String appId, String userId, List<String> code, IAuthResCallback loginCbk);

    /**
     * 第三方授权，上报拉起数据
     */
    String getAuthAppCommonData(long uid);
}
