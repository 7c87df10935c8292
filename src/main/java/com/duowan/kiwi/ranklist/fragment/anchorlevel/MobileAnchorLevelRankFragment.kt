package com.duowan.kiwi.ranklist.fragment.anchorlevel

import android.os.Bundle
import com.duowan.kiwi.api.rn.BaseRnScrollContainerFragment

/**
 * 手机直播间主播等级榜：加载参数 key_anchor_level_url 给出的 RN 页面
 */
open class MobileAnchorLevelRankFragment : BaseRnScrollContainerFragment() {

    companion object {
        const val KEY_ANCHOR_LEVEL_URL = "key_anchor_level_url"
    }

    override fun initParams(bundle: Bundle) {
        // All fragment arguments are passed on to the page unchanged.
        arguments?.let { bundle.putAll(it) }
    }

    override fun getRnUrl(): String {
        return arguments?.getString(KEY_ANCHOR_LEVEL_URL) ?: ""
    }
}
