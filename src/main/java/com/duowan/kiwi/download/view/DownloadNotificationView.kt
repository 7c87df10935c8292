/*
 * Draws and keeps updating one system notification for a single download, either an app or a game
 * resource, using a custom layout. The constructor picks the URL, name and icon from the app info,
 * or from the game resource info when the app info is null, derives the notification id from that
 * URL, prepares a builder and starts loading the icon. Each on* state method fills a fresh layout,
 * wires the button to a pause, resume or install intent, and sets the ongoing and auto-cancel
 * flags before posting through updateNotification. The builder, id and cached bitmap are shared by
 * all calls. Flags set by an earlier state stay in effect until a later call changes them.
 */
package com.duowan.kiwi.download.view

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.widget.RemoteViews

import androidx.core.content.ContextCompat

import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.AppDownloadInfo
import com.duowan.kiwi.base.notification.NotificationColorUtils
import com.duowan.kiwi.gamedownload.gameres.GameResInfo
import com.duowan.kiwi.services.downloadservice.DownloadService
import com.dallevex.mtp.utils.FP
import com.dallevex.mtp.utils.NetworkUtils

import app.core.DownloadIds
import app.core.NotificationChannels
import app.core.OppoDeviceUtils
import app.core.ClickThrottle2
import app.core.ImageOptions2
import app.core.RomUtils2
import app.core.ServiceCenter2

import kotlin.math.roundToInt

/**
 * One instance serves one download. mAppInfo takes priority over mGameResInfo wherever both are
 * checked, and mAction is the action that the resume button sends back to the service.
 */
internal class DownloadNotificationView (private val mAppInfo: AppDownloadInfo?, private val mAction:String?,
    private val mGameResInfo: GameResInfo?) {

    /**
     * Set once from the download URL and reused both as the notify/cancel id and as the request
     * code of every PendingIntent built here.
     */
    private var mNotificationId: Int = 0
    private var mNotificationManager: NotificationManager? = null
    private var mBuilder: Notification.Builder? = null
    /**
     * Stays null until the asynchronous icon load succeeds, so updates posted before that show the
     * layout's default icon.
     */
    private var mBitmap: Bitmap? = null
    /**
     * Read once when the instance is created, with a default of true, and checked both before
     * loading the icon and before applying it.
     */
    private val isShowIcon = ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("huya_download_notify_show_custom_icon", true)

    init {
        val downloadUrl: String?
        val name: String?
        val iconUrl: String?
        if (mAppInfo == null) {
            downloadUrl = mGameResInfo?.url
            name = mGameResInfo?.gameName
            iconUrl = mGameResInfo?.gameIcon
        } else {
            downloadUrl = mAppInfo.url
            name = mAppInfo.name
            iconUrl = mAppInfo.iconUrl
        }
        // Every later notify and cancel uses this id, so two instances with the same download URL
        // update the same notification.
        mNotificationId = DownloadIds.idOf(downloadUrl)
        mNotificationManager = BaseApp.gContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mBuilder = Notification.Builder(BaseApp.gContext)
        // The builder is created once and mutated by every state method. Ticker and defaults set
        // here therefore apply to every post.
        mBuilder?.setTicker(name)?.setDefaults(8)
        // 在 8.0 及以上, 需要设置 ChannelId
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannels.ChannelSpec("kiwi_default_channel",
                BaseApp.gContext.getString(R.string.notification_channel_default_title),
                BaseApp.gContext.getString(R.string.notification_channel_default_title))
            mBuilder?.setChannelId(NotificationChannels.ensureChannel(channel))
        }
        // The icon is fetched only when a URL exists and the config flag allows it. The result is
        // only cached here and is applied later in updateNotification.
        if (!FP.empty(iconUrl) && isShowIcon) {
            ImageLoader.getInstance().loaderImage(iconUrl, ImageOptions2.noPlaceholderFadeConfig, object : IImageLoaderStrategy.BitmapLoadListener {
                override fun onLoadingComplete(bitmap: Bitmap) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "onLoadingComplete")
                    }
                    mBitmap = bitmap
                }

                override fun onLoadingFail(reason: String?) {
                    KLog.error(TAG, "load icon fail:$reason")
                }
            })
        }
    }

    fun onCancel(name: String?, iconUrl: String?, status: Int, url: String?) {
        // A new RemoteViews is built on every call, so nothing from the previous state's layout
        // carries over.
        val remoteViews = obtainRemoteViews()
        remoteViews.setTextViewText(R.id.title, name)
        val actionName = BaseApp.gContext.getString(R.string.download_app_already_cancel)
        remoteViews.setTextViewText(R.id.download_status, actionName)
        remoteViews.setTextViewText(R.id.download_size, "")
        // Hiding the button leaves no pause or resume action on the cancelled entry.
        remoteViews.setViewVisibility(R.id.download_action, View.GONE)
        updateNotification(remoteViews, iconUrl, status, url)
        // The final update is posted first and then the notification is cancelled, so nothing
        // remains shown after a cancel. On vivo devices the cancel is repeated after the same
        // delay the throttled path uses, so a delayed post cannot outlive it.
        mNotificationManager?.cancel(mNotificationId)
        if (ClickThrottle2.isVivoDevice()) {
            BaseApp.runOnMainThreadDelayed(Runnable{
                mNotificationManager?.cancel(mNotificationId)
            }, 500)
        }
    }

    fun onComplete(name: String?, iconUrl: String?, status: Int, url: String?, perSize: String?) {
        val remoteViews = obtainRemoteViews()
        remoteViews.setTextViewText(R.id.title, name)
        val actionName =  BaseApp.gContext.getString(R.string.download_app_already_download)
        remoteViews.setTextViewText(R.id.download_status, actionName)
        remoteViews.setTextViewText(R.id.download_size, perSize)
        // The bar is forced to full whatever progress was last reported.
        remoteViews.setProgressBar(R.id.download_progress_bar, 100, 100, false)
        remoteViews.setViewVisibility(R.id.download_action, View.GONE)
        // Tapping the body of the finished notification sends the install request to the download
        // service.
        mBuilder?.setContentIntent(getInstallPendingIntent())
        setNotificationBuilderOngoing(false)
        setNotificationBuilderAutoCancel(true)
        updateNotification(remoteViews, iconUrl, status, url)
    }

    fun onPause(name: String?, progress: Int, iconUrl: String?, status: Int, url: String?, speed: String?, perSize: String?) {
        val remoteViews = obtainRemoteViews()
        remoteViews.setTextViewText(R.id.title, name)
        // In the paused state the status line shows the passed speed text instead of a fixed
        // label.
        remoteViews.setTextViewText(R.id.download_status, speed)
        remoteViews.setTextViewText(R.id.download_size, perSize)
        remoteViews.setProgressBar(R.id.download_progress_bar, 100, progress, false)
        // The button switches to the continue icon and sends the resume intent, so tapping it
        // restarts the download through the service.
        remoteViews.setImageViewResource(R.id.download_action, com.duowan.biz.pluginapk.R.drawable.ic_manager_notify_continue)
        remoteViews.setOnClickPendingIntent(R.id.download_action, getResumePendingIntent())
        remoteViews.setViewVisibility(R.id.download_action, View.VISIBLE)
        // Auto-cancel is not changed here, so it keeps whatever an earlier state set on the shared
        // builder.
        setNotificationBuilderOngoing(false)
        updateNotification(remoteViews, iconUrl, status, url)
    }

    /**
     * onConnecting, onConnected and onStart fill the layout the same way: a connecting label, an
     * empty size, a pause button and an ongoing notification.
     */
    fun onConnecting(name: String?, progress: Int, iconUrl: String?, status: Int, url: String?) {
        val remoteViews = obtainRemoteViews()
        remoteViews.setTextViewText(R.id.title, name)
        val actionName =  BaseApp.gContext.getString(R.string.download_app_connecting)
        remoteViews.setTextViewText(R.id.download_status, actionName)
        remoteViews.setTextViewText(R.id.download_size, "")
        remoteViews.setProgressBar(R.id.download_progress_bar, 100, progress, false)
        remoteViews.setImageViewResource(R.id.download_action, com.duowan.biz.pluginapk.R.drawable.ic_manager_notify_pause)
        remoteViews.setOnClickPendingIntent(R.id.download_action, getPausePendingIntent())
        remoteViews.setViewVisibility(R.id.download_action, View.VISIBLE)
        setNotificationBuilderOngoing(true)
        updateNotification(remoteViews, iconUrl, status, url)
    }

    fun onConnected(name: String?, progress: Int, iconUrl: String?, status: Int, url: String?) {
        val remoteViews = obtainRemoteViews()
        remoteViews.setTextViewText(R.id.title, name)
        val actionName =  BaseApp.gContext.getString(R.string.download_app_connecting)
        remoteViews.setTextViewText(R.id.download_status, actionName)
        remoteViews.setTextViewText(R.id.download_size, "")
        remoteViews.setProgressBar(R.id.download_progress_bar, 100, progress, false)
        remoteViews.setImageViewResource(R.id.download_action, com.duowan.biz.pluginapk.R.drawable.ic_manager_notify_pause)
        remoteViews.setOnClickPendingIntent(R.id.download_action, getPausePendingIntent())
        remoteViews.setViewVisibility(R.id.download_action, View.VISIBLE)
        setNotificationBuilderOngoing(true)
        updateNotification(remoteViews, iconUrl, status, url)
    }

    fun onProgress(name: String?, progress: Int, iconUrl: String?, status: Int, url: String?, speed: String?, perSize: String?) {
        val remoteViews = obtainRemoteViews()
        remoteViews.setTextViewText(R.id.title, name)
        remoteViews.setTextViewText(R.id.download_status, speed)
        remoteViews.setTextViewText(R.id.download_size, perSize)
        // The bar's maximum is 100, so progress is expected on a 0 to 100 scale. For example, 42
        // fills 42 percent.
        remoteViews.setProgressBar(R.id.download_progress_bar, 100, progress.toDouble().roundToInt(), false)
        remoteViews.setImageViewResource(R.id.download_action, com.duowan.biz.pluginapk.R.drawable.ic_manager_notify_pause)
        remoteViews.setViewVisibility(R.id.download_action, View.VISIBLE)
        remoteViews.setOnClickPendingIntent(R.id.download_action, getPausePendingIntent())
        setNotificationBuilderOngoing(true)
        updateNotification(remoteViews, iconUrl, status, url)
    }

    fun onFailed(name: String?, progress: Int, iconUrl: String?, status: Int, url: String?, perSize: String?) {
        var actionName: String
        // The label is chosen from network state at the moment of failure: the no-network string
        // when offline, otherwise the inline text.
        if (!NetworkUtils.isNetworkAvailable()) {
            actionName = BaseApp.gContext.getString(R.string.download_app_fail_no_network)
        } else  {
            actionName = "\u4e0b\u8f7d\u5931\u8d25"
        }
        val remoteViews = obtainRemoteViews()
        remoteViews.setTextViewText(R.id.title, name)
        remoteViews.setTextViewText(R.id.download_status, actionName)
        remoteViews.setTextViewText(R.id.download_size, perSize)
        remoteViews.setProgressBar(R.id.download_progress_bar, 100, progress, false)
        remoteViews.setImageViewResource(R.id.download_action, com.duowan.biz.pluginapk.R.drawable.ic_manager_notify_continue)
        // A failed download offers the same resume button as a paused one.
        remoteViews.setOnClickPendingIntent(R.id.download_action, getResumePendingIntent())
        remoteViews.setViewVisibility(R.id.download_action, View.VISIBLE)
        setNotificationBuilderOngoing(false)
        setNotificationBuilderAutoCancel(true)
        updateNotification(remoteViews, iconUrl, status, url)
    }

    fun onStart(name: String?, progress: Int, iconUrl: String?, status: Int, url: String?) {
        val remoteViews = obtainRemoteViews()
        remoteViews.setTextViewText(R.id.title, name)
        val actionName =  BaseApp.gContext.getString(R.string.download_app_connecting)
        remoteViews.setTextViewText(R.id.download_status, actionName)
        remoteViews.setTextViewText(R.id.download_size, "")
        remoteViews.setImageViewResource(R.id.download_action, com.duowan.biz.pluginapk.R.drawable.ic_manager_notify_pause)
        remoteViews.setProgressBar(R.id.download_progress_bar, 100, progress, false)
        remoteViews.setOnClickPendingIntent(R.id.download_action, getPausePendingIntent())
        remoteViews.setViewVisibility(R.id.download_action, View.VISIBLE)
        setNotificationBuilderOngoing(true)
        updateNotification(remoteViews, iconUrl, status, url)
    }

    private fun getPausePendingIntent(): PendingIntent {
        val pauseIntent = Intent(BaseApp.gContext, DownloadService::class.java)
        // With both infos present the app branch wins. With neither, the intent has no action and
        // no tag.
        if (mAppInfo != null) {
            pauseIntent.action = "com.duowan.kiwi.services.downloadservice:action_pause"
            pauseIntent.putExtra("extra_tag", mAppInfo.downloadTag)
        } else if (mGameResInfo != null) {
            pauseIntent.action = "com.duowan.kiwi.services.downloadservice:action_res_pause"
            pauseIntent.putExtra("extra_tag", mGameResInfo.url)
        }
        // Pause, resume and install use the same request code. They differ by action, and
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing matching intent.
        return PendingIntent.getService(BaseApp.gContext, mNotificationId, pauseIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun getResumePendingIntent(): PendingIntent {
        val resumeIntent = Intent(BaseApp.gContext, DownloadService::class.java)
        // The action comes from the constructor unchanged. Both info objects are attached, and
        // either may be null.
        resumeIntent.action = mAction
        resumeIntent.putExtra("extra_app_info", mAppInfo)
        resumeIntent.putExtra("extra_game_res_info", mGameResInfo)
        return PendingIntent.getService(BaseApp.gContext, mNotificationId, resumeIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun getInstallPendingIntent(): PendingIntent {
        val installIntent = Intent(BaseApp.gContext, DownloadService::class.java)
        installIntent.action = "com.duowan.kiwi.services.downloadservice:action_install_app"
        // Only the app info is attached, so for a game resource download the extra is null.
        installIntent.putExtra("extra_app_info", mAppInfo)
        return PendingIntent.getService(BaseApp.gContext, mNotificationId, installIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun obtainRemoteViews(): RemoteViews {
        val remoteViews = RemoteViews(BaseApp.gContext.packageName, R.layout.xlog_download_notification)
        val color = NotificationColorUtils.resolveColors(BaseApp.gContext)
        // Colors are applied only when a non-zero title color is resolved. Otherwise the layout's
        // own colors stay.
        if (color != null && color.titleColor != 0) {
            KLog.info(TAG, "foundTitleColor isDarkNotificationTheme=%b", color.darkBackground)
            remoteViews.setInt(R.id.title, "setTextColor", color.titleColor)
            // Size and status text use the content color, falling back to the title color when the
            // content color is 0.
            remoteViews.setInt(R.id.download_size, "setTextColor", if (color.contentColor != 0) color.contentColor else color.titleColor)
            remoteViews.setInt(R.id.download_status, "setTextColor", if (color.contentColor != 0) color.contentColor else color.titleColor)
            // The divider gets the light translucent color on a dark notification background or on
            // MIUI, and the dark one otherwise.
            if (color.darkBackground || RomUtils2.isMiui()) {
                remoteViews.setInt(R.id.line, "setBackgroundColor", ContextCompat.getColor(BaseApp.gContext, R.color.c_40FFFFFF))
            } else {
                remoteViews.setInt(R.id.line, "setBackgroundColor", ContextCompat.getColor(BaseApp.gContext, R.color.c_40000000))
            }
        }
        return remoteViews
    }

    /**
     * Callers pass their icon URL second and their download URL fourth, so inside this method url
     * holds the icon URL and iconUrl holds the download URL. That download URL is the throttle key
     * and is also what the bitmap check tests.
     */
    private fun updateNotification(remoteViews: RemoteViews, url: String?, status: Int, iconUrl: String?) {
        if (ClickThrottle2.isVivoDevice() && ClickThrottle2.isRepeated(iconUrl)) {
            // Send later on the main thread; the record is dropped once the download has ended.
            BaseApp.runOnMainThreadDelayed(Runnable{
                // The delayed post captures this RemoteViews, so a later immediate post can be
                // overwritten by it when it fires.
                sendNotification(remoteViews)
            }, 500)
            // For status 0, 4 or 5 the throttle record keyed by the value checked above is cleared, so a
            // later update with the same key is no longer treated as repeated. This clearing
            // happens only on the delayed path.
            if (status == 0 || status == 4 || status == 5) {
                ClickThrottle2.clearRecord(iconUrl)
            }
        } else {
            // The cached bitmap is applied only on the immediate path. It is skipped while it is
            // still loading or when the config flag is off.
            if (!FP.empty(iconUrl) && mBitmap != null && isShowIcon) {
                remoteViews.setImageViewBitmap(R.id.icon, mBitmap)
            }
            sendNotification(remoteViews)
        }
    }

    private fun sendNotification(remoteViews: RemoteViews) {
        // Building from the shared builder means the flags and content intent from earlier calls
        // are part of every posted notification.
        val notification = mBuilder?.setSmallIcon(com.duowan.biz.pluginapk.R.drawable.icon_push_white)?.notification
        // Replacing contentView makes the custom layout the visible body of the notification.
        notification?.contentView = remoteViews
        try {
            mNotificationManager?.notify(mNotificationId, notification)
        } catch (e: Exception) {
            // Posting failures are logged and swallowed, so a state callback never throws because
            // of the notification manager.
            KLog.error(TAG, "sendNotification error: %s", e.message)
        }
    }

    private fun setNotificationBuilderOngoing(ongoing: Boolean) {
        // On these devices every notification is ongoing and cancels itself when clicked.
        if (OppoDeviceUtils.isOppo()){
            // The ongoing argument is ignored on these devices.
            mBuilder?.setOngoing(true)?.setAutoCancel(true)
        } else {
            // Only the ongoing flag changes here, and auto-cancel keeps its previous value.
            mBuilder?.setOngoing(ongoing)
        }
    }

    private fun setNotificationBuilderAutoCancel(autocancel: Boolean) {
        // On these devices every notification is ongoing and cancels itself when clicked.
        if (OppoDeviceUtils.isOppo()){
            mBuilder?.setOngoing(true)?.setAutoCancel(true)
        } else {
            // Only auto-cancel changes here, and ongoing keeps its previous value.
            mBuilder?.setAutoCancel(autocancel)
        }
    }

    companion object{

        const val TAG = "DownloadNotificationHelper"
    }
}
