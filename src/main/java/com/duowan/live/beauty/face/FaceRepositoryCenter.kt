/*
 * Fetches the face resource configuration for a game and converts each server entry into a
 * BeautyFaceConfigBean. The request is subscribed on the io scheduler, and the mapping runs there
 * as well. An entry is kept only if it gets a non-empty local file path, passes the AI match check
 * when it has terminal content, and ends with thinFace set. A missing response or config list
 * yields an empty list rather than an error.
 */
package com.duowan.live.beauty.face

import android.text.TextUtils
import android.util.Log
import app.core.AiMatchManager
import app.core.MagicsStateHolder
import app.core.ResFileHelper
import app.core.ResourceRequests
import com.duowan.auk.util.L
import com.duowan.live.aimodule.manager.AimoduleManager
import com.duowan.live.helper.MatchResHelper
import com.dallevex.live.beauty.base.bean.BeautyFaceConfigBean
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

object FaceRepositoryCenter {
    const val TAG = "BeautyFace/FaceRepositoryCenter"
    fun requestFaceInfo(gameId: Int): Observable<List<BeautyFaceConfigBean>> {
        return ResourceRequests.getResource(
            gameId,
            2,
            "39",
            AimoduleManager.getComnFetchParams(),
            MagicsStateHolder.getInstance().label
        )
            .subscribeOn(Schedulers.io())
            .map { response ->
                // wup resp
                val beautyFaceConfigBeans = ArrayList<BeautyFaceConfigBean>()
                // A null response or vConf gives an empty list, which handleReqSuccess treats as
                // an empty result and clears the stored list.
                if (response?.vConf == null) {
                    return@map beautyFaceConfigBeans
                }

                // The match flag and map are read once per response and used for every entry.
                var aiMatchFlag = AiMatchManager.getInstance().stickerSetting.aiMatchFlag
                var aiMatchMap = AiMatchManager.getInstance().stickerSetting.aiMatchMap
                for (conf in response.vConf!!) {
                    val filterResConfig = BeautyFaceConfigBean()
                    filterResConfig.id = conf.iId.toString()
                    filterResConfig.name = conf.sName
                    filterResConfig.iconUrl = conf.sIconUrl
                    filterResConfig.fileUrl = conf.sFileUrl
                    filterResConfig.fileMd5 = conf.sFileMD5
                    filterResConfig.filePath =
                        ResFileHelper.getFilePath(filterResConfig.fileUrl, filterResConfig.id)
                    // An entry whose file path comes back empty is skipped.
                    if (TextUtils.isEmpty(filterResConfig.filePath)) {
                        continue
                    }
                    // Entries with empty terminal content skip both the match check and the JSON
                    // parse, so thinFace keeps the bean's initial value.
                    if (!TextUtils.isEmpty(conf.sTerminalContent)) {
                        if (!MatchResHelper.isResMatch(
                                conf.sTerminalContent!!,
                                aiMatchFlag, aiMatchMap
                            )
                        ) {
                            L.info(
                                TAG,
                                "isResMatch false,${conf.sName}:${conf.sTerminalContent}"
                            )
                            continue
                        }
                        // getString throws if a key is absent; the error is logged and the bean
                        // keeps whatever was set before the throw. thinFace is true only for the
                        // exact string "1", so "true" gives false.
                        try {
                            val jsonObject = JSONObject(conf.sTerminalContent!!)
                            filterResConfig.keyName = jsonObject.getString("keyName")
                            filterResConfig.thinFace =
                                ("1" == jsonObject.getString("thinFace"))
                        } catch (e: Exception) {
                            L.error(TAG, "requestFilterInfo: " + Log.getStackTraceString(e))
                        }
                    }

                    // Only entries with thinFace set reach the returned list.
                    if (filterResConfig.thinFace) {
                        beautyFaceConfigBeans.add(filterResConfig)
                    }

                }

                beautyFaceConfigBeans
            }
    }
}
