/*
 * Holds the visibility of the vip dialog in a BehaviorSubject that starts as false. Subscribers
 * get the current value at once, and each show or hide call pushes a new value.
 */
package com.duowan.pitaya.game.vip

import androidx.annotation.MainThread
import io.reactivex.annotations.SchedulerSupport
import io.reactivex.subjects.BehaviorSubject

class DefaultGameVipModel : GameVipModel {

    @get:SchedulerSupport("mainThread")
    val vipDialogVisible: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    @MainThread
    override fun showVipDialog() {
        vipDialogVisible.onNext(true)
    }

    @MainThread
    override fun hideVipDialog() {
        vipDialogVisible.onNext(false)
    }

    @MainThread
    override fun isVipDialogVisible(): Boolean {
        // The value is never null because the subject is created with a default.
        return vipDialogVisible.value!!
    }
}
