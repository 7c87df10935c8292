package com.sydarel.msg.response;

/**
 * Stand-in for the sign-in SDK's third-party app info answer (com.sydarel.msg.response), which no
 * registry serves. Only the fields the app reads are here.
 */
public class MsgAuthAppInfoRes {
    public int code;
    public String msg;
    public Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        public String sessionId;
        public String appName;
        public String appLogo;
        public String appScope;
        public String currentScope;
        public String protocol;

        public String getSessionId() {
            return sessionId;
        }

        public String getAppName() {
            return appName;
        }

        public String getAppLogo() {
            return appLogo;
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
    }
}
