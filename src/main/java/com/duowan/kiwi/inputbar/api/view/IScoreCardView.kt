package com.duowan.kiwi.inputbar.api.view

import android.view.View
import io.reactivex.Single

/**
 * 输入栏里的战绩入口: the input bar adds it to its score card area and asks whether to show it.
 */
interface IScoreCardView {
    /**
     * Emits whether the entrance is shown.
     */
    fun requestEntrance(): Single<Boolean>

    fun setEntranceListener(listener: View.OnClickListener)
}
