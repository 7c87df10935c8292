package com.dallevex.live.hyext.data;

import com.duowan.auk.NoProguard;

/**
 * 以下数据随访问接口动态拉取
 * user_avatar_url    当前用户头像
 * user_nick          当前用户昵称
 * 数据内容不包含uid
 */

public class ExtUserInfoData implements NoProguard {

    /**
     * Filled with each request; the data carries no uid.
     */
    public String userAvatarUrl;

    public String userNick;

}
