/*
 * Holds five-entry drawable id tables for level badges, in normal, gray, big and big gray sets
 * whose entries line up by position. Callers pick a set and index it by (level - 1) / 10, so each
 * entry covers ten levels.
 */
package com.duowan.kiwi.ui.widget.view

object ReceptionLevel {
    /**
     * Entry i here and entry i in each of the other three arrays belong to the same tier.
     */
    val normalDrawableIdArray = intArrayOf(
        R.drawable.lectern_level_0,
        R.drawable.lectern_level_1,
        R.drawable.lectern_level_2,
        R.drawable.lectern_level_3,
        R.drawable.lectern_level_4
    )

    val grayDrawableIdArray = intArrayOf(
        R.drawable.lectern_level_0_gray,
        R.drawable.lectern_level_1_gray,
        R.drawable.lectern_level_2_gray,
        R.drawable.lectern_level_3_gray,
        R.drawable.lectern_level_4_gray
    )

    val bigDrawableIdArray = intArrayOf(
        R.drawable.lectern_level_big_0,
        R.drawable.lectern_level_big_1,
        R.drawable.lectern_level_big_2,
        R.drawable.lectern_level_big_3,
        R.drawable.lectern_level_big_4
    )

    val grayBigDrawableIdArray = intArrayOf(
        R.drawable.lectern_level_big_0_gray,
        R.drawable.lectern_level_big_1_gray,
        R.drawable.lectern_level_big_2_gray,
        R.drawable.lectern_level_big_3_gray,
        R.drawable.lectern_level_big_4_gray
    )
}
