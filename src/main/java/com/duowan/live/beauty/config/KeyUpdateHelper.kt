/*
 * Moves stored beauty settings (filter choice and strength, makeup type and strength, and
 * int-coded beauty options) from older config keys to the current keys, all through LoginApi's
 * Config. Each public method first returns the value under its newest key if it is non-empty, or
 * not -1 for ints. If that key's done-flag is already set, it returns the caller's default
 * instead. Otherwise it copies data forward: where two older generations exist, oldest goes to
 * middle under the middle key's own flag, then middle goes to newest. Each step sets its flag so
 * it runs only once.
 */
package com.duowan.live.beauty.config

import android.text.TextUtils
import com.dallevex.mtp.utils.Config
import com.duowan.auk.util.L
import com.dallevex.component.login.api.LoginApi
import com.dallevex.live.beauty.base.bean.KeyOrdinalMap
import app.core.KeyNameHelper
import app.core.MagicsStateHolder

object KeyUpdateHelper {
    /**
     * Serves both as the log tag and as the suffix added to a key to form its done-flag key, so
     * changing it makes every migration run again.
     */
    const val TAG = "KeyChangeHelper"

    private fun config(): Config = LoginApi.config()

    private fun getHasChangeKey(newKey: String): Boolean {
        return config().getBoolean(newKey + TAG, false)
    }

    /**
     * The flag is what stops a later call from copying again once the new key is written, even
     * when the copied value was empty.
     */
    private fun setHasChangeKey(newKey: String, hasChangeKey: Boolean) {
        config().setBooleanAsync(newKey + TAG, hasChangeKey)
    }

    /**
     * Both makeup key functions take no arguments, so the keys depend only on the current user,
     * build and mode.
     */
    fun changeMakeupKey(defaultValue: String?): String? {
        return changeStrData(
            defaultValue, SaveKeyHelper::getNewMakeupKey, SaveKeyHelper::getLastMakeupKey
        )
    }

    /**
     * key is handed to both SaveKeyHelper functions as the makeup type id.
     */
    fun changeMakeupPercent(key: String, defaultValue: Int): Int {
        return changeIntData(
            key, defaultValue, SaveKeyHelper::getNewMakeupPercentKey, SaveKeyHelper::getLastMakeupPercentKey
        )
    }

    /**
     * A gameId of 0 means the game-specific keys are built from MagicsStateHolder's current value.
     */
    fun changeLastFilterKey(key: String, defaultValue: String?, gameId: Long = 0): String? {
        val newFilterKey = SaveKeyHelper.getNewFilterKey(key)
        var newFilterId = config().getString(newFilterKey, null)
        if (!TextUtils.isEmpty(newFilterId)) {
            return newFilterId
        }
        // A set flag with an empty new value means migration already ran and found nothing, so the
        // default is returned rather than migrating again.
        if (getHasChangeKey(newFilterKey)) {
            return defaultValue
        }
        val lastGameId: Long = if (gameId == 0L) MagicsStateHolder.getInstance().value else gameId

        val oldFilterKey = SaveKeyHelper.getOldFilterKey(key, lastGameId)

        val lastFilterKey = SaveKeyHelper.getLastFilterKey(key, lastGameId)
        val hasChangeKey = getHasChangeKey(lastFilterKey)
        if (!hasChangeKey) {// 未处理的数据
            val oldFilterId = config().getString(oldFilterKey, null)
            if (!TextUtils.isEmpty(oldFilterId)) {
                L.info(TAG, "changeLastFilterKey v0Key $oldFilterKey($oldFilterId) -> $lastFilterKey")
                // Written with setString, not the async variant, before lastFilterKey is read back
                // below.
                config().setString(lastFilterKey, oldFilterId)
            }

            // The flag is set even when no old value existed, so the oldest key is never read
            // again for this game.
            setHasChangeKey(lastFilterKey, true)
        }

        // When neither older key held a value, defaultValue is returned and also stored under the
        // new key.
        newFilterId = config().getString(lastFilterKey, defaultValue)
        config().setStringAsync(newFilterKey, newFilterId)

        setHasChangeKey(newFilterKey, true)

        L.info(TAG, "changeLastFilterKey v1Key $lastFilterKey($newFilterId) -> $newFilterKey")
        return newFilterId
    }

    /**
     * Same steps as changeLastFilterKey for an int strength, with -1 as the absent marker, so a
     * stored -1 counts as missing. key and beautyFilterId must be non-null, or the !! throws.
     */
    fun changeFilterPercentKey(key: String?, beautyFilterId: String?, defaultValue: Int, gameId: Long = 0): Int {
        val newFilterPercentKey = SaveKeyHelper.getNewFilterPercentKey(key!!, beautyFilterId!!)
        var newFilterPercent = config().getInt(newFilterPercentKey, -1)
        if (newFilterPercent != -1) {
            return newFilterPercent
        }

        if (getHasChangeKey(newFilterPercentKey)) {
            return defaultValue
        }

        val lastGameId: Long = if (gameId == 0L) MagicsStateHolder.getInstance().value else gameId

        val oldFilterPercentKey = SaveKeyHelper.getOldFilterPercentKey(key, beautyFilterId)
        val lastFilterPercentKey = SaveKeyHelper.getLastFilterPercentKey(key, beautyFilterId, lastGameId)
        if (!getHasChangeKey(lastFilterPercentKey)) {
            val oldFilterPercent = config().getInt(oldFilterPercentKey, -1)
            if (oldFilterPercent != -1) {
                L.info(TAG, "changeLastFilterKey v0Key $oldFilterPercentKey($oldFilterPercent) -> $lastFilterPercentKey")
                config().setInt(lastFilterPercentKey, oldFilterPercent)
            }
            setHasChangeKey(lastFilterPercentKey, true)
        }
        // For example, if old holds 70 and last is absent, 70 is copied to last, read here and
        // written to the new key; if neither holds a value, a defaultValue such as 50 is stored
        // instead.
        newFilterPercent = config().getInt(lastFilterPercentKey, defaultValue)
        L.info(TAG, "changeLastFilterKey v1Key $lastFilterPercentKey($newFilterPercent) -> $newFilterPercentKey")
        config().setIntAsync(newFilterPercentKey, newFilterPercent)
        setHasChangeKey(newFilterPercentKey, true)
        return newFilterPercent
    }

    /**
     * Turns an int ordinal kept under the older keys into text with KeyOrdinalMap and stores it
     * under the key KeyNameHelper builds from newKey and newKeyId.
     */
    fun changeBeautyKeyIntToStr(newKey: String?, oldKey: String?, newKeyId: String?, defaultValue: String): String? {
        val v2Key = KeyNameHelper.getKeyName(newKey, newKeyId)
        val newValue = config().getString(v2Key, null)
        if (!TextUtils.isEmpty(newValue)) {
            return newValue
        }
        // KeyChangeHelper (this object's TAG) is this object: the same change-flag check.
        if (getHasChangeKey(v2Key)) {
            return defaultValue
        }

        val isUser = MagicsStateHolder.getInstance().isPlaying()
        val v0Key = KeyNameHelper.getFlagKeyName(oldKey, "", isUser)
        val lastKey = KeyNameHelper.getKeyName(oldKey, "")
        if (!getHasChangeKey(lastKey)) {
            val oldValueId = config().getInt(v0Key, -1)
            if (oldValueId != -1) {
                config().setInt(lastKey, oldValueId)
            }
            setHasChangeKey(lastKey, true)
        }
        val oldValueId = config().getInt(lastKey, -1)
        var oldValue = KeyOrdinalMap.fromOrdinal(oldValueId)
        // When fromOrdinal gives empty or null text, defaultValue is both returned and stored
        // under v2Key.
        if (TextUtils.isEmpty(oldValue)) {
            oldValue = defaultValue
        }

        config().setStringAsync(v2Key, oldValue)
        setHasChangeKey(v2Key, true)
        L.info(TAG, "changeBeautyKeyIntToStr $lastKey($oldValue) -> $v2Key")
        return oldValue
    }

    /**
     * Has only one older generation. Keys come from the supplied functions on each call, so they
     * follow the current user and mode.
     */
    private fun changeStrData(defalutValue: String?, getNewKeyFun: () -> String, getLastKeyFun: () -> String): String? {
        val newKey = getNewKeyFun.invoke()
        var newValue = config().getString(newKey, null)
        if (!TextUtils.isEmpty(newValue)) {
            return newValue
        }

        if (getHasChangeKey(newKey)) {
            return defalutValue
        }

        val lastKey = getLastKeyFun.invoke()
        // Whatever lastKey holds, or the default, is written and flagged, so later calls get it
        // back from newKey, or get defalutValue if it was empty.
        newValue = config().getString(lastKey, defalutValue)
        config().setStringAsync(newKey, newValue)
        setHasChangeKey(newKey, true)
        L.info(TAG, "changeLastMakeupKey v1Key $lastKey($newValue) -> $newKey")
        return newValue
    }

    /**
     * Int form of changeStrData: type goes to both key functions and progress is the default.
     */
    private fun changeIntData(
        type: String, progress: Int, getNewFunc: (type: String) -> String, getLastFunc: (type: String) -> String
    ): Int {
        val newKey = getNewFunc.invoke(type)
        // Because -1 means absent, a migrated -1 is not read back here; the flag then makes later
        // calls return progress.
        val newProgress = config().getInt(newKey, -1)
        if (newProgress != -1) {
            return newProgress
        }
        if (getHasChangeKey(newKey)) {
            return progress
        }
        val lastKey = getLastFunc.invoke(type)
        val lastProgress = config().getInt(lastKey, progress)
        config().setIntAsync(newKey, lastProgress)

        setHasChangeKey(newKey, true)
        L.info(TAG, "changeIntData v1Key $lastKey($lastProgress) -> $newKey")
        return lastProgress
    }


}
