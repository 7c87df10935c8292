/*
 * Declares handling of uniform decoration items and loading of their webp flow-text and marquee
 * backgrounds into drawee views. It also declares a check of whether a flow resource is already
 * stored locally.
 */
package com.duowan.kiwi.res.sync

import com.duowan.HUYA.UniformDecorationItem
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.facebook.drawee.view.SimpleDraweeView

interface IUniDecoResourceManager {

    /**
     * 处理多种跑马灯配置
     */
    fun onUniformDecorationItems(itemList: List<UniformDecorationItem>?)

    /**
     * 加载流动文字背景-webp
     */
    fun displayFlowBg(id: Long, simpleDraweeView: SimpleDraweeView, listener: IImageLoaderStrategy.ImageLoadListener)

    /**
     * 加载无边框跑马灯-webp
     */
    fun displayMarqueeBg(id: Long, simpleDraweeView: SimpleDraweeView,listener: IImageLoaderStrategy.ImageLoadListener)


    /**
     * 判断流动文字是否资源是否下载到本地
     * @param id 资源id
     * @return true 已下载到本地 false 未下载到本地
     */
    fun isFlowExist(id:Long):Boolean
}
