/*
 * Builds the ordered layer URLs of a badge by filling placeholder templates with fans flag, level
 * and identity values. Three templates sit in shared companion fields and the icon template comes
 * from customBadgeIconBase, so those fields must be assigned before getUrlList or getUrlList1 can
 * yield their layers. Each builder puts 8 in place of <ua>, and useDynamicBadge chooses between 2
 * and 1 for the floor and icon layers. Both list methods drop empty results, so a missing template
 * or icon removes that layer.
 */
package com.duowan.kiwi.badge.bean

import com.duowan.HUYA.CustomBadgeDynamicExternal
import com.duowan.HUYA.CustomBadgeIconBase
import com.duowan.HUYA.CustomBadgeLevelControl
import com.duowan.kiwi.badge.view.utils.SuperFansUtil
import com.dallevex.mtp.utils.FP

data class BadgeEntity(
        private val badgeId: Long,
        private val customBadgeIconBase: CustomBadgeIconBase?
) {

    val urlType: BadgeUrlType
        get() {
            return BadgeUrlType.StaticImageUrl
        }

    val url: String
        get() = ""

    private fun getDiBanUrl(iSFFlag:Int,
                                fansLevel: Int, dynamicExternal: CustomBadgeDynamicExternal?): String {
        // Example: fansLevel 5 with a super-fans flag and a passing tFloorControl gives <level> 5,
        // <status> 2 and <sfmark> 1, while a null dynamicExternal leaves <floorExter> empty.
        return  floorAstrict.replace("<ua>", 8.toString())
                .replace("<level>", fansLevel.toString())
                .replace("<status>",
                        if (useDynamicBadge(iSFFlag, fansLevel, customBadgeIconBase?.tFloorControl)) {
                            2
                        } else {
                            1
                        }.toString())
                .replace("<sfmark>", if (SuperFansUtil.isSuperFansFlag(iSFFlag)) {
                    1
                } else {
                    0
                }.toString())
                .replace("<floorExter>", dynamicExternal?.sFloorExter ?: "")
    }

    private fun getIconUrl(iSFFlag:Int, fansLevel: Int): String {
        // A null icon base or sIcon gives an empty string, which the list methods drop; <type> is
        // judged with tControl, not the floor control.
        return (customBadgeIconBase?.sIcon ?: "")
            .replace("<ua>", 8.toString())
            .replace("<type>",
                if (useDynamicBadge(iSFFlag, fansLevel, customBadgeIconBase?.tControl)) {
                    2
                } else {
                    1
                }.toString())
    }

    private fun getLevelUrl(fansLevel: Int): String {
        return levelUrl.replace("<ua>", 8.toString())
                .replace("<level>",
                        fansLevel.toString())
    }

    private fun getVFlagUrl(identity:Int):String {
        // Identity 0 returns empty, so no identity layer is added.
        return if (identity == 0) {
            ""
        } else {
            sFUrl.replace("<ua>", 8.toString())
                    .replace("<sfflag>", identity.toString())
        }
    }

    fun getUrlList(iSFFlag :Int, iSFVariety :Int, fansLevel: Int, dynamicExternal: CustomBadgeDynamicExternal?):List<String>{
        // Order is floor, icon, level, identity; empty entries are filtered out, so the result
        // holds zero to four URLs.
        return mutableListOf(
                getDiBanUrl(iSFFlag, fansLevel, dynamicExternal),
                getIconUrl(iSFFlag, fansLevel),
                getLevelUrl(fansLevel),
                getVFlagUrl(SuperFansUtil.getBadgeStyle(iSFFlag, iSFVariety))
        ).let { list ->
            mutableListOf<String>().apply {
                list.forEach { url ->
                    if (!FP.empty(url)) {
                        add(url)
                    }
                }
            }
        }
    }

    /**
     * Differs from getUrlList only in taking the identity from dynamicExternal instead of the flag
     * and variety.
     */
    fun getUrlList1(iSFFlag :Int, fansLevel: Int, dynamicExternal: CustomBadgeDynamicExternal?): List<String> {
        return mutableListOf(
                getDiBanUrl(iSFFlag, fansLevel, dynamicExternal),
                getIconUrl(iSFFlag, fansLevel),
                getLevelUrl(fansLevel),
                getVFlagUrl(SuperFansUtil.getFansIdentity(dynamicExternal))
        ).let { list ->
            mutableListOf<String>().apply {
                list.forEach { url ->
                    if (!FP.empty(url)) {
                        add(url)
                    }
                }
            }
        }
    }


    // The badge is dynamic once the fans level reaches the effect level configured for the fans type (effect level must be at least 1).
    private fun useDynamicBadge(iSFFlag: Int, fansLevel: Int, levelControl: CustomBadgeLevelControl?): Boolean {
        if (null == levelControl) {
            return false
        }
        // Branch order matters: a flag passing isVarietyTwo uses iYearSFEffectLevel even if it is
        // also a super-fans flag. Example: effect level 3 with fansLevel 5 is dynamic; with
        // fansLevel 2 it is not.
        if (SuperFansUtil.isVarietyTwo(iSFFlag)) {
            if (!(1 <= levelControl.iYearSFEffectLevel && levelControl.iYearSFEffectLevel <= fansLevel)) {
                return false
            }
        } else if (SuperFansUtil.isSuperFansFlag(iSFFlag)) {
            if (!(1 <= levelControl.iSFEffectLevel && levelControl.iSFEffectLevel <= fansLevel)) {
                return false
            }
        } else if (!(1 <= levelControl.iEffectLevel && levelControl.iEffectLevel <= fansLevel)) {
            return false
        }
        return true
    }

    companion object {

        /**
         * These three templates are shared by every instance and are empty by default, so the
         * floor, level and identity URLs stay empty until they are assigned.
         */
        var floorAstrict = ""

        var levelUrl = ""

        var sFUrl = ""
    }
}
