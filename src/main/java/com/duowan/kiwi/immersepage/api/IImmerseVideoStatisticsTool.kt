package com.duowan.kiwi.immersepage.api

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.duowan.kiwi.immersepage.api.constant.ImmerseType
import com.duowan.kiwi.immersepage.api.listener.OnVideoStatisticsUpdateListener

/**
 * Saved progress values are ints that carry flag bits, so use getRealTimeWithoutFlags before
 * treating one as a duration.
 */
interface IImmerseVideoStatisticsTool {

    /**
     * 初始化
     * @param fromType 沉浸页启动来源
     * @param immerseType 沉浸页启动类型
     */
    fun init(fromType:Int, immerseType:ImmerseType)


    /**
     * 判断该 @param time 是否带有 时长宝盒完播标记
     */
    fun isWithCompleteFlag(time:Int):Boolean

    /**
     * 判断视频是否带有 时长宝盒完播标记
     */
    fun isWithCompleteFlag(videoId:Long):Boolean

    /**
     * 判断该 @param time 是否有效
     */
    fun isAvailableTime(time:Int):Boolean

    /**
     * 获取去掉保存进度中的flag位的时长
     */
    fun getRealTimeWithoutFlags(time:Int):Float

    /**
     * 设置视频进行使用中
     * 使用中视频不能进行时长宝盒反刷处理
     */
    fun markVideosIsUsing(videoIds:List<Long>)

    /**
     * 设置视频进行锁定中
     * 锁定中视频不能进行时长宝盒反刷处理
     */
    fun markVideosIsLocking(videoIds:List<Long>)

    /**
     * 设置视频进行空闲中
     */
    fun markVideosIsIdle(videoIds:List<Long>)

    /**
     * 开始计时
     */
    fun startTimer()

    /**
     * 暂停计时
     * 注意：这里的暂停计时是仅停止产品逻辑的计时器，不包含对接器的停止接口
     */
    fun pauseTimer()

    /**
     * 停止计时
     */
    fun stopTimer(videoId:Long)

    /**
     * 清除视频的保存的时长(外部应该保证视频已经退出沉浸页)
     */
    fun clearSavedWatchTimeStatistics()

    /**
     * 清除视频的保存的时长(外部应该保证视频已经退出沉浸页)
     * @param videoId 指定videoId的时长保存进行释放
     */
    fun clearSavedWatchTimeStatistics(videoId:Long)

    /**
     * 当前视频停留时长统计器
     * @param currentVid 当前观看的vid
     */
    fun setCurrentWatchingVid(context: Context?, currentVid: Long)

    /**
     * 提供设置videoBox休眠计时功能
     */
    fun setStopWatchTimeCount(context: Context?, stopWatchTimeCount: Boolean, reason: String)

    /**
     * Counterpart of setStopWatchTimeCount for the same context, removing its pause on counting.
     */
    fun removeStopWatchTimeCount(context: Context?)

    /**
     * 设置当前正在处理的宝盒id（防重复锁定）
     */
    fun setCurrentBoxId(currentBoxId:Int)

    /**
     * 获取当前正在处理的宝盒id
     */
    fun getCurrentBoxId():Int

    /**
     * 检测是否应该展示 退出提醒toast
     *
     */
    fun checkShouldShowQuitTip():Boolean

    /**
     * 沉浸页时间统计工具统计数据
     * 这是处理逻辑计算完后的回调
     * onAllVideoRealWatchTimeUpdate 视频总观看时长， 每分钟回调，
     * onVideoRealWatchTimeUpdate 由 vid， watchTime， exposureTime，恢复进度时vid，watchTime 四个参数组成
     */
    fun addOnVideoStatisticsUpdateListener(owner: LifecycleOwner, listener:OnVideoStatisticsUpdateListener)

    /**
     * Listeners added without a lifecycle owner must be removed by hand with
     * removeOnVideoStatisticsUpdateListener.
     */
    fun addOnVideoStatisticsUpdateListener(listener:OnVideoStatisticsUpdateListener)

    /**
     * 移除 计时器返回
     *
     */
    fun removeOnVideoStatisticsUpdateListener(listener:OnVideoStatisticsUpdateListener)


    /**
     * 取消所有预定的任务
     */
    fun cancelAllJob()

}
