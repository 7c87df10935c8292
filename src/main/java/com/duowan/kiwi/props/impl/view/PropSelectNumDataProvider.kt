/*
 * Builds the send-count choices for a prop and a description for each count. get reads the prop's
 * send numbers from the props component, with "1" as the fallback count, and calls getDes for each
 * count. getDes compares the count against the prop's world-banner and ambilight thresholds.
 */
package com.duowan.kiwi.props.impl.view

import android.text.TextUtils

import com.duowan.HUYA.SpecialInfo
import com.duowan.HUYA.SpecialInfoV2
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.props.api.component.IPropsComponent
import com.dallevex.mtp.utils.FP

import app.core.ParseUtil2
import app.core.ServiceCenter2

object PropSelectNumDataProvider {

    fun get(itemType: Int): List<PropNumSelect> {
        val sendNumbers = ServiceCenter2.getService(IPropsComponent::class.java)
            .propsModule.getProp(itemType)?.mSendNumber
        val selNums = (!FP.empty(sendNumbers)).so(sendNumbers) ?: arrayListOf("1")
        // Counts appear in reverse of the prop's order; for example [1, 10, 99] becomes [99, 10,
        // 1].
        return selNums.reversed().map {
            PropNumSelect(it, getDes(itemType, it), pid = itemType)
        }
    }

    fun getDes(itemType: Int, num: String): String {
        val ss = ServiceCenter2.getService(IPropsComponent::class.java).propsModule.getProp(itemType)?.specialInfo
        val ssV2 = ServiceCenter2.getService(IPropsComponent::class.java).propsModule.getProp(itemType)?.mSpecialInfoV2
        val cnt = if (TextUtils.isDigitsOnly(num)) ParseUtil2.parseInt(num, 0) else 0

        if (ss == null && ssV2 == null) {
            return ""
        }

        // Each threshold is read from SpecialInfo when present, otherwise from SpecialInfoV2, and
        // is 0 if neither has it.
        val worldLimit = if (ss != null) {
            ss.iWorldBannerNum
        } else {
            ssV2?.iWorldBannerNum ?: 0
        }

        val ambiLimit = if (ss != null) {
            ss.iAmbilightNum
        } else {
            ssV2?.iAmbilightNum ?: 0
        }

        val showType = if (ss != null) {
            ss.bigGift()
        } else if (ssV2 != null) {
            ssV2.bigGift()
        } else {
            false
        }

        // A limit of 0 never matches because the range starts at 1, and the world-banner check
        // comes first. Example: worldLimit 99, ambiLimit 10 and count 10 take the ambilight
        // branch.
        return if ((worldLimit in 1..cnt)) {
            BaseApp.gContext.resources.getString(2131826749)
        } else if ((ambiLimit in 1..cnt)) {
            showType.so(BaseApp.gContext.resources.getString(2131821077))
                ?: BaseApp.gContext.resources.getString(2131821489)
        } else {
            ""
        }
    }
}

/**
 * A show type of 3 marks a big gift, which selects the first ambilight description.
 */
fun SpecialInfo.bigGift(): Boolean = iShowType == 3

fun SpecialInfoV2.bigGift(): Boolean = iShowType == 3
