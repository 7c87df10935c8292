package com.sydarel.msg.response;

/**
 * Stand-in for the sign-in SDK's auth-info answer (com.sydarel.msg.response), which no registry
 * serves: data holds the package names, joined by '&', of the apps to ask for a login.
 */
public class MsgAuthInfoRes {
    public String data;

    public String getData() {
        return data;
    }
}
