/*
 * Lets the hosting activity hand its back-press handling to the shop fragment.
 */
package com.duowan.kiwi.hybrid.activity.webview.huyaid

interface IPropShopFragment {
    fun clickBack()
}
