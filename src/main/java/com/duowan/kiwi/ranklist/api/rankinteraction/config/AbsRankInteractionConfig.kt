/*
 * Base for sub-page configs, each identified by a RankConfigExtra.TYPE that subclasses pass in.
 * equals and hashCode compare only that type and ignore the subclass, so as set members or map
 * keys only one config per type is kept. Subclasses create their page through initFragment.
 */
package com.duowan.kiwi.ranklist.api.rankinteraction.config

import androidx.fragment.app.Fragment

/** 子页面标识
 * 每个子界面拥有各自的下标，用于区分识别使用。
 *
 * @param type 子页面类型
 */
abstract class AbsRankInteractionConfig(type: RankConfigExtra.TYPE) {

    private val mType: RankConfigExtra.TYPE = type

    companion object {
        /** 支持的下标类型 */
        enum class TYPE {
            Activity,
        }

    }

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is AbsRankInteractionConfig) {
            return false
        }
        return other.mType == mType
    }

    fun getType(): RankConfigExtra.TYPE {
        return mType
    }

    override fun hashCode(): Int {
        return mType.hashCode()
    }

    abstract fun initFragment(): Fragment
}
