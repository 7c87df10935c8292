package com.duowan.kiwi.immersepage.api

import android.content.Context
import androidx.fragment.app.Fragment
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.duowan.kiwi.immersepage.api.constant.ImmerseType
import com.duowan.kiwi.immersepage.api.data.ImmerseCurrentPrePlay
import com.duowan.kiwi.immersepage.api.data.ImmerseItemType
import com.duowan.kiwi.immersepage.api.view.IImmerseSubItemView

/**
 * 注释: 沉浸页模块的外露接口
 */
interface IImmerseModule {

    /**
     * 整个沉浸页的UI外露能力
     */
    val immersePageUI: IImmersePageUI

    /**
     * 沉浸页单独的模块能力
     */
    val immersePageModule: IImmersePageModule

    /**
     * 用户偏好模块
     */
    val userFavorModule: IUserFavorModule

    /**
     * 沉浸页视频统计工具
     */
    val  immerseVideoStatisticsTool: IImmerseVideoStatisticsTool

    /**
     * Creation calls below can return null, which callers should expect when no creator has been
     * registered.
     */
    fun registerImmerseItemViewCreator(creator: IImmerseItemViewCreator)

    /**
     * The result is nullable, so callers must handle a missing fragment instead of assuming one
     * exists.
     */
    fun createImmerseVideoFragment(tabName: String, tabIndex: Int): Fragment?

    fun createImmerseLiveFragment():Fragment?

    fun create(immerseItem: ImmerseItemType,
               context: Context,
               type: ImmerseType,
               fromType: Int,
               parentTabName: String?,
               titleName: String?): IImmerseSubItemView?

    /**
     * 是否是沉浸页
     *
     * @param context
     * @return
     */
    fun isImmersePage(context: Context): Boolean

    /**
     * 获取预加载的提前唤起时间 (ms)
     * position 列表中的对应位置， startTimeMillisecond  预加载多久前的时间，
     * endTimeMillisecond   预加载多久后的函数，仅在position =当前position时生效
     *
     */
    fun getPreloadUIOffset(): ImmerseCurrentPrePlay

    /**
     * 设置预加载的提前唤起时间
     * @param position 预加载的pos
     * @param startTimeMillisecond 预加载多久前的函数
     * @param endTimeMillisecond   预加载多久后的函数
     */
    fun updatePreloadUIOffset(position: Int = 0, startTimeMillisecond: Long = 0, endTimeMillisecond: Long)

    /**
     * 获取底部tools show 状态
     *
     * @return
     */
    fun getBottomShowStatus(): Boolean

    /**
     * 设置底部tools show 状态
     *
     * @param isShow
     */
    fun setBottomShowStatus(isShow: Boolean)

    /**
     * 设置底部tools show 状态
     *
     * @param isShow
     * @param needAnimation
     */
    fun setBottomShowStatus(isShow: Boolean, needAnimation: Boolean)

    /**
     * 绑定状态
     *
     * @param view
     * @param viewBinder
     */
    fun <V : Any?> bindBottomShowStatus(view: V, viewBinder: ViewBinder<V, Pair<Boolean, Boolean>?>)

    /**
     * 解绑状态
     *
     * @param view
     */
    fun <V : Any?> unbindBottomShowStatus(view: V)

    /**
     * 获取TAB显示状态
     *
     * @return
     */
    fun getTabShowStatus(): Boolean

    /**
     * 设置TAB显示状态
     *
     * @param isShow
     */
    fun setTabShowStatus(isShow: Boolean)

    /**
     * 设置底部tab Status
     *
     * @param isShow 是否展示
     * @param needAnimation 包含动画
     */
    fun setTabShowStatus(isShow: Boolean, needAnimation: Boolean)

    /**
     * 绑定到VIew
     *
     * @param view
     * @param viewBinder
     */
    fun <V : Any?> bindTabShowStatus(view: V, viewBinder: ViewBinder<V, Pair<Boolean?, Boolean?>?>)

    /**
     * 解绑
     *
     * @param view
     */
    fun <V : Any?> unbindTabShowStatus(view: V)

    /**
     * 绑定到VIew
     *
     * @param view
     * @param viewBinder
     */
    fun <V : Any?> bindCommentShowStatus(view: V, viewBinder: ViewBinder<V, Boolean?>)

    /**
     * 解绑
     *
     * @param view
     */
    fun <V : Any?> unbindCommentShowStatus(view: V)

    /**
     * 设置评论显示状态
     * @param isShow
     */
    fun setCommentShowStatus(isShow: Boolean)

    /**
     * 获取沉浸页条目数量
     * @return
     */
    fun getImmerseItemCount(): Int

    /**
     * 绑定是否展示沉浸页 入口引导
     * @param view
     * @param viewBinder
     */
    fun <V : Any?> bindShowHomeImmersionTip(view: V, viewBinder: ViewBinder<V, Boolean?>)

    /**
     * 绑定沉浸页引导信息
     * @param bindObserver
     */
    fun bindHomeImmersionInsertInfo(bindObserver: DependencyProperty.Observer<HomeImmersionInsertInfo?>)

    /**
     * Pair with bindShowHomeImmersionTip using the same view object, or the binding stays
     * attached.
     */
    fun <V : Any?> unbindShowHomeImmersionTip(view: V)

    /**
     * Pass the same observer instance given to bindHomeImmersionInsertInfo so it can be found and
     * removed.
     */
    fun unbindHomeImmersionInsertInfo(bindObserver: DependencyProperty.Observer<HomeImmersionInsertInfo?>)

    /**
     * 设置是否展示沉浸页 入口引导
     * @param isShow
     */
    fun showHomeImmersionTip(isShow: Boolean)

    /**
     * 获取沉浸页 入口引导 跳转所需信息
     */
    fun getHomeImmersionInsertInfo(): HomeImmersionInsertInfo?

    /**
     * 设置沉浸页 入口引导 跳转所需信息
     */
    fun setHomeImmersionInsertInfo(info: HomeImmersionInsertInfo?)

    /**
     * 重置沉浸页 入口引导 跳转所需信息
     */
    fun resetHomeImmersionInsertInfo()

    /**
    * 是否允许横屏下滑动切换直播间
    */
    fun isEnableSlideSwitchRoomLandscape():Boolean

    /**
     * Together with setEnableScrollLiveRoomList this acts as a shared flag; whichever caller sets
     * it last decides the value.
     */
    fun isEnableScrollLiveRoomList():Boolean

    fun setEnableScrollLiveRoomList(isEnable:Boolean)

    /**
     * The getter takes no channel slide status, although the setter requires one alongside the
     * flag.
     */
    fun isAllLiveTemplateLiveRoom():Boolean

    /**
     * This is kept as a separate flag from isAllLiveTemplateLiveRoom, so each one has to be set on
     * its own.
     */
    fun isAllLiveTemplateLiveRoomAndEnoughData():Boolean

    /**
     * The channel slide status is supplied together with the flag, so both should come from the
     * same state.
     */
    fun setIsAllLiveTemplateLiveRoom(isAllLiveTemplateLiveRoom:Boolean, channelSlideStatus:Int)

    fun setIsAllLiveTemplateLiveRoomAndEnoughData(isAllLiveTemplateRoomAndEnoughData:Boolean)

    /**
     * Reads back the value stored by setNeedHideLongPressSlideTipLayout.
     */
    fun needHideLongPressSlideTipLayout(): Boolean

    fun setNeedHideLongPressSlideTipLayout(needHideLongPressSlideTipLayout: Boolean)

}
