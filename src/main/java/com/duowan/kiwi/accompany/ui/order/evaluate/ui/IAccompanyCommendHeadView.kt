package com.duowan.kiwi.accompany.ui.order.evaluate.ui

import android.view.View
import com.duowan.HUYA.ACGetEvaluatePannelRsp

/**
 * 标示头部view的作用
 */
interface IAccompanyCommendHeadView {

    /**
     * 视图
     */
    fun getView(): View

    /**
     * 是否可以使用optionID
     */
    fun canUseOptionId(): Boolean
    /**
     * 更新打分的title 显示
     */
    fun updateTitle(title: String?)
    /**
     * 添加打分变化的回调
     */
    fun addRateChangeCallBack(callBack: (Float) -> Unit) {}
    /**
     * 移除打分变化的回调
     */
    fun removeRateChangeCallBack(callBack: (Float) -> Unit) {}
    /**
     * 获取打分评价
     */
    fun getCommentRate(): Float
    /**
     * 当需要初始化任务时，提供的初始化数据
     */
    fun initData(evaluateRsp: ACGetEvaluatePannelRsp) {}


}
