/*
 * Maps an ad slot code to a fixed reporting string by exact string comparison. getFromIdBySlotCode
 * runs the predicate functions below in a fixed order, and the first one that matches picks the
 * result. Each predicate also accepts null and returns false for it. A null or unrecognised code
 * gives an empty string.
 */
package com.duowan.kiwi.ad.api

object AdSlotTypeUtils {

    /**
     * The shown code sets do not overlap, so the order of the checks does not change any result
     * today. A code added to two sets would take the label of the earlier branch. Example:
     * "2020yqkspjjqpggw" fails every check before isRewardAdType, then matches it and returns
     * "liveroom_bounty_ad".
     */
    @JvmStatic
    fun getFromIdBySlotCode(slotCode: String?): String {
        return when {
            // Null is handled first, so the later branches always receive a non-null code.
            slotCode == null -> ""
            isImmersiveAdType(slotCode) -> "video_immersion_ad"
            isHomepageBigCardAd(slotCode) -> "homepage_bigcard"
            isHomepageSmallCardAd(slotCode) -> "homepage_smallcard"
            isTopBannerAd(slotCode) -> "categorytab_topbanner"
            isRewardAdType(slotCode) -> "liveroom_bounty_ad"
            isStopLiveAd(slotCode) -> "liveroom_offbroadcast_ad"
            isLivingRoomBannerAd(slotCode) -> "liveroom_under_banner"
            isTreasureBoxAd(slotCode) -> "liveroom_incentive_treasure"
            isSmallWindmillAd(slotCode) -> "small_windmill"
            isLivingRoomFloatAd(slotCode) -> "liveroom_ball"
            else -> ""
        }
    }

    /**
     * True for exactly two codes. Adding a code here also changes what getFromIdBySlotCode returns
     * for it.
     */
    @JvmStatic
    fun isRewardAdType(slotCode: String?) = slotCode == "2019zbjsdts" ||
            slotCode == "2020yqkspjjqpggw"

    /**
     * Seven codes count as immersive. This is the first predicate checked in getFromIdBySlotCode.
     */
    @JvmStatic
    fun isImmersiveAdType(slotCode: String?) = slotCode == "2022dydtcjs"
            || slotCode == "2022htycjs"
            || slotCode == "2021drawfeed"
            || slotCode == "2022grydtcjs"
            || slotCode == "2022ssycjs"
            || slotCode == "2022zbjtjcjs"
            || slotCode == "2022ylcjs"

    /**
     * Checked last in getFromIdBySlotCode, giving "liveroom_ball".
     */
    @JvmStatic
    fun isLivingRoomFloatAd(slotCode: String?) = slotCode == "2018hyxfq"

    /**
     * 直播间出现时的轮播Banner
     */
    @JvmStatic
    fun isLivingRoomBannerAd(slotCode: String?) = slotCode == "2021zbjpxbanner"

    /**
     * 直播间下播时的广告
     */
    @JvmStatic
    fun isStopLiveAd(slotCode: String?) = slotCode == "2022hyxbsp"

    /**
     * A single code, mapped to "small_windmill".
     */
    @JvmStatic
    fun isSmallWindmillAd(slotCode: String?) = slotCode == "2022zbsdgg"

    /**
     * 首页推荐大卡广告
     */
    @JvmStatic
    fun isHomepageBigCardAd(slotCode: String?) = slotCode == "2019syxxldkp"

    /**
     * 首页推荐小卡广告
     */
    @JvmStatic
    fun isHomepageSmallCardAd(slotCode: String?) = slotCode == "2019syxxlxt" ||
            slotCode == "2020syxxlxttop" ||
            slotCode == "2021syxxlxtsp"

    /**
     * 分类头部banner
     */
    @JvmStatic
    fun isTopBannerAd(slotCode: String?) = slotCode == "2018hysy" || slotCode == "2018hyjdqs" || slotCode == "2018hylol"
            || slotCode == "2018hybanner" || slotCode == "2018hywzry" || slotCode == "2018hyyqk"

    /**
     * 宝箱打开广告
     */
    @JvmStatic
    fun isTreasureBoxAd(slotCode: String?) = slotCode == "2020bbxjlsp" || slotCode == "2020rwzxjlsp"

}
