/*
 * Declares how floating entries are initialised, released, read back from storage and saved as
 * separate tool and item lists. Entry lists are not returned but delivered to an
 * IDynamicFloatingCallback, which callers may pass as null.
 */
package com.dallevex.live.game.gamelive

import com.dallevex.live.game.gamelive.data.DynamicFloatingData

interface IDynamicFloatingService {

    /**
     * 初始化动态悬浮相关参数
     */
    fun initDynamicFloating()

    /**
     * 释放资源
     */
    fun onRealese()

    /**
     * 获取保存的悬浮数据
     */
    fun getSaveData(): List<DynamicFloatingData>

    /**
     * 保存悬浮数据
     */
    fun saveToolData(
            toolList: List<DynamicFloatingData>,
            itemList: List<DynamicFloatingData>
    ): Boolean


    /**
     * 获取悬浮数据列表
     */
    fun getFunctionEntryList(
            callback: IDynamicFloatingCallback?,
            update: Boolean
    )

}
