package com.duowan.kiwi.gamecenter.impl.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.duowan.GameCenter.GameCardDetail

/**
 * 游戏中心信息面板：每张游戏卡片一行
 */
class GameCenterInfoPanel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun updateData(cardDetailList: MutableList<GameCardDetail>) {
        removeAllViews()
        cardDetailList.forEachIndexed { index, cardDetail ->
            val itemView = GameCenterChannelItemView(context)
            addView(itemView)
            itemView.showGameCard(cardDetail, index, FROM_ID, "", FROM_ID)
        }
    }

    companion object {
        private const val FROM_ID = "gamecenter-info-panel"
    }
}
