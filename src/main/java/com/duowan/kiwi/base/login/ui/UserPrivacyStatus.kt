/*
 * Callback contract through which a login page learns that the privacy-agreement selection
 * changed.
 */
package com.duowan.kiwi.base.login.ui

interface UserPrivacyStatus {
    fun onPrivacyStatusChange(select: Boolean)
}
