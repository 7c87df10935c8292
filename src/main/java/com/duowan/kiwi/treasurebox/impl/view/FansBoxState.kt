/*
 * Integer codes 1 to 4 for the states of a fans box.
 */
package com.duowan.kiwi.treasurebox.impl.view

object FansBoxState {

    const val FANS_BOX_NONE = 1  // 宝箱没开始
    const val FANS_BOX_TIMING = 2 // 计时中
    const val FANS_BOX_FINISH = 3 // 任务完成
    const val FANS_BOX_RECIVED = 4 // 已经领取
}
