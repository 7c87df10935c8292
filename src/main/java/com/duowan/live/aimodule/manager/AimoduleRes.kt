/*
 * Starts a download of an AI module resource unless the files on disk already match it, in which
 * case the listener gets onFinish(null) at once. Downloads are keyed by the item's content string
 * in InstanceHolder, and a new AiModuleDownloader is added only when no loader is registered under
 * that key.
 */
package com.duowan.live.aimodule.manager

import android.text.TextUtils
import app.core.AiModuleDownloader
import app.core.AiModuleFileUtils
import app.core.InstanceHolder
import app.core.ItemInfo
import app.core.WeakLoaderListener
import com.duowan.auk.util.L
import com.duowan.live.aimodule.iinterface.ILoaderListener
import com.dallevex.live.downloader.AbstractLoader

class AimoduleRes {
    fun downloadAiModule(aiModuleResBean: ItemInfo, listener: ILoaderListener?) {
        val isMatch: Boolean = AiModuleFileUtils.isModuleMatch(
            aiModuleResBean.name,
            aiModuleResBean.title,
            aiModuleResBean.content
        )
        // An empty content returns without calling the listener, so a caller waiting on onFinish
        // gets no callback.
        if (TextUtils.isEmpty(aiModuleResBean.content)) {
            L.info(TAG, "TextUtils.isEmpty(aiModuleResBean.getAiModuleResUrl())")
            return
        }
        if (!isMatch) {
            //下载
            if (InstanceHolder.getInstance().getLoader(aiModuleResBean.content) == null) {
                val loader: AbstractLoader = AiModuleDownloader(aiModuleResBean)
                loader.setLoaderListener(WeakLoaderListener(listener))
                InstanceHolder.getInstance().addLoader(loader)
            }
            L.info(
                TAG,
                "download aimodule url:%s, name:%s",
                aiModuleResBean.content,
                aiModuleResBean.name
            )
        } else {
            L.info(
                TAG,
                "aimodule exists, aimodule url:%s, name:%s",
                aiModuleResBean.content,
                aiModuleResBean.name
            )
            listener?.onFinish(null)
        }
    }

    companion object {
        const val TAG = "AimoduleRes"
    }
}
