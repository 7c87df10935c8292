/*
 * Groups integer and string constants for category, game, section and type ids, plus a two-value
 * Source enum. It extends NoProguard and declares no methods, so implementing it only brings these
 * names into scope.
 */
package com.duowan.kiwi.home;

import com.duowan.auk.NoProguard;

public interface ICategoryModel extends NoProguard {
    public enum Source {
        HOT_LIVE_INIT,
        ENTERTAINMENT_INIT
    }

    int FAVORITE_GAME_TYPE_ID = 0;

    /**
     * Shares -1 with RECOMMEND_GAME_ID, so the value alone cannot tell the two apart.
     */
    int ALL_GAME_TYPE_ID = -1;

    int RECOMMEND_GAME_ID = -1;
    int RECOMMEND_ENTERTAINMENT_ID = -2;

    int CATEGORY_TV_STATION = 6245;   //风暴传媒联盟
    int CATEGORY_TV_STATION_TEST = 200037;   // 风暴传媒联盟测试用
    int CATEGORY_S12_MATCH = 7805;  //S12全球总决赛
    int CATEGORY_GAME_LOL = 1;
    int CATEGORY_IMMERSIVE = 10000005;  //真人秀沉浸式
    /**
     * Same value as CATEGORY_IMMERSIVE, so a check against either constant matches the same id.
     */
    int CATEGORY_IMMERSIVE_TEST = 10000005;  //真人秀沉浸式测试用
    int CATEGORY_STAR_SHOW = 1663;  // 追星
    int CATEGORY_ACCOMPANY = 4079;  // 陪玩体验入口
    int PORTRAIT_AWESOME_ID = 2168;  // 颜值分类
    int HOMEPAGE_CATEGORY_GAME_ALL_ID = 20000000; //热门——全部（开播）id
    int CATEGORY_GAME_ALL_ID = 10000000; // 全部游戏id

    int CATEGORY_OTHER_MAX_LIMITED = 100; // 其他类别分类临界值

    String NullGameLabelId = "";

    int SECTION_TYPE_ENTERTAINMENT = 9;//分区列表

    int SECTION_TYPE_MATCH_RECOMMEND = 10;//相关推荐

    int TYPE_GAME = 1;
    int TYPE_ENTERTAINMENT = 2;
    int TYPE_COMMUNITY = 8;
}
