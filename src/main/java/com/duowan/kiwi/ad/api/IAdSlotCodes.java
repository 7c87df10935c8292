/*
 * Collects ad slot codes as string constants on one interface. Any class can read them as
 * IAdSlotCodes.NAME or inherit them by implementing the interface. Each value is an opaque code
 * string and is used exactly as written.
 */
package com.duowan.kiwi.ad.api;

/**
 * Interface fields are implicitly public static final, and string literals are compile-time
 * constants, so javac copies each value into the classes that use it; changing one here reaches
 * them only after they are recompiled. All values in this interface differ from each other, but
 * the commercial element code is the same string as IHyAdModule.SlotId.COMMERCIAL_AD_SLOT_CODE, so
 * changing one without the other makes them differ.
 */
public interface IAdSlotCodes {
    /**
     * 直播间悬浮广告位
     */
    String LIVING_ROOM_FLOAT_AD_SLOT_CODE = "2018hyxfq";

    /**
     * 停播广告位
     */
    String STOP_LIVE_AD_SLOT_CODE = "2022hyxbsp";

    /**
     * 推荐直播悬浮广告位
     */
    String RECOMMEND_LIVE_FLOAT_AD_SLOT_CODE = "2023hyzbtjxfq";

    /**
     * 直播间插件广告位
     */
    String COMMERCIAL_PLUGIN_AD_SLOT_CODE = "2021zbjsdcj";

    /**
     * 直播间商业元素广告位
     */
    String COMMERCIAL_ELEMENT_AD_SLOT_CODE = "2022zbsdgg";

    /**
     * 首页顶部轮播广告位
     */
    String HOMEPAGE_TOP_BANNER_AD = "2018hysy";

    /**
     * 首页大卡片广告位
     */
    String HOMEPAGE_BIG_CARD_AD = "2019syxxldkp";

    /**
     * 首页小卡片普通广告位
     */
    String HOMEPAGE_SMALL_CARD_AD_NORMAL = "2019syxxlxt";

    /**
     * 首页小卡片第一位广告位
     */
    String HOMEPAGE_SMALL_CARD_AD_FIRST = "2021syxxlxtsp";

    /**
     * 首页小卡片第二位广告位
     */
    String HOMEPAGE_SMALL_CARD_AD_SECOND = "2020syxxlxttop";

    /**
     * 直播间横幅广告位
     */
    String LIVING_ROOM_BANNER_AD = "2021zbjpxbanner";

    /**
     * 英雄联盟页顶部轮播广告位
     */
    String LOL_TOP_BANNER_AD = "2018hylol";

    /**
     * 绝地求生页顶部轮播广告位
     */
    String JDQS_TOP_BANNER_AD = "2018hyjdqs";

    /**
     * 王者荣耀顶部轮播广告位
     */
    String WZRY_TOP_BANNER_AD = "2018hywzry";

    /**
     * 一起看顶部轮播广告位
     */
    String TOGETHER_TOP_BANNER_AD = "2018hyyqk";

    /**
     * 其它游戏顶部轮播广告位
     */
    String OTHER_TOP_BANNER_AD = "2018hybanner";

    /**
     * 直播间一起看广告位
     */
    String LVIING_ROOM_TOGETHER_WATCH_AD = "2020yqkspjjqpggw";

    /**
     * 宝箱激励式广告
     */
    String TREASURE_BOX_VIDEO_AD = "2020bbxjlsp";

    /**
     * 任务中心激励式广告
     */
    String RWZX_VIDEO_AD = "2020rwzxjlsp";

    /**
     * 场景广告
     */
    String SCENE_AD = "2022hydmgg";

    /**
     * 搜索沉浸式流广告
     */
    String SEARCH_IMMERSE_AD = "2022ssycjs";

    /**
     * 订阅沉浸式流广告
     */
    String DINGYUE_IMMERSE_AD = "2022dydtcjs";

    /**
     * 话题沉浸式流广告
     */
    String HUATI_IMMERSE_AD = "2022htycjs";

    /**
     * 直播间沉浸式流广告
     */
    String LIVING_ROOM_IMMERSE_AD = "2022zbjtjcjs";

    /**
     * 沉浸式流广告
     */
    String HUCHE_IMMERSE_AD = "2021drawfeed";

    /**
     * 游聊沉浸式流广告
     */
    String YOULIAO_IMMERSE_AD = "2022ylcjs";

    /**
     * 直播间激励式广告
     */
    String LIVING_ROOM_REWARD_AD = "2019zbjsdts";

    /**
     * 个人主页沉浸式信息流广告
     */
    String PERSONAL_IMMERSE_AD = "2022grydtcjs";
}
