/*
 * Maps a server auditor role record to a live-room role by comparing its iRole with each
 * constant's newValueType. It falls back to NormalUser for a null record or an unmatched value.
 */
package com.duowan.kiwi.base.barrage.report;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.AuditorRoleInfo;

public enum UserLiveRole {

    SuperManager("超管", 1, 1),
    NormalManager("房管", 2, 2),
    NetPolice("网警", 3, 3),
    ZhiXu("秩序", 4, 4),
    GuildlManager("公会房管", 5, 5),
    NormalUser("普通用户", 6, 6);

    public int roleLevel;
    public boolean manager;
    public boolean isMuted = false;
    public String desc;
    public int newValueType;

    UserLiveRole(String desc, int roleLevel, int newValueType) {
        this.desc = desc;
        this.roleLevel = roleLevel;
        // Levels 1 to 5 count as manager, so every constant except NormalUser (level 6) has
        // manager set to true.
        this.manager = roleLevel <= 5;
        this.newValueType = newValueType;
    }

    @NonNull
    public static UserLiveRole parse(@Nullable AuditorRoleInfo roleInfo) {
        UserLiveRole result = NormalUser;
        if (null == roleInfo) {
            return result;
        }

        for (UserLiveRole role : UserLiveRole.values()) {
            if (roleInfo.iRole == role.newValueType) {
                return role;
            }
        }
        return result;
    }

    public String getDesc() {
        return this.desc;
    }

    public int getNewValueType() {
        return this.newValueType;
    }

    public int getRoleLevel() {
        return this.roleLevel;
    }

    public boolean isManager() {
        return manager;
    }

    public boolean isMuted() {
        return isMuted;
    }

    /**
     * Enum constants are single shared instances, so this muted flag changes for every holder of
     * that role, not for one user.
     */
    public void setMuted(boolean isMuted) {
        this.isMuted = isMuted;
    }
}
