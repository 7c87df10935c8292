package com.sydarel.msg.response;

import java.util.List;

/**
 * Stand-in for the sign-in SDK's user-info answer (com.sydarel.msg.response), which no registry
 * serves. Only the fields the app reads are here.
 */
public class MsgInnerAuthUserInfoRes {
    public List<UserInfo> data;

    public List<UserInfo> getData() {
        return data;
    }

    public static class UserInfo {
        public int code;
        public long uid;
        public String avatar;
        public String nickName;
        public String icon;

        public int getCode() {
            return code;
        }

        public long getUid() {
            return uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public String getIcon() {
            return icon;
        }
    }
}
