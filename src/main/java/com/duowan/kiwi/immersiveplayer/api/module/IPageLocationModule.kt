package com.duowan.kiwi.immersiveplayer.api.module

/**
 * 拿到当前视频页面的位置
 */
interface IPageLocationModule {

    /**
     * 当前的页面位置
     */
    fun getPageLocation(): String
}
