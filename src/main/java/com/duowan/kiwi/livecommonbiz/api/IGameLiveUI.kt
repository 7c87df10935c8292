package com.duowan.kiwi.livecommonbiz.api

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * 游戏直播性相关的逻辑，Common组件内其他组件需要使用，但是又和common组件本身无关
 *
 * 这些固定图标都会存储在内存中，离开直播间后需要手动重置图标内容
 */
interface IGameLiveUI {

    /**
     * 更新固定礼物图标url
     */
    fun updateFixedGiftIconUrl(url: String)

    /**
     * 清空固定礼物图标url
     */
    fun clearFixedGiftIconUrl()

    /**
     * 监听固定礼物图标url
     */
    fun observeFixedGiftIconUrl(owner: LifecycleOwner, observer: Observer<String>)


    /**
     * 更新固定VR图标url
     */
    fun updateFixedVrIconUrl(url: String)

    /**
     * 清空固定VR图标url
     */
    fun clearFixedVrIconUrl()

    /**
     * 监听固定VR图标url
     */
    fun observeFixedVrIconUrl(owner: LifecycleOwner, observer: Observer<String>)

}
