/*
 * Single-method callback whose implementer refreshes its views when called.
 */
package com.duowan.kiwi.gamecenter.api.callback

interface ClickActionBtnToRefreshViewListener {
    fun refreshViews();
}
