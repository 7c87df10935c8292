/*
 * Holds the display fields of one danmaku entry as public fields, with setters that each assign
 * one field and return the same instance so calls can be chained.
 */
package com.dallevex.ciku.danmaku.model;

public class DanmakuData {

    public String avatar;
    public String nickname;
    public String content;
    public int level;
    public int badgeIcon;
    public int backgroundResource;
    /**
     * Opaque payload of any type; nothing here reads it.
     */
    public Object tag;

    /**
     * Fields never set stay at their defaults: 0 for ints, null for references.
     */
    public DanmakuData avatar(String avatar) {
        this.avatar = avatar;
        return this;
    }

    public DanmakuData nickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public DanmakuData content(String content) {
        this.content = content;
        return this;
    }

    public DanmakuData level(int level) {
        this.level = level;
        return this;
    }

    public DanmakuData badgeIcon(int badgeIcon) {
        this.badgeIcon = badgeIcon;
        return this;
    }

    public DanmakuData backgroundResource(int backgroundResource) {
        this.backgroundResource = backgroundResource;
        return this;
    }


    public DanmakuData tag(Object tag) {
        this.tag = tag;
        return this;
    }
}
