package com.sydarel.bean;

/**
 * Stand-in for the sign-in SDK's shared login record (com.sydarel.bean), which no registry serves.
 * Another app of the family hands it over as JSON; only the fields the app reads are here.
 */
public class ResShareAppLoginData {
    public long uid;
    public long loginSaveTime;
    public String sourceAppID;
    public LoginData loginData;

    public long getUid() {
        return uid;
    }

    public long getLoginSaveTime() {
        return loginSaveTime;
    }

    public String getSourceAppID() {
        return sourceAppID;
    }

    public LoginData getLoginData() {
        return loginData;
    }

    public static class LoginData {
        public AppLoginData apploginData;

        public AppLoginData getApploginData() {
            return apploginData;
        }
    }

    public static class AppLoginData {
        public String cred;

        public String getCred() {
            return cred;
        }
    }
}
