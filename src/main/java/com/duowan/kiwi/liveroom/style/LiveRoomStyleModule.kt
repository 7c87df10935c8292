/*
 * Keeps a server-supplied list of live-room style packages, makes sure each package's resource
 * files are on disk, and picks the package that applies to the current game and presenter. Login
 * and logout events call requestRoomStyle, and handleResponse then replaces the list. It marks
 * packages whose files check out in enableStylePackage, downloads missing ones and preloads their
 * background bitmaps into bgMap. Each live-info change calls tryEnableLiveRoomStyle, which picks
 * currentPackage and publishes its id through enablePackageProperty. The color, string and image
 * getters read currentPackage and return 0 or "" when none is selected.
 */
package com.duowan.kiwi.liveroom.style

import android.graphics.Bitmap
import android.graphics.Color
import app.core.BindingHelper
import app.core.LoginResult
import app.core.MapUtils
import app.core.ListUtils
import app.core.CollectionUtils
import app.core.ServiceCenter2
import app.core.ThemeUtils
import com.duowan.HUYA.GetLiveRoomStylePackageRsp
import com.duowan.HUYA.LiveRoomStylePackage
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.http.v2.CacheType
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.wupui.WupFunction
import com.duowan.kiwi.base.login.event.EventLogin
import com.duowan.kiwi.base.resinfo.api.IResDownLoader
import com.duowan.kiwi.base.resinfo.api.IResinfoModule
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent
import com.duowan.kiwi.liveroom.api.LiveRoomValue
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.utils.FileUtils
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet

@Service
internal class LiveRoomStyleModule : AbsXService(), ILiveRoomStyleModule {

    /**
     * The selected package, or null when styling is off; every getter reads it.
     */
    @JvmField
    var currentPackage: LiveRoomStylePackage? = null

    /**
     * Every package from the last non-empty response, in server order, including invalid ones.
     */
    @JvmField
    val stylePackageList = CopyOnWriteArrayList<LiveRoomStylePackage>()
    /**
     * Ids of packages whose files were verified, plus the current package; canUsePackage requires
     * membership. Downloads add ids later, so such a package can only be picked on the next
     * tryEnableLiveRoomStyle call.
     */
    @JvmField
    val enableStylePackage = CopyOnWriteArraySet<Int>()
    @JvmField
    val bgMap = ConcurrentHashMap<String, Bitmap>()

    /**
     * Mirrors currentPackage?.iId so bound views learn when styling switches on, off or to another
     * package.
     */
    @JvmField
    val enablePackageProperty = DependencyProperty<Int?>(null)

    override fun onStart() {
        super.onStart()
        // Each live-info change reruns package selection for the new game and presenter.
        ServiceCenter2.getService(ILiveInfoModule::class.java).bindingLiveInfoChange(this, object : ViewBinder<LiveRoomStyleModule, LiveChannelEvent.OnLiveInfoChange>() {
            override fun bindView(view: LiveRoomStyleModule?, onLiveInfoChange: LiveChannelEvent.OnLiveInfoChange?): Boolean {
                if (onLiveInfoChange == null) {
                    KLog.info(TAG, "bindingLiveInfoChange: onLiveInfoChange = null")
                    return false
                }
                val liveInfo = onLiveInfoChange.liveInfo
                // A gameId of 0 skips selection entirely, so currentPackage keeps its previous
                // value.
                if (liveInfo.gameId == 0) {
                    KLog.info(TAG, "bindingLiveInfoChange: gameId = 0, ignore invalid liveInfo")
                    return false
                }
                tryEnableLiveRoomStyle(liveInfo.gameId, liveInfo.presenterUid)
                return false
            }
        })
    }

    override fun requestRoomStyle() {
        KLog.info(TAG, "requestRoomStyle, current userId: ${WupHelper.getUserId()}")
        // On error nothing is changed, so the previous package list stays in use.
        object : WupFunction.WupUIFunction.GetLiveRoomStylePackage() {
            override fun onError(error: DataException?, fromCache: Boolean) {
                super.onError(error, fromCache)
                KLog.error(TAG, "requestRoomStyle, error: $error")
            }

            override fun onResponse(response: GetLiveRoomStylePackageRsp?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                KLog.info(TAG, "requestRoomStyle, response: $response")
                if (response == null) {
                    KLog.error(TAG, "requestRoomStyle, response is null")
                    return
                }
                handleResponse(response)
            }
        }.execute(CacheType.NetFirst)
    }

    override fun tryEnableLiveRoomStyle(gameId: Int, presenterId: Long) {
        // Both the dynamic config flag (default true) and useNewPubStyle must hold, otherwise the
        // selection is cleared.
        val enabled = ServiceCenter2.getService(IDynamicConfigModule::class.java)
                .getBoolean("enable_live_room_style", true) && LiveRoomValue.useNewPubStyle()
        currentPackage = if (enabled) {
            // When several packages match, the earliest in server order wins; null when none
            // matches.
            stylePackageList.firstOrNull { canUsePackage(gameId, presenterId, it) }
        } else {
            KLog.info(TAG, "tryEnableLiveRoomStyle, ENABLE_LIVE_ROOM_STYLE is false, clear currentPackage")
            null
        }
        // Setting the property pushes the id, or null, to every view bound via
        // bindEnableLiveRoomStyle.
        enablePackageProperty.set(currentPackage?.iId)
        KLog.info(TAG, "tryEnableLiveRoomStyle, gameId: $gameId, presenterId: $presenterId, enablePackage: $enablePackageProperty")
    }

    override fun disableLiveRoomStyle() {
        currentPackage = null
        enablePackageProperty.set(null)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <V> bindEnableLiveRoomStyle(target: V, viewBinder: ViewBinder<V, Int>?) {
        // The property holds null while no style package is enabled.
        BindingHelper.bindingView(target, enablePackageProperty, viewBinder as ViewBinder<V, Int?>?)
    }

    override fun <V> unbindEnableLiveRoomStyle(target: V) {
        BindingHelper.unbinding(target, enablePackageProperty)
    }

    override fun isLiveRoomStyleEnabled() = currentPackage != null

    /**
     * Only iDefaultFontMode 1 selects dark mode; no package gives false.
     */
    override fun useDarkColorMode() = currentPackage?.iDefaultFontMode == 1

    /**
     * With a package selected, ThemeUtils resolves the color for the package's font mode;
     * otherwise the plain resource color is used.
     */
    override fun getColorWithStyleByResId(resId: Int): Int {
        return if (isLiveRoomStyleEnabled()) {
            ThemeUtils.getColor(resId, useDarkColorMode())
        } else {
            BaseApp.gContext.resources.getColor(resId)
        }
    }

    override fun getImageUrl(type: LiveRoomStyleImageType): String {
        // With no package or no URL, callers get "" rather than a path.
        val resUrl = currentPackage?.sResourceUrl.orEmpty()
        if (resUrl.isEmpty()) {
            KLog.error(TAG, "getImageUrl, resUrl is empty")
            return ""
        }
        return "file://${File(getResFileDir(resUrl), type.fileName).absolutePath}"
    }

    override fun getColor(type: LiveRoomStyleColorType): Int {
        // Color types not listed here map to "", so they come out as 0.
        val colorStr = when (type) {
            LiveRoomStyleColorType.CHAT_TAB_FOCUS -> {
                currentPackage?.sChatTabFocusContent
            }
            LiveRoomStyleColorType.CHAT_TAB_NOT_FOCUS -> {
                currentPackage?.sChatTabUnFocusContent
            }
            LiveRoomStyleColorType.SUBSCRIBE_BG -> {
                currentPackage?.sSubscribeBgColor
            }
            LiveRoomStyleColorType.SUBSCRIBE_BTN_TEXT -> {
                currentPackage?.sSubscribeBtnContent
            }
            LiveRoomStyleColorType.INTERACTIVE_BG -> {
                currentPackage?.sInteractiveCommBg
            }
            LiveRoomStyleColorType.INPUT_CONTENT -> {
                currentPackage?.sInputContent
            }
            else -> ""
        }
        // 0 means "no color"; a parsed fully transparent color is also 0, so callers cannot tell
        // the two apart.
        if (colorStr.isNullOrEmpty()) {
            return 0
        }
        try {
            // parseColor throws on formats it does not know; the catch turns that into 0.
            return Color.parseColor(colorStr)
        } catch (e: Exception) {
            KLog.error(TAG, "getColor, colorStr: $colorStr, error: $e")
        }
        return 0
    }

    override fun getString(type: LiveRoomStyleStringType): String {
        // Copies the mutable property into a local once, so the non-null check holds for every
        // field read below.
        val currentPackage = currentPackage ?: return ""
        val string = when (type) {
            LiveRoomStyleStringType.SUBSCRIBE_THANKS -> {
                currentPackage.sSubscribeThanks
            }
            LiveRoomStyleStringType.GUARDIAN_TAB_NAME -> {
                currentPackage.sGuardianTabName
            }
            LiveRoomStyleStringType.VIP_TAB_NAME -> {
                currentPackage.sVIPTabName
            }
        }
        // Fields the package leaves null come out as "".
        return string ?: ""
    }

    /**
     * Null until tryPreloadBg has finished decoding that URL.
     */
    override fun getBgBitmap(url: String): Bitmap? = MapUtils.getOrNull(bgMap, url)

    /**
     * A changed user may get a different package list, so the list is fetched again on background
     * threads.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    fun onLogin(event: LoginResult) {
        KLog.info(TAG, "onLogin, requestRoomStyle")
        requestRoomStyle()
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    fun onLogOut(event: EventLogin.LoginOut) {
        KLog.info(TAG, "onLogOut, requestRoomStyle")
        requestRoomStyle()
    }

    /**
     * Synchronized so responses arriving close together rebuild the list and the set one at a
     * time; download callbacks run later, outside this lock.
     */
    @Synchronized
    private fun handleResponse(response: GetLiveRoomStylePackageRsp) {
        val packageList = response.vPackageList?.filterNotNull()
        // A null or empty response keeps the previous list and enabled set intact.
        if (packageList.isNullOrEmpty()) {
            KLog.error(TAG, "handleResponse, response.vPackageList is null or empty")
            return
        }
        ListUtils.clear(stylePackageList)
        // Clearing the set makes every package pass its file check again before it can be
        // selected.
        CollectionUtils.clear(enableStylePackage)
        // Invalid packages are listed too, but never enter enableStylePackage, so canUsePackage
        // rejects them.
        ListUtils.addAll(stylePackageList, packageList, false)
        packageList.forEach { stylePackage ->
            if (!stylePackageValid(stylePackage)) {
                KLog.error(TAG, "handleResponse, package: $stylePackage, is invalid")
                return@forEach
            }
            val resUrl = stylePackage.sResourceUrl.orEmpty()
            val matchCode = stylePackage.sResourceMd5.orEmpty()
            val item = LiveRoomStyleDownloadItem(resUrl, matchCode)
            // The active package skips the file check and download so its files are not removed
            // while in use; its background is not preloaded here.
            if (currentPackage?.iId == stylePackage.iId) {
                KLog.info(TAG, "handleResponse, package id: ${stylePackage.iId}, is current enable, stop check")
                CollectionUtils.add(enableStylePackage, stylePackage.iId)
                return@forEach
            }
            if (stylePackageFileValid(stylePackage)) {
                KLog.info(TAG, "handleResponse, package id: ${stylePackage.iId}, file is valid")
                CollectionUtils.add(enableStylePackage, stylePackage.iId)
                tryPreloadBg(stylePackage)
            } else {
                // Removes the old directory first so partial or stale files cannot pass
                // stylePackageFileValid.
                FileUtils.removeDirOrFile(getResFileDir(resUrl))
                ServiceCenter2.getService(IResinfoModule::class.java).downloadResItem(item, object : IResDownLoader.DownloadResListener<LiveRoomStyleDownloadItem>() {
                    override fun onQueueFinished(successList: MutableList<IResDownLoader.Success<LiveRoomStyleDownloadItem>>?,
                                                 failureList: MutableList<IResDownLoader.Failure<LiveRoomStyleDownloadItem>>?) {
                        // A reported success still has to pass the file check before the id is
                        // enabled.
                        if (successList?.firstOrNull()?.mItem != null) {
                            val package2 = stylePackage
                            if (stylePackageFileValid(package2)) {
                                KLog.info(TAG, "handleResponse, package id: ${package2.iId}, download success")
                                CollectionUtils.add(enableStylePackage, package2.iId)
                                tryPreloadBg(package2)
                            } else {
                                KLog.error(TAG, "handleResponse, package id: ${package2.iId}, download success, but file is invalid")
                            }
                        }
                        if (failureList?.firstOrNull()?.mItem != null) {
                            KLog.error(TAG, "handleResponse, package id: ${stylePackage.iId}, download failed")
                        }
                    }
                })
            }
        }
    }

    private fun canUsePackage(gameId: Int, presenterId: Long, liveRoomStylePackage: LiveRoomStylePackage): Boolean {
        if (!CollectionUtils.contains(enableStylePackage, liveRoomStylePackage.iId, false)) {
            return false
        }
        // apply type 1 means the package applies to every game / presenter
        val gameIdCheck = if (liveRoomStylePackage.iApplyGameType == 1) {
            // Example: type 0 with vApplyGameId [1, 2] and gameId 3 fails; a null list never
            // matches.
            true
        } else {
            ListUtils.contains(liveRoomStylePackage.vApplyGameId.orEmpty(), gameId)
        }
        val presenterIdCheck = if (liveRoomStylePackage.iApplyPresenterType == 1) {
            true
        } else {
            ListUtils.contains(liveRoomStylePackage.vApplyPresenter.orEmpty(), presenterId)
        }
        KLog.info(TAG, "canUsePackage, gameId: $gameId, presenterId: $presenterId, liveRoomStylePackage: $liveRoomStylePackage, gameIdCheck: $gameIdCheck, presenterIdCheck: $presenterIdCheck")
        // A package must match both the game rule and the presenter rule.
        return gameIdCheck && presenterIdCheck
    }

    /**
     * Needs a non-empty resource URL and a non-empty MD5 match code.
     */
    private fun stylePackageValid(stylePackage: LiveRoomStylePackage): Boolean {
        val resUrl = stylePackage.sResourceUrl
        val matchCode = stylePackage.sResourceMd5
        return resUrl?.isNotEmpty() == true && matchCode?.isNotEmpty() == true
    }

    /**
     * Valid when the package directory exists and holds every name in vFileNames; a null or empty
     * name list needs only the directory.
     */
    private fun stylePackageFileValid(stylePackage: LiveRoomStylePackage): Boolean {
        val resUrl = stylePackage.sResourceUrl.orEmpty()
        if (resUrl.isEmpty()) {
            KLog.error(TAG, "stylePackageFileValid, stylePackage id: ${stylePackage.iId}, resUrl is empty")
            return false
        }
        val file = getResFileDir(resUrl)
        if (!file.isDirectory) {
            KLog.error(TAG, "stylePackageFileValid, stylePackage id: ${stylePackage.iId}, file isDirectory false")
            return false
        }
        stylePackage.vFileNames?.forEach {
            if (!File(file, it).exists()) {
                // forEach is inline, so this return leaves stylePackageFileValid itself.
                return false
            }
        }
        return true
    }

    private fun getResFileDir(resUrl: String): File {
        // Files, image URLs and preloads all derive the directory from the same URL encoding, so
        // they always point at the same place.
        return File(RES_DIR, ServiceCenter2.getService(IResinfoModule::class.java).getEncodeFileNameFromUrlNew(resUrl))
    }

    private fun tryPreloadBg(liveRoomStylePackage: LiveRoomStylePackage) {
        val resUrl = liveRoomStylePackage.sResourceUrl.orEmpty()
        if (resUrl.isEmpty()) {
            return
        }
        val url = "file://${File(getResFileDir(resUrl), LiveRoomStyleImageType.LIVEROOM_BG.fileName).absolutePath}"
        KLog.info(TAG, "tryPreloadBg, url: $url")
        // Skips loading when the bitmap is already cached; two loads started before either
        // finishes both run.
        if (MapUtils.containsKey(bgMap, url, false)) {
            KLog.info(TAG, "tryPreloadBg, url: $url, already preload")
            return
        }
        ImageLoader.getInstance().loaderImage(url, null, object : IImageLoaderStrategy.BitmapLoadListener {
            override fun onLoadingComplete(bitmap: Bitmap?) {
                // A null bitmap is not stored, so a later call tries again.
                if (bitmap != null) {
                    MapUtils.put(bgMap, url, bitmap)
                }
            }

            override fun onLoadingFail(reason: String?) {
                KLog.error(TAG, "tryPreloadBg, url: $url, onLoadingFail, reason: $reason")
            }
        })
    }

    companion object {
        const val TAG = "LiveRoomStyleModule"
        /**
         * A fixed subdirectory of internal storage, built when the companion object initializes,
         * which needs BaseApp.gContext to be set by then.
         */
        @JvmField
        val RES_DIR = BaseApp.gContext.filesDir.path + "/liveRoomStyle/0/"
    }
}
