/*
 * Finds a user card inside a VipEnterBanner message: the first CommEnterBanner whose iBannerUri is
 * 1003 has its vData decoded into an EnterBannerUserCard, and that card's vItem list can then be
 * searched by iType. hasSuperFansEnter runs both lookups in that order, and null input, null lists
 * or no match give null or false.
 */
package com.dallevex.live.noble

import com.duowan.HUYA.CommEnterBanner
import com.duowan.HUYA.EnterBannerUserCard
import com.duowan.HUYA.EnterBannerUserCardItem
import com.duowan.HUYA.VipEnterBanner
import com.duowan.taf.jce.JceParser

class NobleHelper {
    companion object {
        @JvmStatic
        fun getEnterBannerCard(
            cardType: Int,
            cardList: EnterBannerUserCard?
        ): EnterBannerUserCardItem? {
            if (cardList != null && cardList.vItem != null) {
                // The first item whose iType matches wins, and later duplicates are never reached.
                for (item in cardList.vItem!!) {
                    if (item.iType == cardType) {
                        return item
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun getEnterUserCard(msg: VipEnterBanner?): EnterBannerUserCard? {
            if (msg != null && msg.vCommEnterBanner != null) {
                for (banner: CommEnterBanner in msg.vCommEnterBanner!!) {
                    if (banner.iBannerUri == 1003) {
                        return JceParser.parseJce(banner.vData, EnterBannerUserCard())
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun hasSuperFansEnter(msg: VipEnterBanner?): Boolean {
            val card = getEnterUserCard(msg)
            return getEnterBannerCard(11, card) != null
        }
    }

}
