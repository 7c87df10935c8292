package com.sydarel.msg.response;

/**
 * Stand-in for the sign-in SDK's auth-code answer (com.sydarel.msg.response), which no registry
 * serves. Only the fields the app reads are here.
 */
public class MsgAuthLoginCodeRes {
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
        public String url;
        public String code;

        public String getUrl() {
            return url;
        }

        public String getCode() {
            return code;
        }
    }
}
