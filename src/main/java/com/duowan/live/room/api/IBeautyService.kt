/*
 * Service contract for beauty features: menu show configuration for screen mode and orientation, a
 * panel status snapshot, a nullable Qcom library path, a CPU/APU type code, and a factory for the
 * beauty manager tied to an activity.
 */
package com.duowan.live.room.api

import androidx.fragment.app.FragmentActivity
import com.dallevex.live.beauty.provider.api.IBeautyCallback
import com.dallevex.live.beauty.provider.iinterface.IBeautyManagerCallback
import com.dallevex.live.beauty.provider.manager.BaseBeautyManager
import app.core.BeautifyMenuConfig
import app.core.RedDotButtonHolder
import app.core.StatusSnapshot

interface IBeautyService {
    fun getBeautifyMenuShowConfig(isFullScreen: Boolean, isLandscape: Boolean): BeautifyMenuConfig.ShowConfig
    fun getBeautyPanelBean() : StatusSnapshot

    fun getQcomLibraryPath() : String?

    fun getCpuApuType() : Int

    /**
     * 获取美颜管理类组件入口
     */
    fun getLiveBeautyManager(
        activity: FragmentActivity, buttonHolder: RedDotButtonHolder, callback: IBeautyManagerCallback?,
        beautyCallback: IBeautyCallback? = null, styleType: Int, gameId: Int, isAnchor: Boolean
    ): BaseBeautyManager

}
