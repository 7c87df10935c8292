/*
 * An observer implements the single onBind to show one barrage count's data on a view, which may
 * be null.
 */
package com.duowan.kiwi.barragecount.api.listener

import com.duowan.kiwi.barragecount.api.data.BarrageCountData

/**
 * 观察者实现本接口通知碎片的展示等
 * */
interface OnBindBarrageCountData<in V> {

    fun onBind(view: V?, data: BarrageCountData)
}
