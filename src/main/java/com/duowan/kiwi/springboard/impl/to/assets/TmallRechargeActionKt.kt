/*
 * Opens a shop page in another app through an ACTION_VIEW intent on URL_TMALL_SHOP, but only after
 * checking that PACKAGE_TMALL is installed.
 */
package com.duowan.kiwi.springboard.impl.to.assets

import android.content.Intent
import android.net.Uri
import app.core.AppUtils3
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.springboard.impl.R

const val PACKAGE_TMALL = "com.tmall.wireless"

const val URL_TMALL_SHOP = "tmall://page.tm/shop?shopId=266292920"

fun jumpToTmall() {
    // When the app is missing, a toast is shown and nothing is started.
    if (!AppUtils3.isPackageInstalled(PACKAGE_TMALL)) {
        ToastUtil.showToastResId(R.string.not_installed_tmall_warn)
        return
    }

    try {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(URL_TMALL_SHOP)
        // Nothing starts when the stack has no current activity, and any launch exception is
        // logged instead of being thrown to the caller.
        BaseApp.gStack.currentActivity?.startActivity(intent)
    } catch (e: Exception) {
        KLog.error("TmallRecharge", e)
    }
}
