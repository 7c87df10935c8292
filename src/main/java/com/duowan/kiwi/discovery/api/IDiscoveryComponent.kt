/*
 * Single access point that hands out the discovery bubble data store, request module, UI and click
 * factory.
 */
package com.duowan.kiwi.discovery.api

interface IDiscoveryComponent {

    /**
     * Returns the module for noble and guard renewal notices.
     */
    fun getReNewModule(): IReNewModule

    /**
     * 泡泡模块的数据仓库, 包含了发现页所有泡泡的数据层内容
     */
    fun getDiscoveryBubbleData(): IDiscoveryData

    /**
     * 泡泡模块的数据处理层, 后台数据的请求和处理交由这个接口实现类完成
     */
    fun getDiscoveryModule(): IDiscoveryModule

    /**
     * 发现页泡泡UI
     */
    fun getDiscoveryUI(): IDiscoveryUI

    /**
     * 发现页泡泡点击的工厂
     */
    fun getDiscoveryFactory(): IDiscoveryFactory

}
