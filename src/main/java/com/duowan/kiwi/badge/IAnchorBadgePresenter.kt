/*
 * Lifecycle contract: bindValue starts observing badge data, and unbindValue stops it.
 */
package com.duowan.kiwi.badge

interface IAnchorBadgePresenter {
    fun bindValue()
    fun unbindValue()
}
