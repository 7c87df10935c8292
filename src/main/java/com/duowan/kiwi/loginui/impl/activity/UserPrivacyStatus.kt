/*
 * Callback for pages told when the user's privacy agreement choice changes.
 */
package com.duowan.kiwi.loginui.impl.activity

interface UserPrivacyStatus {
    /**
     * 用户隐私状态变更
     */
    fun onPrivacyStatusChange(select: Boolean)

}
