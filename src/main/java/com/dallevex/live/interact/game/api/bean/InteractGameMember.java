/*
 * Holds one game participant's id, name, avatar, role, link state and client string. Both
 * constructors split ua on "&" into platform and version, and each stays empty when its part is
 * missing.
 */
package com.dallevex.live.interact.game.api.bean;

import androidx.annotation.NonNull;

import com.duowan.auk.NoProguard;
import com.dallevex.live.interact.game.api.bean.GameInfoConstant.GameMemberRole;

import app.core.SafeArrays;

/**
 * 互动游戏成员信息
 */
public class InteractGameMember implements NoProguard {
    public final long uid;
    public final String name;
    public int memberRole = GameMemberRole.Member;
    public final String avatarUrl;
    public int mLinkState;
    public String ua;
    public String platform = "";
    public String version = "";

    public InteractGameMember(long id, @NonNull String name, int memberRole, @NonNull String avatarUrl, int linkState, String ua) {
        this.uid = id;
        this.name = name;
        this.memberRole = memberRole;
        this.avatarUrl = avatarUrl;
        this.mLinkState = linkState;
        this.ua = ua;

        // ua 形如 "平台&版本"
        String[] split = ua.split("&");
        // Example: "android&9.1" gives platform "android" and version "9.1", "web" leaves version
        // empty, and "&" splits to no parts. ua must be non-null, because split is called on it.
        if (split.length >= 1) {
            platform = SafeArrays.getString(split, 0, "");
        }
        if (split.length >= 2) {
            version = SafeArrays.getString(split, 1, "");
        }
    }

    /**
     * Parses ua the same way; memberRole keeps its initializer value, Member.
     */
    public InteractGameMember(long id, @NonNull String name, @NonNull String avatarUrl, int linkState, String ua) {
        this.uid = id;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.mLinkState = linkState;
        this.ua = ua;

        String[] split = ua.split("&");
        if (split.length >= 1) {
            platform = SafeArrays.getString(split, 0, "");
        }
        if (split.length >= 2) {
            version = SafeArrays.getString(split, 1, "");
        }
    }

}
