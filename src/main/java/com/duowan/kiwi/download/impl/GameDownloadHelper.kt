/*
 * Binds game action buttons to download or reservation state and keeps them in step with download
 * and install broadcasts. tryBindGameActionView picks a path from clickBtnType. Download buttons
 * are wrapped in ProgressTextViewWrapper, stored by URL in mDownloadProgressButtons, and labelled
 * from the AppDownloadInfo status. Reserve buttons keep their reserved flag as the view's tag. The
 * receivers started by tryRegisterReceiver feed updateProgressBtn, and installs that arrive while
 * the app is in the background are queued until the next foreground event. The class also hands
 * out download priorities from a capped list of tags and returns the sibling helper singletons.
 */
package com.duowan.kiwi.download.impl

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.core.AppInstalledEvent
import app.core.CollectionUtils
import app.core.DownloadUtils
import app.core.MapUtils
import app.core.ListUtils
import app.core.ServiceCenter2

import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import com.duowan.kiwi.AppDownloadInfo
import com.duowan.kiwi.IDownloadComponent
import com.duowan.kiwi.ILaunchAppModule
import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.kiwi.download.ICrossPlatformDownloadHelper
import com.duowan.kiwi.download.IGameActionBtnListener
import com.duowan.kiwi.download.IGameDownloadHelper
import com.duowan.kiwi.download.IGameDownloadMonitor
import com.duowan.kiwi.download.IGameDownloadReportHelper
import com.duowan.kiwi.download.IGameReserveHelper
import com.duowan.kiwi.download.event.OnDownloadCanceled
import com.duowan.kiwi.download.event.OnUpdateProgressBtn
import com.duowan.kiwi.download.impl.cloudgame.CloudGameHelper
import com.duowan.kiwi.download.impl.cloudgame.CloudGameReportHelper
import com.duowan.kiwi.download.impl.gameres.GameResHelper
import com.duowan.kiwi.download.utils.GameDownloadObjectUtil
import com.duowan.kiwi.download.view.ProgressTextViewWrapper
import com.duowan.kiwi.gamedownload.CrossPlatformDownloadHelper
import com.duowan.kiwi.gamedownload.GameDownloadEvent
import com.duowan.kiwi.gamedownload.GameDownloadUtils
import com.duowan.kiwi.gamedownload.IWifiAutoDownloadHelper
import com.duowan.kiwi.gamedownload.cloudgame.ICloudGameHelper
import com.duowan.kiwi.gamedownload.cloudgame.ICloudGameReportHelper
import com.duowan.kiwi.gamedownload.gameres.IGameResHelper
import com.duowan.kiwi.kotlinext.setDebounceClickListener
import com.duowan.kiwi.ui.widget.IProgressView
import com.dallevex.mtp.utils.FP
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service

import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * All fields below are instance state shared by every bound button, both receivers and the event
 * subscribers of this service.
 */
@Service
class GameDownloadHelper : AbsXService(), IGameDownloadHelper {
    companion object {
        internal const val TAG = "GameDownloadHelper"
        /**
         * Fallback count for the high_priority_download_max_count dynamic config, which
         * updateDownloadPriority reads only once.
         */
        internal const val MAX_HIGH_PRIORITY_GAME = 2
    }

    /**
     * Called by DownloadReceiver with each broadcast info before the buttons are refreshed; set
     * through setDownloadStatusListener, and null means nobody listens.
     */
    private var mDownloadListener: ((AppDownloadInfo)->Unit)? = null
    /**
     * Maps a download URL to every wrapper showing it, since several views can show the same
     * download; the copy-on-write set lets updateProgressBtn iterate while handleDownloadAction
     * adds wrappers. An entry is dropped only in getDownloadProgressButton, once none of its
     * wrappers is live.
     */
    private val mDownloadProgressButtons = ConcurrentHashMap<String, CopyOnWriteArraySet<ProgressTextViewWrapper>>()
    /**
     * Infos installed while the app was not in the foreground; onAppGround replays them through
     * updateProgressBtn and then clears the list.
     */
    private val mBackGroundInstalledAppInfo = ArrayList<AppDownloadInfo>()
    /**
     * Package name to info, filled by startInstallApp and consumed once by InstallApkReceiver when
     * that package is added.
     */
    private val mApkInstallInfoMap = ConcurrentHashMap<String, AppDownloadInfo>()
    /**
     * Null whenever unregistered; tryRegisterReceiver checks this and mInstallApkReceiver so that
     * it does not register twice.
     */
    private var mDownloadReceiver: DownloadReceiver? = null
    private var mInstallApkReceiver: InstallApkReceiver? = null

    /**
     * Tags that updateDownloadPriority has granted 8, in the order they were granted;
     * removeHighPriorityGame frees a slot.
     */
    private var mHighPriorityGame: ArrayList<String> = arrayListOf()
    /**
     * -1 means the config cap has not been read yet; after the first read the value is cached for
     * the life of the instance.
     */
    private var mHighPriorityGameCount = -1

    /**
     * Returns the wrapper set for a URL: null for an empty key or when every stored wrapper
     * reports isNull, otherwise the stored set, or the empty fallback set when nothing is stored.
     */
    private fun getDownloadProgressButton(key: String): CopyOnWriteArraySet<ProgressTextViewWrapper>? {
        if(FP.empty(key)) {
            return null
        }
        var downloadProgressButtons = MapUtils.get(mDownloadProgressButtons, key, CopyOnWriteArraySet())
        if(!FP.empty(downloadProgressButtons)) {
            // One live wrapper keeps the whole set, dead wrappers included; the set is dropped
            // only when none is live.
            var hasValid = false
            for(it in downloadProgressButtons) {
                if(!it.isNull()) {
                    hasValid = true
                }
            }

            if(!hasValid) {
                // After removal, the next handleDownloadAction for this URL starts a new set.
                MapUtils.remove(mDownloadProgressButtons, key)
                downloadProgressButtons = null
            }
        }
        return downloadProgressButtons
    }

    /**
     * Only IProgressView targets are handled. The method registers a wrapper under the download
     * URL, sets its text and progress from the status, reports a show code, and installs a
     * debounced click handler.
     */
    private fun handleDownloadAction(outAppDownloadInfo: AppDownloadInfo, showType: Int, defaultActionText: String, suffixActionText: String, actionView: View, clickCallBack: IGameActionBtnListener?, isLinkOut: Boolean) {
        if(actionView !is IProgressView) {
            return
        }
        // The wrapper's default label is defaultActionText followed by suffixActionText.
        val progressTextViewWrapper = ProgressTextViewWrapper(actionView, defaultActionText + suffixActionText)
        progressTextViewWrapper.setProgressStyle(showType)

        // With an invalid URL the view gets no registration, label or click handler, so it keeps
        // whatever it showed before.
        if(GameDownloadUtils.isValidDownloadUrl(outAppDownloadInfo.url)) {
            // An AppDownloadInfo already stored as the view's tag takes precedence over the
            // argument, and everything below, including the map key, uses it.
            val appDownloadInfo = actionView.getTag() as? AppDownloadInfo ?: outAppDownloadInfo

            GameDownloadUtils.tryWrapApkInNewFormatIfNeed(BaseApp.gContext, appDownloadInfo)
            progressTextViewWrapper.setTag(appDownloadInfo)

            // Get-or-create followed by put, so a freshly created set is stored under the URL as
            // well.
            val buttons = MapUtils.get(mDownloadProgressButtons, appDownloadInfo.url, CopyOnWriteArraySet())
            CollectionUtils.add(buttons, progressTextViewWrapper)
            MapUtils.put(mDownloadProgressButtons, appDownloadInfo.url, buttons)

            // Each branch sets the label and progress and reports a show code to clickCallBack; a
            // non-empty suffix selects the longer label variant.
            when (appDownloadInfo.status) {
                -1 -> {
                    progressTextViewWrapper.setDefaultState()
                    if (suffixActionText.isNotEmpty()) {
                        progressTextViewWrapper.setText("等待中")
                    } else {
                        progressTextViewWrapper.setText("等待")
                    }
                }

                2 -> {
                    val progress = appDownloadInfo.progress
                    // Example: progress 42.56 with a suffix gives "下载42.6%", and without one gives
                    // "42.6%". Progress of 0 or below falls back to the default label and show
                    // code 2.
                    if(progress > 0) {
                        if (suffixActionText.isNotEmpty()) {
                            progressTextViewWrapper.setText(String.format("下载%.1f", progress) + "%")
                        } else {
                            progressTextViewWrapper.setText(String.format("%.1f", progress) + "%")
                        }
                        progressTextViewWrapper.setProgress(appDownloadInfo.intProgress)
                        clickCallBack?.onShow(6)
                    }else {
                        progressTextViewWrapper.setDefaultState()
                        progressTextViewWrapper.setSuffixText(defaultActionText + suffixActionText, showType)
                        clickCallBack?.onShow(2)
                    }
                }

                // Statuses 3 and 21 keep the current progress, show the resume label and report
                // show code 5.
                3, 21 -> {
                    progressTextViewWrapper.setProgress(appDownloadInfo.intProgress)
                    if (suffixActionText.isNotEmpty()) {
                        progressTextViewWrapper.setText("继续下载")
                    } else {
                        progressTextViewWrapper.setText("继续")
                    }
                    clickCallBack?.onShow(5)
                }

                // isLinkOut swaps the open label and show code 4 for "去看看" and code 7; both fill
                // the bar to 100 with white text.
                6 -> {
                    if(!isLinkOut) {
                        if(suffixActionText.isNotEmpty()) {
                            progressTextViewWrapper.setText("进入游戏")
                        }else {
                            progressTextViewWrapper.setText("打开")
                        }
                        progressTextViewWrapper.setProgress(100)
                        progressTextViewWrapper.setTextColor(ContextCompat.getColor(BaseApp.gContext, R.color.color_white))
                        clickCallBack?.onShow(4)
                    }else {
                        progressTextViewWrapper.setText("去看看")
                        progressTextViewWrapper.setProgress(100)
                        progressTextViewWrapper.setTextColor(ContextCompat.getColor(BaseApp.gContext, R.color.color_white))
                        clickCallBack?.onShow(7)
                    }
                }

                // Statuses 5 and 22 show the install label at full progress and report show code
                // 3.
                5, 22 -> {
                    if (suffixActionText.isNotEmpty()) {
                        progressTextViewWrapper.setText("立即安装")
                    } else {
                        progressTextViewWrapper.setText("安装")
                    }
                    progressTextViewWrapper.setProgress(100)
                    progressTextViewWrapper.setTextColor(BaseApp.gContext.resources.getColor(R.color.color_white))
                    clickCallBack?.onShow(3)
                }

                // Status 20 puts "更新" in place of defaultActionText ahead of the suffix.
                20 -> {
                    progressTextViewWrapper.setDefaultState()
                    progressTextViewWrapper.setSuffixText("更新" + suffixActionText, showType)
                    clickCallBack?.onShow(2)
                }

                else -> {
                    progressTextViewWrapper.setDefaultState()
                    progressTextViewWrapper.setSuffixText(defaultActionText + suffixActionText, showType)
                    clickCallBack?.onShow(2)
                }
            }

            // The status is read from the wrapper's tag at click time, not from the info captured
            // at bind time, so the handler follows later changes to that tag.
            actionView.setDebounceClickListener {
                KLog.info(TAG, "[handleDownloadAction]onClick: appDownloadInfo: " + appDownloadInfo)
                // A tag that is not an AppDownloadInfo yields 0, which matches none of the click
                // codes reported below.
                val oldStatus = if(progressTextViewWrapper.getTag() is AppDownloadInfo) {
                    (progressTextViewWrapper.getTag() as AppDownloadInfo).status
                }else {
                    0
                }

                // handleDownloadClick consumes statuses 6, 3, 4, 2 and 21. Old status 2 reports
                // click code 5, 3 reports 6, and 6 reports 3, or 7 when link-out; 4 and 21 report
                // nothing.
                val handled = handleDownloadClick(progressTextViewWrapper.getTag(), appDownloadInfo.fromId, actionView, isLinkOut, appDownloadInfo.curFromId)
                if(handled) {

                    if (oldStatus == 2) {
                        clickCallBack?.onClick(it, 5)
                    } else if (oldStatus == 3) {
                        clickCallBack?.onClick(it, 6)
                    } else if (oldStatus == 6) {
                        if (!isLinkOut) {
                            clickCallBack?.onClick(it, 3)
                        } else {
                            clickCallBack?.onClick(it, 7)
                        }
                    }

                } else {
                    // A waiting button ignores clicks that handleDownloadClick did not consume.
                    if (oldStatus == -1) {
                        return@setDebounceClickListener
                    }
                    // For an unconsumed click, an app installed at the required version is opened,
                    // or its community page when link-out; otherwise the download starts.
                    if (!TextUtils.isEmpty(appDownloadInfo.packageName)
                        && GameDownloadUtils.isAppInstalled(BaseApp.gContext, appDownloadInfo.packageName, appDownloadInfo.versionCode)) {
                        if (!isLinkOut) {
                            if (suffixActionText.isNotEmpty()) {
                                progressTextViewWrapper.setText("立即打开")
                            } else {
                                progressTextViewWrapper.setText("打开")
                            }
                            progressTextViewWrapper.setProgress(100)
                            RouterHelper.startActivityWihPackageName(BaseApp.gContext, appDownloadInfo.packageName)
                            clickCallBack?.onClick(it, 4)
                        } else {
                            progressTextViewWrapper.setText("去看看")
                            progressTextViewWrapper.setProgress(100)
                            RouterHelper.jumpToGameCommunityModule(appDownloadInfo.personalUid,0,appDownloadInfo.curFromId,appDownloadInfo.preVid,appDownloadInfo.prePost)
                            clickCallBack?.onClick(it, 7)
                        }
                    } else {
                        // Statuses 5 and 22 report click code 3, and every other status reports
                        // code 2, before startDealDownload runs.
                        if (appDownloadInfo.status != 5 && appDownloadInfo.status != 22) {
                            clickCallBack?.onClick(it, 2)
                        } else {
                            clickCallBack?.onClick(it, 3)
                        }
                        // This passes the info captured at bind time, not the wrapper's current
                        // tag.
                        startDealDownload(appDownloadInfo, actionView)
                    }
                }
            }
        }
    }

    /**
     * Returns true when the click was consumed. A non-AppDownloadInfo tag and any status outside
     * 6, 3, 4, 2 and 21 return false, and the caller then takes its fallback path.
     */
    internal fun handleDownloadClick(appDownloadInfo: Any?, fromId: String?, actionView: View, isLinkOut: Boolean, curFromId: String?): Boolean {
        if (appDownloadInfo !is AppDownloadInfo) return false

        val status = appDownloadInfo.status
        var packageName = appDownloadInfo.packageName

        when(status) {
            6 -> {

                // The status is checked against the device: if the package is missing at that
                // version, the download and install flow runs again instead of a launch.
                if (!GameDownloadUtils.isAppInstalled(BaseApp.gContext, packageName, appDownloadInfo.versionCode)) {
                    startDealDownload(appDownloadInfo, actionView)
                } else {
                    if (!isLinkOut) {
                        RouterHelper.startActivityWihPackageName(BaseApp.gContext, packageName)
                    } else {
                        RouterHelper.jumpToGameCommunityModule(appDownloadInfo.personalUid,0,curFromId,appDownloadInfo.preVid,appDownloadInfo.prePost)
                    }
                }

                return true
            }

            3, 4 -> {
                startDealDownload(appDownloadInfo, actionView)
                return true
            }

            2 -> {
                // Pauses by downloadTag through IDownloadComponent, then posts a GameDownloadEvent
                // with action 2 so subscribers learn of the pause.
                ServiceCenter2.getService(IDownloadComponent::class.java).pause(BaseApp.gContext, appDownloadInfo.downloadTag)
                ArkUtils.send(GameDownloadEvent(appDownloadInfo, 2))
                return true
            }

            21 -> {
                startDealDownload(appDownloadInfo, actionView)
                return true
            }
        }
        return false
    }

    /**
     * The view's Boolean tag is the current reserved flag. isReserve only sets the first style,
     * and clicks read the tag. If the tag is not a Boolean, no show code is reported and a click
     * takes the link-out or cancel path.
     */
    private fun handleReserveAction(actionView: View, gameId: Int, baseGameId: Int, gameName: String, gameUid: Long, suffixActionText: String, isReserve: Boolean, fromId: String?, extFromId: String?, curFromId: String?, preVid: Long, vid: Long, prePost: Long, post: Long, gid: String?, appId: Int, showType: Int, clickCallBack: IGameActionBtnListener?, isLinkOut: Boolean, area: Int) {
        if (actionView is IProgressView) {
            if (actionView.getTag() is Boolean) {
                val currReserve = actionView.getTag() as Boolean
                if (!currReserve) {
                    clickCallBack?.onShow(1)
                } else {
                    clickCallBack?.onShow(0)
                }
            }

            setActionStyle(actionView, showType, isReserve, suffixActionText, isLinkOut)

            actionView.setOnClickListener(View.OnClickListener { view ->
                if (actionView.getTag() is Boolean) {
                    val currReserve = actionView.getTag() as Boolean
                    if (!currReserve) {
                        // Report fields sent with the reserve request; all four are taken from the
                        // bound info.
                        val customReportData = HashMap<Any, Any>()
                        MapUtils.put(customReportData, "prePost", prePost)
                        MapUtils.put(customReportData, "post", post)
                        MapUtils.put(customReportData, "preVid", preVid)
                        MapUtils.put(customReportData, "vid", vid)
                        gameReserveHelper.doGameReserve(actionView.context, gameId, gameName, baseGameId, "", "", "", fromId, extFromId, curFromId, gid, appId, area, true,null,
                                object : DataCallback<Boolean?>() {
                                    override fun onResponse(rsp: Boolean?, extra: Any?) {
                                        // The response is handled on the main thread before the
                                        // view is touched.
                                        ThreadUtils.runOnMainThread {
                                            // A null response does nothing and false shows a
                                            // failure toast. true restyles the view, reports click
                                            // code 1 and sets the tag, so the next click cancels
                                            // the reservation.
                                            rsp?.let {
                                                if (it) {
                                                    setActionStyle(actionView, showType, true, suffixActionText, isLinkOut)
                                                    clickCallBack?.onClick(view, 1)
                                                    actionView.setTag(true)
                                                } else {
                                                    ToastUtil.showToast("预约失败")
                                                }
                                            }
                                        }
                                    }

                                    override fun onError(callbackError: CallbackError) {
                                        ThreadUtils.runOnMainThread {
                                            ToastUtil.showToast("预约失败")
                                        }
                                    }
                                }, customReportData)
                        // Stops a reserve click from also running the link-out or cancel branch
                        // below.
                        return@OnClickListener
                    }
                }
                // Reached when the tag is true or not a Boolean: link-out opens the community
                // page, otherwise the reservation is cancelled.
                if(isLinkOut) {
                    RouterHelper.jumpToGameCommunityModule(gameUid,0,curFromId,preVid,prePost)
                } else {
                    gameReserveHelper.doCancelGameReserve(gameId, baseGameId, appId, object : DataCallback<Boolean?>() {
                        override fun onResponse(rsp: Boolean?, extra: Any?) {
                            ThreadUtils.runOnMainThread {
                                rsp?.let {
                                    // Only a true response restyles the view as unreserved,
                                    // reports click code 0 and stores false, so the next click
                                    // reserves again.
                                    if (it) {
                                        setActionStyle(actionView, showType, false, suffixActionText, isLinkOut)
                                        clickCallBack?.onClick(view, 0)
                                        actionView.setTag(false)
                                    }
                                }
                            }
                        }
                        override fun onError(callbackError: CallbackError) {

                        }
                    })
                }
            })
        }
    }

    /**
     * Registered through LocalBroadcastManager, so only in-process broadcasts with this action
     * arrive.
     */
    private fun registerDownloadReceiver() {
        val filter = IntentFilter()
        filter.addAction("com.duowan.kiwi.services.downloadservice.demo:action_download_broad_cast")
        mDownloadReceiver = DownloadReceiver(WeakReference(this))
        mDownloadReceiver?.let {
            LocalBroadcastManager.getInstance(BaseApp.gContext).registerReceiver(it, filter)
        }
    }

    //Receiver
    inner class DownloadReceiver(val mGameDownloadHelper: WeakReference<GameDownloadHelper>) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (null != intent && "com.duowan.kiwi.services.downloadservice.demo:action_download_broad_cast" == intent.action) {

                // Broadcasts without the extra_app_info extra are ignored.
                val extra = intent.getSerializableExtra("extra_app_info") ?: return

                KLog.info(TAG, " DownloadReceiver AppDownloadInfo " + extra)
                val appDownloadInfo = extra as AppDownloadInfo

                // Each broadcast removes its info from the WiFi auto-download reservations.
                wifiAutoDownloadHelper.removeReserveDownload(appDownloadInfo)
                // For status 5, the package name read from the downloaded APK replaces the stored
                // one when it is non-empty.
                if (appDownloadInfo.status == 5) {
                    val apkPackage = DownloadUtils.getApkFilePackage(appDownloadInfo)
                    if (!TextUtils.isEmpty(apkPackage)) {
                        appDownloadInfo.packageName = apkPackage
                    }
                }
                // The listener sees the info before the bound buttons are updated.
                mDownloadListener?.invoke(appDownloadInfo)
                mGameDownloadHelper.get()?.let { updateProgressBtn(appDownloadInfo) }
            }
        }
    }

    /**
     * Registered on the application context for system broadcasts; the package data scheme is
     * required because package-added intents carry a package: URI.
     */
    private fun registerInstallReceiver() {
        val filter = IntentFilter()
        filter.addAction("android.intent.action.PACKAGE_ADDED")
        filter.addAction("android.intent.action.PACKAGE_INSTALL")
        filter.addDataScheme("package")
        mInstallApkReceiver = InstallApkReceiver(WeakReference(this))
        mInstallApkReceiver?.let {
            BaseApp.gContext.registerReceiver(it, filter)
        }
    }

    inner class InstallApkReceiver(val mGameDownloadHelper: WeakReference<GameDownloadHelper>) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                // Only ACTION_PACKAGE_ADDED is acted on, although PACKAGE_INSTALL is also in the
                // filter.
                if(it.data != null && Intent.ACTION_PACKAGE_ADDED == it.action) {
                    // For data "package:com.example.game" the scheme-specific part is
                    // "com.example.game"; the intent's own package is the fallback.
                    var apkPackage = it.data?.schemeSpecificPart
                    if(TextUtils.isEmpty(apkPackage)) {
                        apkPackage = it.getPackage()
                    }
                    KLog.info(TAG, "【GameDownload】 [InstallApkReceiver]onReceive apkPackage:" + apkPackage);
                    // Packages not installed through startInstallApp have no entry and are
                    // ignored; the entry is removed so that it matches only once.
                    val info = MapUtils.get(mApkInstallInfoMap, apkPackage, null) ?: return

                    MapUtils.remove(mApkInstallInfoMap, apkPackage)
                    // Status is set to 6 before AppInstalledEvent is sent, so subscribers and
                    // buttons see the installed state.
                    info.status = 6
                    ArkUtils.send(AppInstalledEvent(info))

                    mGameDownloadHelper.get()?.let { helper ->
                        if(BaseApp.isForeGround()) {
                            helper.updateProgressBtn(info)
                        } else {
                            ListUtils.add(helper.mBackGroundInstalledAppInfo, info)
                        }
                    }
                }
            }
        }
    }

    /**
     * Link-out always uses the unreserved visual state. A reserved button shows "已预约", or "去看看"
     * when link-out; an unreserved one shows "立即预约" plus the suffix, or "预约" when the suffix is
     * empty.
     */
    fun setActionStyle(actionView: IProgressView, showType: Int, isReserve: Boolean, suffixActionText: String, isLinkOut: Boolean) {
        if(!isLinkOut) {
            actionView.changeReserveState(isReserve, showType)
        } else {
            actionView.changeReserveState(false, showType)
        }
        if (isReserve) {
            if (!isLinkOut) {
                actionView.setText("已预约")
            } else {
                actionView.setText("去看看")
            }
        } else {
            if(suffixActionText.isNotEmpty()) {
                actionView.setReserveSuffixText("立即预约" + suffixActionText)
            } else {
                actionView.setText("预约")
            }
        }
    }

    /**
     * Sets the waiting label except for statuses 5 and 22, then needs an Activity; with none it
     * returns after the label has already changed.
     */
    fun startDealDownload(appDownloadInfo: AppDownloadInfo, actionView: View) {
        if (actionView is IProgressView) {
            if(appDownloadInfo.status != 5 && appDownloadInfo.status != 22) {
                actionView.setText("等待中")
            }
        }
        // The top of BaseApp.gStack is used when it is an Activity, otherwise the current active
        // activity.
        var currentActivity = if (BaseApp.gStack.topContext is Activity) BaseApp.gStack.topContext as Activity else ArkValue.getCurrentActiveActivity()

        if (currentActivity == null) {
            return
        }


        // A package name equal to the host app's own package is cleared before the completeness
        // check and the launch module see it.
        if (TextUtils.equals(appDownloadInfo.packageName, BaseApp.gContext.packageName)) {
            appDownloadInfo.packageName = null
        }

        // gameId is used when above 0, else baseGameId: gameId 0 and baseGameId 123 check game
        // 123.
        val isDownloadCompleteBefore = GameDownloadUtils.isApkDownloadComplete(if(appDownloadInfo.gameId > 0) appDownloadInfo.gameId else appDownloadInfo.baseGameId, appDownloadInfo.name, appDownloadInfo.packageName, appDownloadInfo.versionCode, appDownloadInfo.url);
        appDownloadInfo.setIsDownloadCompleteBefore(isDownloadCompleteBefore)

        if(!isDownloadCompleteBefore) {
            KLog.info(TAG, "[startDealDownload] start to send downloadEvent:" + appDownloadInfo.status)
            // Statuses 3 and 21 post action 3. Status 20 posts action 10 and every other status
            // posts 1; both of these also set downloadType 3.
            if (appDownloadInfo.status == 3 || appDownloadInfo.status == 21) {
                ArkUtils.send(GameDownloadEvent(appDownloadInfo, 3))
            } else {
                var action = 1
                if(appDownloadInfo.status == 20) {
                    action = 10
                }

                appDownloadInfo.downloadType = 3
                ArkUtils.send(GameDownloadEvent(appDownloadInfo, action))
            }
        }

        // Runs whether or not an event was posted, so an APK that is already complete goes
        // straight to the download-and-install module.
        val launchAppModule = ServiceCenter2.getService(ILaunchAppModule::class.java)
        launchAppModule.appDownloadAndInstall(currentActivity, appDownloadInfo, null)
    }

    /**
     * The field is cleared so that a later tryRegisterReceiver registers again.
     */
    private fun unRegisterDownloadReceiver() {
        mDownloadReceiver?.let {
            LocalBroadcastManager.getInstance(BaseApp.gContext).unregisterReceiver(it)
        }
        mDownloadReceiver = null
    }

    /**
     * The field is cleared so that a later tryRegisterReceiver registers again.
     */
    private fun unRegisterInstallReceiver() {
        mInstallApkReceiver?.let {
            BaseApp.gContext.unregisterReceiver(it)
        }
        mInstallApkReceiver = null
    }

    /**
     * Updates every live wrapper for the info's URL and posts one OnUpdateProgressBtn per live
     * wrapper, so three live buttons give three events.
     */
    private fun updateProgressBtn(appDownloadInfo: AppDownloadInfo) {
        try {
            val url = appDownloadInfo.url
            val downloadProgressButtons = getDownloadProgressButton(url);
            downloadProgressButtons?.let {
                for (item in it) {
                    if (!item.isNull()) {
                        item.update(appDownloadInfo)
                        ArkUtils.send(OnUpdateProgressBtn(appDownloadInfo))
                    }
                }
            }
        }catch (e:Exception) {
            KLog.error(TAG, "[updateProgressBtn]error")
        }
    }

    /**
     * clickBtnType 2 binds a download button, 1 a reserve button and 7 a plain link-out button;
     * any other value leaves the view untouched.
     */
    override fun tryBindGameActionView(appDownloadInfo: AppDownloadInfo, defaultActionText: String, suffixActionText: String, isReserve: Boolean, actionView: View, clickBtnType: Int, showType: Int, clickCallBack: IGameActionBtnListener?, isLinkOut: Boolean) {
        KLog.info(TAG, "[tryBindGameActionView]appDownloadInfo: " + appDownloadInfo + ", isReserve:" + isReserve)
        when(clickBtnType) {
            2 -> {
                handleDownloadAction(appDownloadInfo, showType, defaultActionText, suffixActionText, actionView, clickCallBack, isLinkOut)
            }
            1 -> {
                // liveId is passed as its string form in the gid slot.
                handleReserveAction(actionView,
                        appDownloadInfo.gameId,
                        appDownloadInfo.baseGameId,
                        appDownloadInfo.name,
                        appDownloadInfo.personalUid,
                        suffixActionText,
                        isReserve,
                        appDownloadInfo.fromId,
                        appDownloadInfo.extFromId,
                        appDownloadInfo.curFromId,
                        appDownloadInfo.preVid,
                        appDownloadInfo.vid,
                        appDownloadInfo.prePost,
                        appDownloadInfo.post,
                        appDownloadInfo.liveId.toString(),
                        appDownloadInfo.appId,
                        showType,
                        clickCallBack,
                        isLinkOut,
                        appDownloadInfo.downloadArea)
            }
            // Link-out only: no status is checked, and a click reports code 7 and opens the
            // community page.
            7 -> {
                if(actionView is IProgressView) {
                    actionView.changeReserveState(false,0)
                    actionView.setText("去看看")
                    clickCallBack?.onShow(7)
                    actionView.setDebounceClickListener {
                        clickCallBack?.onClick(actionView, 7)
                        RouterHelper.jumpToGameCommunityModule(appDownloadInfo.personalUid,0,appDownloadInfo.curFromId,appDownloadInfo.preVid,appDownloadInfo.prePost)
                    }
                }
            }
        }
    }

    /**
     * Registration is idempotent: each receiver is created only while its field is null.
     */
    override fun tryRegisterReceiver() {
        if(mDownloadReceiver == null) {
            registerDownloadReceiver()
        }

        if(mInstallApkReceiver == null) {
            registerInstallReceiver()
        }
    }

    override fun unRegisterReceiver() {
        unRegisterDownloadReceiver()
        unRegisterInstallReceiver()
    }

    override fun setDownloadStatusListener(listener: ((AppDownloadInfo)->Unit)?) {
        mDownloadListener = listener
    }

    /**
     * On foreground, queued installs are replayed and the queue is cleared; background events are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onAppGround(appForeGround: BaseApp.ForegroundEvent) {
        if(appForeGround.foreground) {
            if(!FP.empty(mBackGroundInstalledAppInfo)) {
                for(it in mBackGroundInstalledAppInfo) {
                    updateProgressBtn(it)
                }
            }
            ListUtils.clear(mBackGroundInstalledAppInfo)
        }
    }

    /**
     * 取消下载后恢复按钮状态
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onDownloadCancel(onDownloadCanceled: OnDownloadCanceled) {
        // Statuses 20 and 21 return to 20, and 0 and 3 return to 0; any other status is left as it
        // is before the buttons refresh.
        val appDownloadInfo = onDownloadCanceled.appDownloadInfo
        if (appDownloadInfo.status == 20 || appDownloadInfo.status == 21) {
            appDownloadInfo.status = 20
        } else if (appDownloadInfo.status == 0 || appDownloadInfo.status == 3) {
            appDownloadInfo.status = 0
        }
        updateProgressBtn(appDownloadInfo)
    }

    /**
     * Returns the first matching WiFi auto-download entry, converted; otherwise a new info
     * carrying only the given identifiers, with other fields at their defaults.
     */
    override fun getAppDownloadInfo(gameCenterId: Int, baseGameId: Int,
                                    packageName: String?, versionCode: Long, url: String?): AppDownloadInfo? {
        var appDownloadInfo: AppDownloadInfo
        val wifiAutoDownloadList = wifiAutoDownloadHelper.getWifiAutoDownloadList()
        for (info in wifiAutoDownloadList) {
            if (GameDownloadUtils.isSameGame(info.gameId,
                    gameCenterId,
                    info.baseGameId,
                    baseGameId,
                    info.packageName,
                    packageName,
                    info.url,
                    url,
                    info.versionCode,
                    versionCode)) {
                return GameDownloadObjectUtil.transformation(info);
            }
        }

        appDownloadInfo = AppDownloadInfo()
        appDownloadInfo.gameId = gameCenterId
        appDownloadInfo.baseGameId = baseGameId
        appDownloadInfo.packageName = packageName
        appDownloadInfo.versionCode = versionCode
        appDownloadInfo.url = url

        GameDownloadUtils.tryWrapApkInNewFormatIfNeed(BaseApp.gContext, appDownloadInfo)

        return appDownloadInfo
    }

    /**
     * Reads a dynamic config flag on each call; the value is false when it is not set.
     */
    override fun verifyGameApkMd5(): Boolean = ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("verify_gameapk_md5", false)

    /**
     * Each getter returns the sibling singleton on every access; nothing is cached in this class.
     */
    override val gameResHelper: IGameResHelper
        get() = GameResHelper.instance

    override val gameReserveHelper: IGameReserveHelper
        get() = GameReserveHelper.instance

    override val cloudGameHelper: ICloudGameHelper
        get() = CloudGameHelper.instance

    override val cloudGameReportHelper: ICloudGameReportHelper
        get() = CloudGameReportHelper.instance

    override val gameDownloadReportHelper: IGameDownloadReportHelper
        get() = GameDownloadReportHelper.instance

    override val wifiAutoDownloadHelper: IWifiAutoDownloadHelper
        get() = WifiAutoDownloadHelper.getInstance()

    override val crossPlatformDownloadHelper: ICrossPlatformDownloadHelper
        get() = CrossPlatformDownloadHelper.instance

    override val gameDownloadMonitor: IGameDownloadMonitor
        get() = GameDownloadMonitor.instance

    ///////////////////////////////////////////////////////////////////////////
    // ---------- 根据标签设置下载优先级 ---------- //
    ///////////////////////////////////////////////////////////////////////////
    /**
     * 如果已经请求过职级的，取当前缓存的优先级
     * 传空或者无效TAG，总是返回普通优先级
     */
    override fun getDownloadPriority(downloadTag: String?):Int {
        // An empty tag always gets 2. Unlike updateDownloadPriority, this lookup never adds a tag
        // to the list.
        if (TextUtils.isEmpty(downloadTag)) {
            KLog.info(TAG, "【GameDownload】 getDownloadPriority but downloadTag is empty")
            return 2
        }
        KLog.info(TAG, "【GameDownload】 getDownloadPriority downloadTag:" + downloadTag + "  curList:" + mHighPriorityGame)
        if (ListUtils.contains(mHighPriorityGame, downloadTag)) {
            return 8
        }
        return 2
    }

    /**
     * 不超过最大下载队列的话，返回下载优先级，并将下载标签记录为待下载
     * 传空或者无效TAG，总是返回普通优先级
     */
    override fun updateDownloadPriority(downloadTag: String?):Int {
        // Repeated calls for a listed tag return 8 without using another slot.
        if (TextUtils.isEmpty(downloadTag)) {
            KLog.info(TAG, "【GameDownload】 updateDownloadPriority but downloadTag is empty");
            return 2
        }
        KLog.info(TAG, "【GameDownload】 updateDownloadPriority downloadTag:" + downloadTag + "  curList:" + mHighPriorityGame);
        if (ListUtils.contains(mHighPriorityGame, downloadTag)) {
            return 8
        }
        // Read lazily on first use. A configured cap of 0 means no new tag is ever granted 8.
        if(mHighPriorityGameCount < 0) {
            mHighPriorityGameCount = ServiceCenter2.getService(IDynamicConfigModule::class.java).getInt("high_priority_download_max_count", MAX_HIGH_PRIORITY_GAME)
        }
        KLog.info(TAG, "【GameDownload】  mHighPriorityGameCount = " + mHighPriorityGameCount)
        // Example with a cap of 2: tags A and B get 8 and C gets 2, until
        // removeHighPriorityGame(A) frees a slot for the next new tag.
        if (ListUtils.size(mHighPriorityGame) < mHighPriorityGameCount) {
            ListUtils.add(mHighPriorityGame, downloadTag)
            return 8
        }
        return 2
    }

    /**
     * 将下载标签从队列中剔除
     */
    override fun removeHighPriorityGame(downloadTag: String?) {
        if (TextUtils.isEmpty(downloadTag)) {
            KLog.info(TAG, "【GameDownload】 removeHighPriorityGame downloadTag is empty");
            return
        }
        // Frees a slot in mHighPriorityGame; a tag that is not listed changes nothing.
        ListUtils.remove(mHighPriorityGame, downloadTag)
        KLog.info(TAG, "【GameDownload】 removeHighPriorityGame downloadTag:" + downloadTag)
    }

    /**
     * Stopping the service empties the WiFi auto-download list.
     */
    override fun onStop() {
        super.onStop()
        wifiAutoDownloadHelper.clearWifiAutoDownloadList()
    }

    /**
     * A missing file or an unreadable package name produces an error message and no map entry. On
     * success the package name is set, GameDownloadEvent action 21 is posted and the info is
     * mapped for InstallApkReceiver. The error log and the monitor call with code 22 run in every
     * case, with an empty message on success.
     */
    override fun startInstallApp(appDownloadInfo: AppDownloadInfo, file:File) {
        KLog.info(TAG, "appDownloadInfo:" + appDownloadInfo + ", file:" + file);
        var errorMsg = ""
        var mPackName: String?
        if (!file.exists()) {
            errorMsg = "startInstallApp file not exists";
        } else {
            mPackName = DownloadUtils.readApkPackageName(BaseApp.gContext, file)
            if (!TextUtils.isEmpty(mPackName)) {
                appDownloadInfo.packageName = mPackName
                ArkUtils.send(GameDownloadEvent(appDownloadInfo, 21))

                // The key must equal the package name in the later package-added broadcast, or the
                // install is never matched.
                MapUtils.put(mApkInstallInfoMap, mPackName, appDownloadInfo)
            } else{
                errorMsg = ("startInstallApp getApkFilePackage error name " + file.getName() + " length " + file.length());
            }
        }
        KLog.error(TAG, errorMsg);
        gameDownloadMonitor.downloadMonitor(appDownloadInfo, 22, errorMsg);
    }

    /**
     * 推送预下载结果
     */
    override fun reportPreDownloadEvent(info: AppDownloadInfo?, code: String) {
        // A null info is ignored; otherwise the result code rides on a GameDownloadEvent with
        // action 14.
        if(info == null) {
            return
        }

        if(ArkValue.debuggable()) {
            KLog.debug(TAG, "reportPreDownloadEvent $info")
        }

        val event = GameDownloadEvent(info, 14)
        event.preDownloadResultCode = code

        ArkUtils.send(event)
    }
}
