/*
 * Grid entry for app upgrade. A click posts a download-upgrade event for the update response. If
 * the package was not already downloaded, it also shows a long toast, picked by network
 * availability.
 */
package com.dallevex.pitaya.my.my.model

import android.view.View
import app.core.ServiceCenter2
import com.duowan.HUYA.ACMyTabFastEntry
import com.duowan.HUYA.GetMobileUpdateInfoRsp
import com.duowan.ark.ArkUtils
import com.duowan.biz.upgrade.api.INewUpgradeModule
import com.duowan.biz.upgrade.api.UpgradeInterface
import com.duowan.biz.util.ToastUtil
import com.dallevex.mtp.utils.NetworkUtils

/**
 * 版本升级
 */
class VersionUpdateEntry(val rsp: GetMobileUpdateInfoRsp, ac: ACMyTabFastEntry) : MyGridEntry(ac.sName, ac.sIcon) {

    /**
     * Checked once, when the entry is built, so a download that finishes later does not change
     * what this entry's clicks do.
     */
    private val downloadDone = ServiceCenter2.getService(INewUpgradeModule::class.java).hasUpgradeDownloaded(rsp)

    override fun onClick(view: View) {
        // The event is sent on every click, whether or not the package is already downloaded.
        ArkUtils.send(UpgradeInterface.DownloadUpgradeEvent(rsp, true, true))

        if (!downloadDone) {
            if (NetworkUtils.isNetworkAvailable()) {
                ToastUtil.showLongToastResId(2131826524)
            } else {
                ToastUtil.showLongToastResId(2131824796)
            }
        }
    }
}
