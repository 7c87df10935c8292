/*
 * Declares rank-screen settings as static observable properties, each built with a default value
 * and a name string that matches its field. String settings hold tab and list titles or URL text,
 * and boolean settings turn features on or off. Callers read the current value with get();
 * FansRankingAdapter, for example, reads showIntimateValue on every row bind to show or hide
 * scores. Because the fields are static, all readers share one instance per setting.
 */
package com.dallevex.giftlist;

import com.duowan.auk.asignal.BooleanProperty;
import com.duowan.auk.asignal.StringProperty;

public class GiftRankProperties {
    public interface Route {
    }

    /**
     * 关系榜标题
     */
    public static final StringProperty rankTabTitle = new StringProperty("关系", "rankTabTitle");

    /**
     * 贡献榜标题
     */
    public static final StringProperty weekRankTitle = new StringProperty("亲密", "weekRankTitle");
    /**
     * Fans and super-fans tab titles; like the other titles, both default to short Chinese labels.
     */
    public static final StringProperty fansTitle = new StringProperty("粉丝", "fansTitle");
    public static final StringProperty superFansTitle = new StringProperty("超粉", "superFansTitle");

    /**
     * 是否显示new图标
     */
    public static final BooleanProperty weekRankNew = new BooleanProperty(true, "weekRankNew");

    /**
     * 贡献榜提示链接
     */
    public static final StringProperty weekRankTipsUrl = new StringProperty("https://events.example/23087/mobile/index.html?iChannel=1", "weekRankTipsUrl");

    /**
     * Default label for the heat tab, built the same way as the other titles.
     */
    public static final StringProperty hourRankTitle = new StringProperty("热度", "hourRankTitle");

    /**
     * 关系榜-甜蜜榜标题
     */
    public static final StringProperty loveRankTitle = new StringProperty("甜蜜", "loveRankTitle");

    /**
     * 关系榜-欢乐榜标题
     */
    public static final StringProperty hateRankTitle = new StringProperty("欢乐", "hateRankTitle");

    /**
     * 关系榜-亲密值是否显示
     */
    public static final BooleanProperty showIntimateValue = new BooleanProperty(true, "showIntimateValue");

    /**
     * rn-榜单集合
     */
    public static final StringProperty rnRankListUrl = new StringProperty("?hyaction=newrn&rnmodule=live-RankListCollection&rnentry=RankListCollection&backGroundColor=%2300000000&rnbusi=live-BaseSDK", "rnRankListUrl");
}
