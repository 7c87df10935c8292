/*
 * Shows or hides the master score card based on MyMainInfo.masterScope. When a score is present,
 * it fills in the score, the signed change and three level-dependent images, and wires a click
 * that opens a fixed route through KRouterCore; otherwise the card is set to gone. The three
 * private lookups map iLevel 2 to 6 to their own drawables and send every other level to the
 * level-1 set. Each call looks the views up again under root and resets the click listener, so
 * repeated calls just refresh the card.
 */
package com.dallevex.pitaya.my.my.ui

import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.ui.utils.onSingleClick
import com.facebook.common.util.UriUtil
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.pitaya.my.my.MyPageStatistic
import com.dallevex.pitaya.my.my.model.MyMainInfo
import app.core.KRouterCore

class PitayaMyMasterScoreUi {

    /**
     * A null mainInfo and a null masterScope both lead to the hide branch; root must contain the
     * card and all its child ids.
     */
    fun updateMainInfo(root: View, mainInfo: MyMainInfo?) {
        val item = mainInfo?.masterScope
        if (item != null) {
            root.findViewById<View>(R.id.pitaya_my_master_score).visibility = View.VISIBLE
            root.findViewById<View>(R.id.pitaya_my_master_score).onSingleClick {
                // The route is a fixed string; no value from item is added to it.
                KRouterCore.builderFromString("https://hd.example/h5/app_update/index.html?hyaction=newrn&rnmodule=MasterScore&rnentry=MasterScoreNew&rntitle=%E5%A4%A7%E7%A5%9E%E5%88%86&hideBar=true&barTranslucent=true&backgroundColor=%23FFFFFF&barColor=%23FFFFFF")
                        .start(it.context)
            }
            root.findViewById<KiwiImageView>(R.id.master_score_bg)
                    .setImageURI(UriUtil.getUriForResourceId(getMasterScoreStyle(item.iLevel)))
            root.findViewById<TextView>(R.id.score_text).text = item.lScore.toString()
            root.findViewById<TextView>(R.id.score_tx_plus_text).also {
                ((item.lDiff != 0L).so {
                    it.isVisible = true
                } ?: run {
                    it.isVisible = false
                })
            }.also {
                // Positive values get a plus sign, for example 15 becomes "+15"; negative values
                // keep their own minus from toString, for example -8 becomes "-8".
                it.text = item.lDiff.takeIf { it > 0 }?.let { "+$it" } ?: kotlin.run {
                    item.lDiff.toString()
                }
            }
            root.findViewById<KiwiImageView>(R.id.score_tx_bg)
                    .setImageURI(UriUtil.getUriForResourceId(getMasterScoreBg(item.iLevel)))
            root.findViewById<KiwiImageView>(R.id.score_tx_icon)
                    .setImageURI(UriUtil.getUriForResourceId(getMasterScoreIcon(item.iLevel)))
            //曝光
            MyPageStatistic.exposedMasterScore()
        } else {
            // Without a score the whole card is removed from layout, and no click or statistic is
            // set.
            root.findViewById<View>(R.id.pitaya_my_master_score).visibility = View.GONE
        }
    }

    @DrawableRes
    private fun getMasterScoreStyle(level: Int): Int {
        return when (level) {
            2 -> {
                R.drawable.pitaya_my_master_score_2_style
            }
            3 -> {
                R.drawable.pitaya_my_master_score_3_style
            }
            4 -> {
                R.drawable.pitaya_my_master_score_4_style
            }
            5 -> {
                R.drawable.pitaya_my_master_score_5_style
            }
            6 -> {
                R.drawable.pitaya_my_master_score_6_style
            }
            else -> {
                R.drawable.pitaya_my_master_score_1_style
            }
        }
    }

    @DrawableRes
    private fun getMasterScoreBg(level: Int): Int {
        return when (level) {
            2 -> {
                R.drawable.pitaya_my_master_score_2_bg
            }
            3 -> {
                R.drawable.pitaya_my_master_score_3_bg
            }
            4 -> {
                R.drawable.pitaya_my_master_score_4_bg
            }
            5 -> {
                R.drawable.pitaya_my_master_score_5_bg
            }
            6 -> {
                R.drawable.pitaya_my_master_score_6_bg
            }
            else -> {
                R.drawable.pitaya_my_master_score_1_bg
            }
        }
    }

    @DrawableRes
    private fun getMasterScoreIcon(level: Int): Int {
        return when (level) {
            2 -> {
                R.drawable.pitaya_my_master_score_2_icon
            }
            3 -> {
                R.drawable.pitaya_my_master_score_3_icon
            }
            4 -> {
                R.drawable.pitaya_my_master_score_4_icon
            }
            5 -> {
                R.drawable.pitaya_my_master_score_5_icon
            }
            6 -> {
                R.drawable.pitaya_my_master_score_6_icon
            }
            else -> {
                R.drawable.pitaya_my_master_score_1_icon
            }
        }
    }

}
