/*
 * Declares the accompany model contract: an order entry whose showFansOrderDialog takes an
 * OrderSource value, defaulting to 399 when omitted.
 */
package com.duowan.pitaya.game.accompany

import androidx.annotation.AnyThread
import com.duowan.HUYA.OrderSource

internal interface GameAccompanyModel {
  val order: FansOrder

  /**
   * 粉丝订单
   */
  interface FansOrder {
    /**
     * 显示粉丝订单弹面
     *
     * @param srcType [OrderSource]
     */
    @AnyThread
    fun showFansOrderDialog(@OrderSource srcType: Int = 399)
  }
}
