package com.duowan.kiwi.immersepage.api.view

/***
 * play view callback
 */
interface IPageView {
    /**
     * 禁用首次进入首页的沉浸模式
     */
    fun turnOffHomeImmersionMode()

    /**
     * Indicate that the player is paused.
     */
    fun isPause(): Boolean

    /**
     * whether or not is visible to user.
     */
    fun isVisibleToUser(): Boolean

    /**
     * 播放器状态改变
     */
    fun onPlayerStateChanged(
        state: Int,
        extra: OnPlayerStateChangedListener.Extra?,
        autoScrollEnabled: Boolean
    )


    /**
     * scroll to next page.
     */
    fun scrollToNext()

    /**
     * scroll to pre page.
     */
    fun scrollToPre()

    /**
     * 不感兴趣点击事件回调
     * @param vid 封面推荐视频的vid值
     * @param pos 封面推荐位子的pos位置
     */
    fun onNotInterestedClick(vid: Long, pos: Int)

    /**
     * 更新页面进入来源
     */
    fun updateEnterSource(source: String)

    /**
     * 视图高度
     */
    fun getRootHeight(): Int

    /**
     * 视图宽度
     */
    fun getRootWidth(): Int

    /**
     * RecyclerView scroll state
     */
    fun getCurrentScrollState(): Int
}
