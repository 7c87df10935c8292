/*
 * Builds award item views from either live-box awards or task prizes and lays them out in up to
 * three rows of three. addAwardsView clears the three containers and picks the live-box list
 * whenever it is non-null. It maps each entry to an icon URL and a label through the caller's
 * getItemView factory, then spreads the views over the rows by count and drops any beyond nine.
 * Labels shorten counts of ten thousand or more with a w suffix.
 */
package com.duowan.kiwi.treasurebox.impl.util

import android.view.View
import android.view.ViewGroup
import com.duowan.HUYA.LiveBoxAward
import com.duowan.HUYA.UserLevelTaskPrize
import app.core.ListUtils
import java.text.DecimalFormat

class TreasureBoxAwardDialogHelper {

    companion object {
        @JvmField
        val decimalFormat = DecimalFormat("0.00")

        /**
         * A null prize counts as zero.
         */
        private fun getAwardCnt(award: UserLevelTaskPrize?): Long {
            award ?: return 0
            return award.lPrizeNum
        }

        private fun getAwardCntText(award: UserLevelTaskPrize?): String {
            val awardCnt = getAwardCnt(award)
            // Prize type 2 is shown as a currency amount in hundredths with no name prefix, so
            // 1234 becomes ¥12.34.
            return if (award?.iPrizeType == 2) {
                "¥${decimalFormat.format(awardCnt * 0.01)}"
            } else {
                // Other types show name x count, and at 10000 or more the count is scaled: 30000
                // gives 3w, while 25000 gives 2.5w through the one-decimal format.
                val amount = if (awardCnt >= 10000L) {
                    if (awardCnt % 10000L == 0L) {
                        "${(awardCnt / 10000)}w"
                    } else {
                        val ans = awardCnt / 10000f
                        "${String.format("%.1f", ans)}w"
                    }
                } else {
                    awardCnt.toString()
                }
                "${getAwardName(award)}x$amount"
            }
        }

        private fun getAwardIconUrl(award: UserLevelTaskPrize?): String {
            return award?.sPrizeIcon ?: ""
        }

        private fun getAwardName(award: UserLevelTaskPrize?): String {
            return award?.sPrizeName ?: ""
        }

        /**
         * Same shortening as the task label, but for Int counts of live-box awards; name Gift with
         * count 120000 gives Giftx12w.
         */
        private fun getBoxAwardText(name: String, count: Int): String {
            val amount = if (count >= 10000) {
                if (count % 10000 == 0) {
                    "${count / 10000}w"
                } else {
                    val ans = count / 10000f
                    "${String.format("%.1f", ans)}w"
                }
            } else {
                count.toString()
            }
            return "${name}x$amount"
        }

        private fun parseAwardList(awardLiveBoxList: List<LiveBoxAward>?, getView: (url: String, text: String) -> View): List<View> {
            return ArrayList<View>().apply {
                awardLiveBoxList?.forEach {
                    // A null icon or name becomes an empty string, so the factory always receives
                    // non-null arguments.
                    add(getView(it.sIcon ?: "", getBoxAwardText(it.sName ?: "", it.iCount)))
                }
            }
        }

        private fun parseTaskAwardList(awardList: List<UserLevelTaskPrize>?, getView: (url: String, text: String) -> View): List<View> {
            return ArrayList<View>().apply {
                awardList?.forEach {
                    add(getView(getAwardIconUrl(it), getAwardCntText(it)))
                }
            }
        }

        @JvmStatic
        fun addAwardsView(
            getItemView: (url: String, text: String) -> View,
            awardLiveBoxList: List<LiveBoxAward>?,
            awardList: List<UserLevelTaskPrize>?,
            container1: ViewGroup,
            container2: ViewGroup,
            container3: ViewGroup
        ) {
            // Clearing first makes repeated calls replace the rows rather than append to them.
            container1.removeAllViews()
            container2.removeAllViews()
            container3.removeAllViews()
            // A non-null live-box list wins even when it is empty; then no views are built and
            // awardList is ignored.
            val views = awardLiveBoxList?.let {
                parseAwardList(it, getItemView)
            } ?: parseTaskAwardList(awardList, getItemView)
            // when takes the first matching range, so exactly nine views land in the 7..9 branch
            // and the last branch runs only for ten or more.
            when (views.size) {
                in 0..3 -> {
                    // 1行
                    views.forEach { container1.addView(it) }
                }
                in 4..6 -> {
                    //2行
                    for (i in 0..2) {
                        // A null from ListUtils.get skips that slot rather than adding it.
                        container1.addView(ListUtils.get(views, i, null) ?: continue)
                    }
                    // For 4..6 views the second row takes index 3 onward, so five views give rows
                    // of three and two.
                    for (i in 3 until views.size) {
                        container2.addView(ListUtils.get(views, i, null) ?: continue)
                    }
                }
                in 7..9 -> {
                    //3行
                    for (i in 0..2) {
                        container1.addView(ListUtils.get(views, i, null) ?: continue)
                    }
                    for (i in 3..5) {
                        container2.addView(ListUtils.get(views, i, null) ?: continue)
                    }
                    for (i in 6 until views.size) {
                        container3.addView(ListUtils.get(views, i, null) ?: continue)
                    }
                }
                in 9..Integer.MAX_VALUE -> {
                    //只显示9个
                    for (i in 0..2) {
                        container1.addView(ListUtils.get(views, i, null) ?: continue)
                    }
                    for (i in 3..5) {
                        container2.addView(ListUtils.get(views, i, null) ?: continue)
                    }
                    // Indices past 8 are never added, which caps the display at nine.
                    for (i in 6..8) {
                        container3.addView(ListUtils.get(views, i, null) ?: continue)
                    }
                }
            }
        }
    }
}
