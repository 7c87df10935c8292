/*
 * ORMLite entity for a saved login account, keyed by username. It stores uid, password, login
 * type, avatar, nickname, yy number and last login time. Its natural order puts the most recent
 * login first.
 */
package com.duowan.kiwi.base.login.data;

import androidx.annotation.NonNull;

import com.duowan.auk.NoProguard;
import com.brisaria.login.LoginInfo;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "user_accounts_V4.1")
public class UserAccount implements Comparable<UserAccount>, NoProguard {
    public UserAccount() {
    }

    public UserAccount(String username, String password, int loginType) {
        this.username = username;
        this.password = password;
        this.login_type = loginType;
    }

    @DatabaseField(id = true)
    public String username;

    @DatabaseField
    public long uid;

    /**
     * Declared non-null in the table, so an account saved without a password fails the insert.
     */
    @DatabaseField(canBeNull = false)
    public String password;

    /**
     * Defaults to the TYPE_YY login type when a row or object does not set it.
     */
    @DatabaseField(canBeNull = false)
    public int login_type = LoginInfo.LoginType.TYPE_YY.value;

    @DatabaseField
    public String avatarUrl;

    @DatabaseField
    public String nickName;

    @DatabaseField
    public long yy;

    @DatabaseField
    public long lastLoginTime;

    @Override
    public String toString() {
        // The password is masked as xxxx, so the stored value never appears in logs built from
        // this string.
        return "UserAccount{" +
                "username='" + username + '\'' +
                ", uid=" + uid +
                ", password='" + "xxxx" + '\'' +
                ", login_type=" + login_type +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", nickName='" + nickName + '\'' +
                ", yy=" + yy +
                ", lastLoginTime=" + lastLoginTime +
                '}';
    }

    /**
     * Sorts by newest lastLoginTime first, and accounts whose time is 0 go last. Equal times
     * compare as 0.
     */
    @Override
    public int compareTo(@NonNull UserAccount o) {
        // Example: for times 100 and 200, the call on 100 returns 1 at the last line, so 200 sorts
        // ahead of 100; two accounts with time 0 stop here with 0.
        if (lastLoginTime == o.lastLoginTime) {
            return 0;
        }

        if (lastLoginTime == 0) {
            return 1;
        }

        if (o.lastLoginTime == 0) {
            return -1;
        }
        return o.lastLoginTime > lastLoginTime ? 1 : -1;
    }
}
