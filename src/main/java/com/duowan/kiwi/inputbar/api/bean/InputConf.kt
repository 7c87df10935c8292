/*
 * Keeps an ordered list of input configs, treating its head as the current one, and keeps the
 * untouched original list beside it. Every accessor reads the current config, which falls back to
 * an empty config when the list is empty. next() asks ListUtils.remove to drop the head and then
 * wraps the same list object again, so walking the queue shares one list across instances.
 * newOne() and empty() are alternate ways to rebuild the wrapper.
 */
package com.duowan.kiwi.inputbar.api.bean

import androidx.annotation.StringRes
import app.core.ListUtils
import com.duowan.HUYA.InputConfig
import com.duowan.HUYA.SendSettingInfo
import com.duowan.ark.app.BaseApp

class InputConf(
    private val confList: List<InputConfig>,
    private val originList: List<InputConfig>
) {
    fun configId(): Int {
        return current().iConfid
    }

    /**
     * Returns the head config, or an empty config when the list is empty; the ListUtils.get
     * fallback repeats that default.
     */
    fun current(): InputConfig {
        return if (confList.isNotEmpty()) {
            ListUtils.get(confList, 0, getEmptyInputConfig())
        } else getEmptyInputConfig()
    }

    fun confList(): List<InputConfig> {
        return confList
    }

    fun originList(): List<InputConfig> {
        return originList
    }

    /**
     * Sending counts as enabled only when the status is 0; the empty config sets status 1, so an
     * exhausted queue never reports sending as enabled.
     */
    fun isSendEnabled(): Boolean {
        return current().tSettingInfo?.iStatus == 0
    }

    fun isPersistent(): Boolean {
        return current().tSettingInfo?.iResident == 1
    }

    /**
     * Falls back to 0 when the current config has no setting info.
     */
    fun validInterval(): Long {
        return current().tSettingInfo?.lAfterSecond ?: 0L
    }

    /**
     * With one config left, the removal empties the list and this returns null instead of an empty
     * wrapper.
     */
    fun next(): InputConf? {
        if (confList.isNotEmpty()) {
            ListUtils.remove(confList, 0)
        }
        return if (confList.isNotEmpty()) {
            InputConf(confList, originList)
        } else null
    }

    fun newOne(): InputConf {
        return InputConf(confList, originList)
    }

    fun empty(): InputConf {
        return InputConf(emptyList(), originList)
    }

    fun hintText(@StringRes defaultHintResId: Int): String {
        // A null or empty guide name falls through to the default hint.
        var hint = current().sGuideName.orEmpty()
        if (hint.isEmpty()) {
            hint = BaseApp.gContext.getString(defaultHintResId)
        }
        return hint
    }

    fun hintText(defaultHint: String): String {
        var hint = current().sGuideName.orEmpty()
        if (hint.isEmpty()) {
            hint = defaultHint
        }
        return hint
    }

    fun weight(): Int {
        return current().iWeight
    }

    companion object {
        @JvmStatic
        fun getEmptyInputConfig(): InputConfig {
            return InputConfig().apply {
                this.tSettingInfo = SendSettingInfo().apply {
                    this.iStatus = 1
                }
            }
        }

    }
}
