/*
 * Stores, for each download id, its url and its path in two separate Config stores keyed by that
 * id. Reads, writes and removals always touch both stores together, so the two entries stay in
 * step.
 */
package com.duowan.kiwi.services.hysdk.adapter

import com.duowan.ark.app.BaseApp
import com.dallevex.mtp.utils.Config

object HysdkDownloadIdAdapter {

    const val ID_URL_CONFIG = "download_id_url_config"
    const val ID_PATH_CONFIG = "download_id_path_config"

    /**
     * 获取对应ID的url和path
     */
    fun getUrlAndPathById(id: String): Pair<String, String> {
        // A missing id comes back as the default passed here, not as null.
        val url = Config.getInstance(BaseApp.gContext, ID_URL_CONFIG).getString(id, "")
        val path = Config.getInstance(BaseApp.gContext, ID_PATH_CONFIG).getString(id, "")
        return url to path
    }

    fun putIdMapToUrlAndPath(id: String, url: String, path: String) {
        Config.getInstance(BaseApp.gContext, ID_URL_CONFIG).setString(id, url)
        Config.getInstance(BaseApp.gContext, ID_PATH_CONFIG).setString(id, path)
    }

    fun removeIdMapToUrlAndPath(id: String) {
        Config.getInstance(BaseApp.gContext, ID_URL_CONFIG).remove(id)
        Config.getInstance(BaseApp.gContext, ID_PATH_CONFIG).remove(id)
    }
}
