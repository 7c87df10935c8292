/*
 * Stores two pet PK switches in the shared Config, keyed per user and per build type. When nothing
 * is stored yet, the getters fall back to the MultiPkProperties defaults.
 */
package com.dallevex.live.multipk.data

import com.duowan.ark.ArkValue
import com.dallevex.mtp.utils.Config
import com.duowan.live.multipk.MultiPkProperties
import com.dallevex.component.login.api.LoginApi

object MultiPkConfig {

    const val IS_PET_PK = "is_pet_pk"
    const val IS_PET_PK_MODE = "is_pet_pk_mode"

    private fun getConfig(): Config {
        return Config.getInstance(ArkValue.gContext)
    }

    private fun getKey(key: String): String {
        // For example, IS_PET_PK for uid 123 gives "is_pet_pk_123_-1" in a debuggable build and
        // "is_pet_pk_123_-2" otherwise, so the two build types never share stored values.
        val envIndex = if (ArkValue.debuggable()) -1 else -2
        val uid = LoginApi.getUid()
        return "${key}_${uid}_${envIndex}"
    }

    @JvmStatic
    fun isOpenPetPk(): Boolean {
        return getConfig().getBoolean(getKey(IS_PET_PK), MultiPkProperties.defaultOpenPetPk.get())
    }

    @JvmStatic
    fun isSelectPetPkMode(): Boolean {
        return getConfig().getBoolean(getKey(IS_PET_PK_MODE), MultiPkProperties.defaultOpenPetPkMode.get())
    }

    @JvmStatic
    fun setIsOpenPetPk(isPetPk: Boolean) {
        // Written asynchronously under the same key that isOpenPetPk reads.
        getConfig().setBooleanAsync(getKey(IS_PET_PK), isPetPk)
    }

    @JvmStatic
    fun setSelectPetPkMode(isPetPk: Boolean) {
        getConfig().setBooleanAsync(getKey(IS_PET_PK_MODE), isPetPk)
    }
}
