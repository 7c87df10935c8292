/*
 * Reads one integer from the dynamic config module, querying it again on every call rather than
 * keeping the value in this object.
 */
package com.duowan.kiwi.inputbar.api.dynamic

import app.core.ServiceCenter2
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule

object DynamicConfigUtil {

    /**
     * 底边栏中最多入口数量的推荐值（动态配置，默认 3）
     */
    @JvmStatic
    fun maxEntryCount(): Int {
        return ServiceCenter2.getService(IDynamicConfigModule::class.java).getInt("bottom_entry_max_count",3)
    }

}
