/*
 * Resolves the display titles of the rank lists, with one getter per list. Each getter pairs a
 * local string resource with a dynamic config key. It returns the configured value for that key
 * when there is one, and otherwise the local string. The KEY constants are the config keys and are
 * public so other code can refer to the same keys.
 */
package com.duowan.kiwi.ranklist

import androidx.annotation.StringRes
import com.duowan.ark.app.BaseApp
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import app.core.ServiceCenter2

object RankListTitle {
    const val KEY_CONTRIBUTION_LIST_TITLE = "key_contribution_list_title"
    const val KEY_FM_CONTRIBUTION_LIST_TITLE = "key_fm_contribution_list_title"
    const val KEY_FANS_LIST_TITLE = "key_fans_list_title"
    const val KEY_SUPER_FANS_LIST_TITLE = "key_super_fans_list_title"
    const val KEY_GUARD_LIST_TITLE = "key_guard_list_title"
    const val KEY_FM_HOUR_RANK_LIST_TITLE = "key_fm_hour_rank_list_title"
    const val KEY_FM_HEART_BLOCK_LIST = "key_fm_heart_block_list"
    const val KEY_FM_HEART_BEAT_LIST = "key_fm_heart_beat_list"
    /**
     * These two keys have no key_ prefix, so the config entries must be named exactly as written.
     */
    const val KEY_FM_ACCOMPANY_BOSS_RANK_LIST = "fm_accompany_boss_rank_list"
    const val KEY_FM_ACCOMPANY_MASTER_RANK_LIST = "fm_accompany_master_rank_list"
    const val KEY_FM_ACCOMPANY_HOUR_RANK_LIST = "key_fm_accompany_hour_rank_list"

    // Local string resource is the default; the dynamic config value under remoteKey overrides it.
    private fun getConfigRankListTitle(@StringRes stringId: Int, remoteKey: String): String {
        // Read through the application context on every call, with nothing cached here, so each
        // call queries the config module again.
        val defaultTitle = BaseApp.gContext.getString(stringId)
        return ServiceCenter2.getService(IDynamicConfigModule::class.java).getString(remoteKey, defaultTitle)
    }

    fun getContributionRankListTitle(): String {
        return getConfigRankListTitle(R.string.rank_list_title_contribution, KEY_CONTRIBUTION_LIST_TITLE)
    }

    /**
     * The flag picks between two separate resource and key pairs, so the two titles can be changed
     * independently. For example, true reads key_super_fans_list_title.
     */
    fun getFansRankListTitle(isSuper : Boolean): String {
        return if(isSuper){
            getConfigRankListTitle(R.string.rank_list_title_super_fans, KEY_SUPER_FANS_LIST_TITLE)
        }else{
            getConfigRankListTitle(R.string.rank_list_title_fans, KEY_FANS_LIST_TITLE)
        }
    }

    fun getFmHourRankListTitle(): String {
        return getConfigRankListTitle(R.string.rank_list_title_hour_rank, KEY_FM_HOUR_RANK_LIST_TITLE)
    }

    fun getFmContributionRankListTitle(): String {
        // Passes a numeric resource id directly rather than an R reference, and it is used
        // unchanged as the string id.
        return getConfigRankListTitle(2131821876, KEY_FM_CONTRIBUTION_LIST_TITLE)
    }

    fun getFmHeartBlockListTitle(): String {
        return getConfigRankListTitle(R.string.widget_ranklist_title_heart_block_rank, KEY_FM_HEART_BLOCK_LIST)
    }

    fun getFmHeartBeatListTitle(): String {
        return getConfigRankListTitle(R.string.widget_ranklist_title_heart_rank, KEY_FM_HEART_BEAT_LIST)
    }

    fun getFmAccompanyBossRankListTitle(): String {
        return getConfigRankListTitle(R.string.fm_accompany_boss_rank_list_title, KEY_FM_ACCOMPANY_BOSS_RANK_LIST)
    }

    fun getFmAccompanyMasterRankListTitle(): String {
        return getConfigRankListTitle(R.string.fm_accompany_master_rank_list_title, KEY_FM_ACCOMPANY_MASTER_RANK_LIST)
    }

    fun getFmAccompanyHourRankListTitle(): String {
        return getConfigRankListTitle(2131821867, KEY_FM_ACCOMPANY_HOUR_RANK_LIST)
    }

    fun getGuardRankListTitle(): String {
        return getConfigRankListTitle(R.string.rank_list_title_guard, KEY_GUARD_LIST_TITLE)
    }
}
