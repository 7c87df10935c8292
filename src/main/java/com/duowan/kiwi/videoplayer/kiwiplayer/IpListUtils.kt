/*
 * Resolves a play URL's host to IP addresses through VodHttpDns, gated by the enable_video_dns
 * config switch, which defaults to true.
 */
package com.duowan.kiwi.videoplayer.kiwiplayer

import app.core.ServiceCenter2
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.videoplayer.dns.VodHttpDns
import com.dallevex.mtp.utils.FP
import java.net.MalformedURLException
import java.net.URL

object IpListUtils {

    const val TAG = "IpListUtils"

    @JvmStatic
    fun updateDns(playUrl: String): List<String> {
        // Only MalformedURLException is caught; any other exception from the lookup or the config
        // service reaches the caller.
        try {
            val url = URL(playUrl)
            val ipsSync = VodHttpDns.getInstance().getIpsSync(url.host)
            val enableDns = ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("enable_video_dns", true)
            KLog.info(TAG, "enableDns=%s,host=%s", enableDns, url.host)
            // The IPs are returned only when the lookup found some and the switch is on. An empty
            // lookup, a disabled switch or a malformed URL each give an empty list.
            if (!FP.empty(ipsSync) && enableDns) {
                return listOf(*ipsSync)
            }
        } catch (e: MalformedURLException) {
            KLog.error(TAG, e)
        }
        return emptyList()
    }

}
