/*
 * Source-retained annotation grouping int constants for a tag's type; TagRedDotHelper compares a
 * filter tag's iType with HERO to choose its deeper child scan.
 */
package com.duowan.kiwi.ui.widget.tag;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TagType {
    /**
     * 常规类型
     */
    int NORMAL = 0;

    /**
     * 比如：英雄联盟
     */
    int HERO = 1;

    /**
     * 视频
     */
    int VIDEO = 2;

    /**
     * 大神技能
     */
    int MASTER_SKILL = 3;

    /**
     * 一起看
     */
    int WATCH_TOGETHER_VIP = 10;

    int LOL_S10 = 11;

    /**
     * 猜你喜欢
     */
    int GUESS_YOU_LIKE = 12;

    /**
     * 游戏中心首页
     */
    int GAME_CENTER = 13;

    /**
     * 游戏中心视频页
     */
    int GAME_CENTER_VIDEO = 14;
}
