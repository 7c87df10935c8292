package com.dallevex.component.user.api.data;

/**
 * User profile data; Gender's order matters, callers hand its ordinal on (0 is female).
 * In the rank lists a UserInfo is one row: uid -1 marks the tips row, extra carries the row's
 * own data (score, vip bar item or week rank extra).
 */
public class UserInfo {
    public enum Gender {
        Female,
        Male
    }

    public long uid;
    public String portrait;
    public String nickname;
    public int nobleLevel;
    public int userLevel;
    public Object extra;

    public UserInfo() {
    }

    public UserInfo(long uid, String portrait, String nickname) {
        this.uid = uid;
        this.portrait = portrait;
        this.nickname = nickname;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }
}
