/*
 * Holds one integral task tip: its text, status, icons, prizes and display flags, ordered for the
 * flipper by weight and then by whether the task can be submitted.
 */
package com.dallevex.live.anchor.integral.data

import java.util.ArrayList

class IntegralInfo : Comparable<IntegralInfo> {
    /**
     * 后端定义的权重
     */
    var weight: Int = -999
    /**
     * 准备显示的文案
     */
    var taskDecs: String = ""
    var prizeDecs: CharSequence = ""
    var taskStatus: Int = -1 //0：不可提交 1：可提交
    var prizeStatus: Int = -1 //0：未领取 1：已领取
    var iconUrl: String = "" // 积分配置的图标地址
    var backgroundUrl: String = "" // 底图地址
    var messageType: String = "" //消息类型
    var hasSlide: Boolean = false //是否已轮播
    var taskId: Long = 0L //积分任务ID
    var actId: Long = 0L //活动ID
    /**
     * The setter stores milliseconds, so assigning 5 keeps 5000.
     */
    var duration: Int = 0 //提示时长
        set(value) {
            field = value * 1000
        }
    var isClientReceive: Int = 0 //是否需要货币回调
    var prizeList: ArrayList<Pair<String, String>> = arrayListOf() //名称/图标
    var prizeNames: ArrayList<String> = arrayListOf() // 列表名称
    var prizeIcons: ArrayList<String> = arrayListOf() //列表图标

    var huyiId: String = ""
    var huyiCardName = ""
    var tipBarShow = true
    var needAnimation = false

    /**
     * Higher weight sorts first: with weight 10 against 3, the result is 3 - 10 = -7, so this tip
     * comes first. With equal weights, a tip that is submittable and unclaimed (taskStatus 1,
     * prizeStatus 0) goes ahead of one that is not, and any other pair compares equal.
     */
    override fun compareTo(other: IntegralInfo): Int {
        //权重全局生效
        if(weight != other.weight){
            return other.weight - weight
        }
        //可提交且未领奖的任务为一类
        val taskCanDoing = (taskStatus == 1 && prizeStatus == 0)
        val otherTaskCanDoing = (other.taskStatus == 1 && other.prizeStatus == 0)
        //可提交且未领奖的任务优先，其他的向后排
        return if(taskCanDoing && !otherTaskCanDoing) -1 else if(!taskCanDoing && otherTaskCanDoing) 1 else 0
    }

    interface Type {
        companion object {
            const val FLAG_ANCHOR_TASK = "HYLChannelAnchorTask" //主播任务
            const val FLAG_HUYI = "HYLChannelHUYI" //互益通知
            const val FLAG_H5 = "H5_test1"
        }


    }
}
