/*
 * Builds the table of old route paths and their new paths. The keys are bare paths with no query,
 * the form that a lookup by url-without-query matches. Each create call builds a new map, so
 * separate callers never share one table.
 */
package com.duowan.kiwi.router.redirect.biz

class PitayaRedirectFactory {

    fun create(): Map<String, String> {
        return mutableMapOf<String, String>().also {
            it["search/searchHome"] = "pitayasearch/searchHome"
            it["settings/license"] = "mypitaya/license"
            it["im/iMInteract"] = "imbiz/imPitayaInteract"
            it["accompanyKiwi/voucher_list"] = "accompanyPitaya/voucher_list"
            it["settings/setting"] = "pitayasettings/setting"
            // Several old paths may point to the same kind of target. This one sends a
            // comment-detail path to a generic fragment route.
            it["moment/commentDetailList"] = "ui/singleFragmentX"
            it["accompany/boss_refund"] = "accompanyPitaya/boss_refund"
            it["accompany/orderDetail"] = "accompanyPitaya/orderDetailPitaya"
            it["accompany/orderPay"] = "accompanyPitaya/orderPay"
            it["accompany/skill_detail"] = "accompanyPitaya/skill_detail"
            it["pay/pay"] = "pitayapay/pay"
            it["subscribe/myFansNew"] = "mypitaya/pitayaFans"
            it["moment/publisher"] = "pitayamoment/publisher"
            it["listplayer/topic_detail"] = "moment/topic_detail"
            it["video/complex_moment"] = "pitayamoment/complex"
            it["accompany/skill_list"] = "accompanyPitaya/skill_list"
            it["userinfo/userInfo"] = "userinfo/p_userInfo"
            it["subscribe/mySubscribe"] = "mypitaya/pitayaSubscribe"

            // This entry runs the other way, from an accompanyPitaya path back to an accompany
            // path.
            it["accompanyPitaya/skill_licence_legacy_dialog"] = "accompany/skill_licence_legacy_dialog"
        }
    }
}
