/*
 * Turns fan-order dialog requests into events: showFansOrderDialog on the order object pushes its
 * source type into orderDialogShowEvent, and subscribers react by showing the dialog.
 */
package com.duowan.pitaya.game.accompany

import io.reactivex.annotations.SchedulerSupport
import io.reactivex.subjects.PublishSubject

internal class DefaultGameAccompanyModel : GameAccompanyModel {

  /**
   * 粉丝订单弹面 展示事件
   */
  @get:SchedulerSupport("none")
  val orderDialogShowEvent: PublishSubject<Int> = PublishSubject.create<Int>()

  override val order: GameAccompanyModel.FansOrder = object : GameAccompanyModel.FansOrder {
    /**
     * @param srcType [OrderSource]
     */
    override fun showFansOrderDialog(srcType: Int) {
      // PublishSubject delivers only to current subscribers, so a call made before anyone
      // subscribes is lost.
      orderDialogShowEvent.onNext(srcType)
    }

  }

}
