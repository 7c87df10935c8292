/*
 * Flattens a ViewCard into a visitor record. Fields are read from numbered corner-mark texts, and
 * the level objects come from a typed binary payload.
 */
package com.dallevex.pitaya.my.visitor.model

import com.duowan.HUYA.AccompanyVipLevelBase
import com.duowan.HUYA.MasterLevelBase
import com.duowan.HUYA.ViewCard
import com.duowan.HUYA.ViewDataVisitorList
import com.duowan.HUYA.cornerMarkText
import com.duowan.taf.jce.JceParser

data class PitayaVisitor(
    val nickName: String,
    val avatar: String?,
    val onlineStatus: Boolean,
    val gender: String,
    val age: String?,
    val city: String?,
    val masterLevel: MasterLevelBase?,
    val userLevel: AccompanyVipLevelBase?,
    val description: String?,
    val extra: String?,
    val action: String,
    val trace: String
) {
    /**
     * Corner marks 1200 to 1206 fill the text fields. A missing nickName, gender, action or trace
     * becomes an empty string, and onlineStatus is true only when mark 1200 is exactly 在线.
     */
    constructor(viewCard: ViewCard) : this(
        viewCard.cornerMarkText(1201) ?: "",
        viewCard.sImage,
        viewCard.cornerMarkText(1200) == "在线",
        viewCard.cornerMarkText(1202) ?: "",
        viewCard.cornerMarkText(1203),
        viewCard.cornerMarkText(1204),
        viewCard.tData?.takeIf { it.iType == 14 }?.run {
            // This runs only when tData exists with iType 14. Its vData is parsed into a fresh
            // ViewDataVisitorList and the master level kept; otherwise masterLevel is null.
            JceParser.parseJce(vData, ViewDataVisitorList())?.tMasterLevel
        },
        viewCard.tData?.takeIf { it.iType == 14 }?.run {
            // The same check and parse run again here, this time keeping the VIP level; any
            // missing step leaves userLevel null.
            JceParser.parseJce(vData, ViewDataVisitorList())?.tVipLevel
        },
        viewCard.cornerMarkText(1205),
        viewCard.cornerMarkText(1206),
        viewCard.sAction ?: "",
        viewCard.sTrace ?: ""
    )
}
