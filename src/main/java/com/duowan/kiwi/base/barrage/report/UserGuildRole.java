/*
 * Maps integer guild role codes to roles, each with a display description and a manager flag.
 * parse scans the constants in order and returns None for any unknown code.
 */
package com.duowan.kiwi.base.barrage.report;

public enum UserGuildRole {
    None(0, "非公会成员", false),
    Manager(3, "公会管理员", true),
    VicePresident(2, "公会副主席", true),
    President(1, "公会主席", true);


    public int value;
    public boolean manager;
    public String desc;

    UserGuildRole(int value, String desc, boolean isManager) {
        this.value = value;
        this.desc = desc;
        this.manager = isManager;
    }

    /**
     * Codes are not in declaration order, so parse(2) gives VicePresident and parse(7) gives None.
     */
    public static UserGuildRole parse(int value) {
        UserGuildRole result = None;
        for (UserGuildRole role : UserGuildRole.values()) {
            if (value == role.value) {
                return role;
            }
        }

        return result;
    }

    public String getDesc() {
        return this.desc;
    }

    public boolean isManager() {
        return manager;
    }
}
