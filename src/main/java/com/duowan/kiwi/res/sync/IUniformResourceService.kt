/*
 * Exposes the fetched uniform resource data as LiveData for the managers to read.
 * AvatarPendantManager reads avatarPendantInfo, PropResourceManager observes propOnWallItems, and
 * ShadeResourceManager reads the flow and effect shade maps.
 */
package com.duowan.kiwi.res.sync

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.duowan.HUYA.UniformDecorationItem
import com.duowan.HUYA.UniformShadeItem
import com.duowan.HUYA.UserAvatarDecoCfg
import com.duowan.ark.http.v2.HttpFunction
import com.duowan.kiwi.res.sync.entity.PropsData
import com.duowan.kiwi.res.sync.entity.download.PropOnWallItem

interface IUniformResourceService {

    /**
     * [挂件资源更新信息]
     */
    val avatarPendantInfo: LiveData<Map<Long, UserAvatarDecoCfg>?>

    /**
     * 道具的liveData
     */
    val propsLiveData: LiveData<PropsData?>

    /**
     * 百变气泡资源管理
     */
    val uniDecoResourceManager: IUniDecoResourceManager

    /**
     * 道具上墙资源管理
     */
    val propOnWallItems: LiveData<List<PropOnWallItem>>

    /**
     * 百变气泡广播 有效时间内的气泡数据
     */
    val uniDecorationItems: MutableLiveData<List<UniformDecorationItem>?>

    /**
     * Keyed by shade source id; ShadeResourceManager reads it for both FLOW and BARRAGE shades.
     */
    val uniFlowShadeItems: LiveData<Map<Long, UniformShadeItem>?>

    /**
     * Keyed by shade source id; ShadeResourceManager reads it for EFFECT shades.
     */
    val uniEffectShadeItems: LiveData<Map<Long, UniformShadeItem>?>

    fun updateAllInfo(): HttpFunction<*>?

    /**
     * 对端过去协议清除缓存
     */
    fun clearProtocolCache()
}
