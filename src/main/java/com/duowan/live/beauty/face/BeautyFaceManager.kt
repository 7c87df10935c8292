/*
 * Keeps the thin-face beauty configs for the current game, fetches the latest list, and starts
 * downloads for resource files that are missing. requestBeautyFace loads the cached list from
 * ChannelBeautyConfig into mFaceBeautyList, binds existing files to beauty keys, cancels any
 * pending fetch, and calls fetchResource. The response reaches handleReqSuccess on the main
 * thread. That method starts downloads, merges the new list with the local one, stores it back,
 * and passes the beans that are ready to the callback. mCurrentGameId lets a response for an
 * earlier game skip the merge.
 */
package com.duowan.live.beauty.face

import android.util.Log
import app.core.BeautyConfig
import io.reactivex.disposables.Disposable
import app.core.FileUtil3
import app.core.InstanceHolder
import app.core.MagicsStateHolder
import com.duowan.auk.util.L
import com.duowan.live.beauty.config.ChannelBeautyConfig
import com.duowan.live.beauty.data.Constants
import com.duowan.live.common.CallbackFun
import com.dallevex.live.beauty.base.bean.BeautyFaceConfigBean
import com.dallevex.live.beauty.base.bean.LBKeyManager
import com.dallevex.live.beauty.base.bean.LiveBeautyKey
import com.dallevex.live.downloader.AbstractLoader
import com.dallevex.live.ns.rxjava.WupObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.CopyOnWriteArrayList

class BeautyFaceManager {

    /**
     * Replaced in full by requestBeautyFace and handleReqSuccess; as a CopyOnWriteArrayList, each
     * loop over it iterates a snapshot.
     */
    private val mFaceBeautyList: CopyOnWriteArrayList<BeautyFaceConfigBean> = CopyOnWriteArrayList()

    /**
     * The subscription of the fetch in flight; it is set in onSubscribe, cleared in onNext and
     * onError, and disposed when a new request starts.
     */
    private var mDisposable: Disposable? = null
    /**
     * Game id of the latest request; handleReqSuccess compares a response's id with it before
     * touching the list.
     */
    private var mCurrentGameId: Long = 0
    /**
     * Returns only beans whose file exists and whose keyName resolves to a LiveBeautyKey; as a
     * side effect, each such key's effect path is updated.
     */
    fun getBeautyFaceConfigBeans(): List<BeautyFaceConfigBean> {
        val beautyFaceConfigBeans = ArrayList<BeautyFaceConfigBean>()
        updateBeautyFaceConfigBeans(beautyFaceConfigBeans)
        return beautyFaceConfigBeans
    }


    /**
     * Starts a download only when InstanceHolder has no loader for the bean's file path; otherwise
     * nothing is done.
     */
    private fun downBeautyFile(bean: BeautyFaceConfigBean) {
        L.info(TAG, "downBeautyFilter id:%s", bean.id)
        val downloadTask = InstanceHolder.getInstance().findLoader(bean.filePath)
        if (downloadTask == null) {
            val downloader = BeautyDownloader(bean.fileUrl, bean.filePath, bean)
            downloader.setLoaderListener(object : AbstractLoader.LoaderListener {
                override fun onStart(downloadTask: AbstractLoader) {

                }

                override fun onQueue(downloadTask: AbstractLoader) {

                }

                override fun onCancel(downloadTask: AbstractLoader) {

                }

                override fun onProgressUpdate(progress: Float) {

                }

                override fun onFinish(downloadTask: AbstractLoader) {
                    // mDownInfo was set to the bean in the constructor, so casting it back
                    // recovers the bean for logging.
                    handlerDownBeauty((downloadTask as BeautyDownloader).mDownInfo as BeautyFaceConfigBean?)
                }
            })
            InstanceHolder.getInstance().addLoader(downloader)
        }

    }

    private fun handlerDownBeauty(downloadBean: BeautyFaceConfigBean?) {
        L.info(TAG, "handlerDownBeauty id:" + downloadBean?.id + ",name:" + downloadBean?.name)
    }


    /**
     * Only the five reserve keys match; null gives false.
     */
    fun isReservedThinFace(beautyKey: String?): Boolean {
        if (beautyKey == null) {
            return false
        }
        return when (beautyKey) {
            "thin_face_reserve_1", "thin_face_reserve_2", "thin_face_reserve_3",
            "thin_face_reserve_4", "thin_face_reserve_5" -> {
                true
            }
            else -> {
                false
            }
        }
    }
    /**
     * "thin_face_reserve_3" falls to the else branch and returns true through isReservedThinFace,
     * while an unknown key such as "thin_face_x" returns false.
     */
    fun isThinFace(beautyKey: String?): Boolean {
        if (beautyKey == null) {
            return false
        }
        return when (beautyKey) {
            "thin_face_natural", "thin_face_ori_face",
            "thin_face_oval_face", "thin_face_long_face",
            "thin_face_round_face" -> {
                true
            }

            else -> {
                isReservedThinFace(beautyKey)
            }
        }
    }
    fun isThinFace(beautyKey: LiveBeautyKey?): Boolean {
        return isThinFace(beautyKey?.value)
    }

    /**
     * The body runs under the instance lock, but the fetch result arrives later on the main
     * thread, outside the lock.
     */
    @Synchronized
    fun requestBeautyFace(callbackFun: CallbackFun?) {
        L.info(TAG, "requestBeautyFilter start,callbackFun null=" + (callbackFun == null))
        val gameId = MagicsStateHolder.getInstance().getValue()
        mCurrentGameId = gameId
        // The cached list is applied at once, so files already on disk get their key paths before
        // the network answers.
        val beautyFaceList = ChannelBeautyConfig.getBeautyFaceList(gameId)
        mFaceBeautyList.clear()
        if (beautyFaceList != null) {
            mFaceBeautyList.addAll(beautyFaceList)
        }
        updateBeautyFaceConfigBeans()
        val disposable = mDisposable
        // Disposing the previous subscription keeps its onNext from running after the new request.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose()
            L.info(TAG, "requestBeautyFilter: mDisposable.dispose()")
        }
        fetchResource(gameId, callbackFun)
    }

    fun updateBeautyFaceConfigBeans() {
        updateBeautyFaceConfigBeans(null)
    }

    private fun updateBeautyFaceConfigBeans(list: MutableList<BeautyFaceConfigBean>?) {
        val enableHuyaFaceDetect = BeautyConfig.enableHuyaFaceDetect.get()
        // The face-detect flag is passed to Constants before any key's effect path is set.
        Constants.initThinFaceEffectPath(enableHuyaFaceDetect)
        for (beautyFaceConfigBean in mFaceBeautyList) {
            // An exception is logged per bean, so one bad bean does not stop the loop; beans are
            // added only when a list is given and the key was found.
            try {
                if (FileUtil3.isFileExists(beautyFaceConfigBean.filePath)) {
                    val value = getAndUpdateLiveBeautyKeyByBean(beautyFaceConfigBean)
                    if (value != null && list != null) {
                        list.add(beautyFaceConfigBean)
                    }
                }
            } catch (e: Exception) {
                L.error(TAG, e)
            }
        }

    }

    private fun fetchResource(gameId: Long, callbackFun: CallbackFun?) {
        FaceRepositoryCenter.requestFaceInfo(gameId.toInt())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : WupObserver<List<BeautyFaceConfigBean>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    mDisposable = d
                }

                override fun onNext(data: List<BeautyFaceConfigBean>) {
                    handleReqSuccess(gameId, data, callbackFun)
                    mDisposable = null
                }

                override fun onError(e: Throwable) {
                    L.error(TAG, "fetchResource onError: " + Log.getStackTraceString(e))
                    // On error, the callback gets code 0, and the list loaded from cache stays as
                    // it is.
                    callbackFun?.onFail(0, e.message)
                    mDisposable = null
                }
            })
    }

    /**
     * LBKeyManager.fromValue resolves keyName; when no key is found, null is returned and nothing
     * is changed.
     */
    private fun getAndUpdateLiveBeautyKeyByBean(bean: BeautyFaceConfigBean): LiveBeautyKey? {
        val beautyKey = LBKeyManager.fromValue(bean.keyName)
        val ret = beautyKey
        if (ret != null) {
            ret.setEffectPath(bean.filePath)
        }
        return ret
    }

    private fun handleReqSuccess(
        gameId: Long,
        data: List<BeautyFaceConfigBean>,
        callbackFun: CallbackFun?
    ) {
        // Downloads start for every missing file before the game check, so a stale response still
        // triggers downloads.
        for (bean in data) {
            if (!FileUtil3.isFileExists(bean.filePath)) downBeautyFile(
                bean
            )
        }

        // If the game changed since the request, the method returns without updating the list or
        // calling the callback.
        if (gameId != mCurrentGameId) {
            L.info(
                TAG,
                "handleReqSuccess gameId:$gameId,mCurrentGameId:$mCurrentGameId"
            )
            return
        }
        val newList: MutableList<BeautyFaceConfigBean> = ArrayList()

        // An empty response leaves newList empty, so the list and the cache are both cleared.
        if (data.isNotEmpty()) {
            val oldMap = HashMap<String, BeautyFaceConfigBean>()
            for (configBean in mFaceBeautyList) {
                oldMap[configBean.id] = configBean
            }
            // For an id known locally, the new bean is used if its file exists, otherwise the old
            // one: with id "7", an old file that exists and a new file not yet downloaded keeps
            // the old bean. Ids missing from data are dropped, and the order follows data.
            for (configBean in data) {
                val localConfig = oldMap[configBean.id]
                if (localConfig != null) {
                    if (FileUtil3.isFileExists(configBean.filePath)) {
                        newList.add(configBean)
                    } else {
                        newList.add(localConfig)
                    }
                } else {
                    newList.add(configBean)
                }
            }
        }
        mFaceBeautyList.clear()
        mFaceBeautyList.addAll(newList)
        // The merged list is cached for the next requestBeautyFace on this game.
        ChannelBeautyConfig.setBeautyFaceList(gameId, newList)
        // The callback receives only the beans that getBeautyFaceConfigBeans filters to downloaded
        // files with known keys.
        val beautyFaceList = getBeautyFaceConfigBeans()
        L.info(
            TAG,
            "handleReqSuccess data:" + data + ",getBeautyFaceConfigBeans size:" + data.size
        )
        callbackFun?.onSuccess(beautyFaceList)
    }

    companion object {
        var TAG = "BeautyFaceManager"
        val INSTANCE = BeautyFaceManager()
    }
}
