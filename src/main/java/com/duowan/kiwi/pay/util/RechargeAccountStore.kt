/*
 * Keeps the accounts used for recharge in a JSON preference under the key saved_accounts, newest
 * first and at most MAX_CACHE_ACCOUNT long. saveAccount and clear are the only writers, and the
 * other methods read the stored list by yy, by size, as a full copy or as its first entry.
 */
package com.duowan.kiwi.pay.util

import android.text.TextUtils
import app.core.ListUtils
import com.duowan.ark.preference.JsonPreference
import com.duowan.kiwi.kotlinext.dropLastEx

/**
 * 充值使用过的账号列表
 */
object RechargeAccountStore {


    /**
     * 账号保存的最大个数
     */
    const val MAX_CACHE_ACCOUNT = 3

    private val mSavedAccounts =
        object : JsonPreference<ArrayList<SimpleAccount>>(arrayListOf(), "saved_accounts") {}


    fun clear() {
        mSavedAccounts.set(arrayListOf())
    }
    fun geAccount(yy: String): SimpleAccount? {
        mSavedAccounts.get().forEach {
            if (TextUtils.equals(it.yy, yy)) {
                return it
            }
        }
        return null
    }

    fun getCacheCount(): Int {
        return mSavedAccounts.get().size
    }

    fun getCachedAccounts(): ArrayList<SimpleAccount> {
        val result = ArrayList<SimpleAccount>()
        if (mSavedAccounts.get().isNotEmpty()) {
            ListUtils.addAll(result, mSavedAccounts.get(), false)
        }
        return result
    }

    fun getLatelyAccountCopy(): SimpleAccount? {
        // Index 0 holds the newest save, and a fresh SimpleAccount is returned so edits to its var
        // fields stay off the cached entry.
        val latelyAccount = mSavedAccounts.get().getOrNull(0) ?: return null
        return SimpleAccount(
            yy = latelyAccount.yy,
            uid = latelyAccount.uid,
            nick = latelyAccount.nick,
            checked = latelyAccount.checked,
        )
    }

    /**
     * 对同一个yy账号要去重
     */
    fun saveAccount(account: SimpleAccount?) {
        if (account == null) {
            return
        }
        val tarList = ArrayList(mSavedAccounts.get())
        // Equality looks only at yy, so an entry with the same yy counts as equal to the incoming
        // account.
        ListUtils.remove(tarList, account)
        ListUtils.add(tarList, 0, account)
        // With 3 stored and a new yy saved, the list holds 4, so dropLastEx gets 4 - 3 = 1.
        val finalList = if (tarList.size > MAX_CACHE_ACCOUNT) {
            tarList.dropLastEx(tarList.size - MAX_CACHE_ACCOUNT)
        } else {
            tarList
        }
        mSavedAccounts.set(ArrayList(finalList))
    }

    data class SimpleAccount(
        var yy: String = "",
        var uid: Long = 0L,
        var nick: String = "",
        var checked: Boolean = false,
    ) {

        /**
         * Only yy decides equality and hash, so uid, nick and checked may differ between equal
         * accounts.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as SimpleAccount

            if (yy != other.yy) return false

            return true
        }

        override fun hashCode(): Int {
            return yy.hashCode()
        }
    }
}
