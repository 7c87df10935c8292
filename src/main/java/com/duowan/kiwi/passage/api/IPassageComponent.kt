package com.duowan.kiwi.passage.api

/**
 * 屏幕上的轮播
 */
interface IPassageComponent {

    /**
     * 轮播业务逻辑
     */
    val module: IPassageModule

    /**
     * 轮播UI相关的逻辑
     */
    fun getUI(): IPassageUI
}
