package com.duowan.kiwi.immersepage.api.view

import android.view.MotionEvent
import com.duowan.kiwi.immersepage.api.data.ImmerseItem

/**
 * Adds gestures, panels and playback queries to the lifecycle. Each Boolean handler returns
 * whether it consumed the event, so the caller knows whether to skip its own handling.
 */
interface IImmerseItemView : IImmerseItemLifecycle {

    /**
     * onClick时调用,onClick 作用于View所占的全部区域
     *
     * @return 是否消费该事件
     */
    fun onClick(): Boolean

    /**
     * 双击事件
     */
    fun onDoubleClick(e: MotionEvent?): Boolean

    /**
     * 长按事件回调
     */
    fun onLongPress(e: MotionEvent?): Boolean

    /**
     * Fling 事件
     *
     * @param isLeftToRight 从左向右Fling
     * @return 是否消费该事件
     */
    fun onFling(isLeftToRight: Boolean): Boolean

    /**
     * 处理物理返回按键事件
     */
    fun onBackPressed(): Boolean

    /**
     * @param position                  数据适配器的位置
     * @param immerseItem 新数据
     */
    @Deprecated("use onBind instead, and delete later")
    fun onBindSpecial(position: Int, immerseItem: ImmerseItem)

    /**
     * 弹出下方面板
     */
    fun showCommentPanel()

    /**
     * 弹出话题榜
     */
    fun showTopicPanel()

    /**
     * 弹出下方匹配视频面板
     */
    fun showMatchVideoPanel()

    /**
     * 弹出下方宝箱面板
     */
    fun showTreasureBoxPanel(hideProcess: Boolean = false)

    /**
     * 弹出支付购买面板
     */
    fun showPayPanel(url: String?)

    /**
     * 隐藏面板
     *
     * @param type 面板类型，见 [PanelType]
     */
    fun hidePanel(type: Int = ALL) {}

    /**
     * 当前是否有面板在显示
     */
    val isAnyPanelShowing: Boolean
        get() = false

    /**
     * 当前滑动下一个、上一个面板时是否需要先显示面板
     */
    fun isAnyPanelNeedShow(): Boolean = false

    /**
     * immerseItem服务内视图大小改变时回调该方法
     *
     * @param width   新宽度
     * @param height  新高度
     */
    fun onRootSizeChanged(width: Int, height: Int)

    /**
     * 判断播放器实例是否正在播放
     *
     * @return true 正在播放，false 暂停状态中
     */
    fun isPlaying(): Boolean

    /**
     * 获取当前播放进度
     */
    fun getCurrentPosition(): Long

    /**
     * 向 item 发送数据
     */
    fun emitData(map: Map<String, Any>)

    /**
     * 显示滑页引导
     */
    fun showSlipGuide() {}

    /**
     * Kept only in source, so it marks which Int values belong to the panel constants without
     * adding anything at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class PanelType

    /**
     * The panel types are plain Ints. ALL (0) means every panel, so the other types must keep
     * nonzero values.
     */
    companion object {
        /**
         * -1 lies outside every adapter index, so it can mean "no position" for itemPosition.
         */
        const val INVALID_POSITION = -1
        const val ALL = 0 //所有可被展开的Panel
        const val COMMENT = 1 //评论区
        const val TOPIC = 2 //话题榜
        const val MATCH_RECOMMEND = 3 //匹配视频
        const val TREASURE_BOX = 4 //宝箱
    }
}
