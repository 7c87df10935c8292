/*
 * Reads comma-separated id lists from dynamic config and reports whether a given id is in the
 * black or white list.
 */
package com.duowan.kiwi.liveinfo.module

import app.core.ServiceCenter2
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule

/**
 * 混速电视直播黑白名单
 */
@Deprecated("")
class ImmerseBlackWhiteListHelper  {

    /**
     * Fetched once on first use, so later config changes are ignored by this instance.
     */
    private val whiteListStr by lazy {
        ServiceCenter2.getService(IDynamicConfigModule::class.java).getString("tvLiveWhiteList", "")
    }

    private val blackListStr by lazy {
        ServiceCenter2.getService(IDynamicConfigModule::class.java).getString("tvLiveBlackList", "")
    }

    private val whiteList by lazy {
        // A sequence, so each lookup re-splits the string; unparsable tokens are dropped, e.g.
        // "12, 34" yields only 12 since " 34" fails toLongOrNull.
        whiteListStr.splitToSequence(',')
                .mapNotNull {
                    it.toLongOrNull()
                }
    }

    private val blackList by lazy {
        blackListStr.splitToSequence(',')
                .mapNotNull {
                    it.toLongOrNull()
                }
    }

    fun isInBlackList(pUid: Long): Boolean {
        return blackList.any {
            it == pUid
        }
    }

    fun isInWhiteList(pUid: Long): Boolean {
        return whiteList.any {
            it == pUid
        }
    }
}
