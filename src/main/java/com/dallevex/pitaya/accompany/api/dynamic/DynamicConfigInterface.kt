/*
 * Declares no methods; its companion holds only one string key constant.
 */
package com.dallevex.pitaya.accompany.api.dynamic

import com.duowan.auk.NoProguard

interface DynamicConfigInterface : NoProguard {

    companion object {
        const val KEY_HOME_VIEW_RECOMMEND_AB = "key_home_view_recommend_ab"
    }
}
