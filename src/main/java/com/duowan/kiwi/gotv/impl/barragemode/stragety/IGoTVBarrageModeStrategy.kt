/*
 * Contract for one barrage-mode strategy: stencil text, participation, click handling and the
 * selection panel for a given item. The item may be null.
 */
package com.duowan.kiwi.gotv.impl.barragemode.stragety

import android.content.Context
import android.view.View
import com.duowan.kiwi.gotv.impl.barragemode.view.interfaces.IGoTVShowBarrageBtn

/**
 * 弹幕模式-子策略
 */
interface IGoTVBarrageModeStrategy {

    /**
     * 获取模板小按钮的文案
     *
     * @param item 模版所在的子项信息
     */
    fun getStencilText(item: IGoTVShowBarrageBtn?): String

    /**
     * 参与情况
     *
     * @param item 模版所在的子项信息
     */
    fun canParticipate(item: IGoTVShowBarrageBtn?): Boolean

    /**
     * 模板点击事件
     *
     * @param item 模版所在的子项信息
     */
    fun getOnStencilClickListener(item: IGoTVShowBarrageBtn?): View.OnClickListener?

    /**
     * 获取弹幕选择面板
     */
    fun getBarrageSelectPanel(context: Context): View

    /**
     * Called before the strategy is used; the super-fan strategy binds its data listener here.
     */
    fun register()

    /**
     * Must undo register; the super-fan strategy releases its binding here.
     */
    fun unregister()

}
