/*
 * Turns a list of level-task prizes into item views and spreads them over two containers.
 * addAwardsView clears both containers and asks the caller's factory for one view per prize,
 * passing its icon URL and a label of name, "x" and count. It then places the views by count: up
 * to four all go in the first container, five or six are split three and the rest, and with seven
 * or more each container gets three and the extras are dropped.
 */
package com.duowan.kiwi.treasurebox.api.util

import android.view.View
import android.view.ViewGroup
import app.core.ListUtils
import com.duowan.HUYA.UserLevelTaskPrize

class BoxTaskAwardDialogHelper {
    companion object {
        /**
         * A null prize counts as zero, so its label is "x0" with an empty name.
         */
        private fun getAwardCnt(award: UserLevelTaskPrize?): Long = award?.lPrizeNum ?: 0L

        private fun getAwardCntText(award: UserLevelTaskPrize?): String {
            val awardCnt = getAwardCnt(award)
            // Counts of 10000 or more are shortened to units of ten thousand with a "w" suffix:
            // 30000 gives "3w", and 15000 gives "1.5w" through %.1f, which formats in the default
            // locale.
            val awardCntStr = if (awardCnt >= 10000) {
                if (awardCnt % 10000 == 0L) {
                    "${awardCnt / 10000}w"
                } else {
                    String.format("%.1f", awardCnt / 10000f) + "w"
                }
            } else awardCnt.toString()
            return getAwardName(award) + "x" + awardCntStr
        }

        private fun getAwardIconUrl(award: UserLevelTaskPrize?) = award?.sPrizeIcon ?: ""

        private fun getAwardName(award: UserLevelTaskPrize?) = award?.sPrizeName ?: ""

        private fun parseAwardList(
            awardList: List<UserLevelTaskPrize>?,
            getView: (iconUrl: String, cntStr: String) -> View
        ): List<View> {
            val res = ArrayList<View>()
            // A null list yields an empty result, and prize order is kept.
            awardList?.forEach {
                res.add(getView(getAwardIconUrl(it), getAwardCntText(it)))
            }
            return res
        }

        @JvmStatic
        fun addAwardsView(
            getItemView: (iconUrl: String, cntStr: String) -> View,
            awardList: List<UserLevelTaskPrize>?,
            container1: ViewGroup,
            container2: ViewGroup
        ) {
            // Both containers are cleared first, so a second call replaces the views rather than
            // appending.
            container1.removeAllViews()
            container2.removeAllViews()
            val viewList = parseAwardList(awardList, getItemView)

            when (viewList.size) {
                in 0..4 -> {
                    viewList.forEach {
                        container1.addView(it)
                    }
                }
                in 5..6 -> {
                    for (i in 0..2) {
                        // ListUtils.get with a null default, together with continue, skips any
                        // index the list lacks.
                        container1.addView(ListUtils.get(viewList, i, null) ?: continue)
                    }
                    for (i in 3 until viewList.size) {
                        container2.addView(ListUtils.get(viewList, i, null) ?: continue)
                    }
                }
                in 7..Int.MAX_VALUE -> {
                    // With seven or more views, only the first six are placed; for example, eight
                    // prizes show indices 0 to 5 and drop 6 and 7.
                    for (i in 0..2) {
                        container1.addView(ListUtils.get(viewList, i, null) ?: continue)
                    }
                    for (i in 3..5) {
                        container2.addView(ListUtils.get(viewList, i, null) ?: continue)
                    }
                }
            }
        }
    }
}
