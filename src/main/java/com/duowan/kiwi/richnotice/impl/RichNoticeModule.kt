/*
 * Turns rich-text notice pushes for the current room into bullet-screen items and public-screen
 * chat items. onStart registers this instance for one push id, and onStop removes it. onCastPush
 * keeps only notices whose lPid matches the current presenter. handleMessageRichText then picks
 * the theme, parses the report data and filters each entry by user agent. showBullet and
 * showPublicMsg each run in a GlobalScope coroutine: they load icons and backgrounds through
 * loadImage, build spanned text on an item builder and post the builder as an event. The create
 * methods build the floating UI and chat message views from builders or items.
 */
package com.duowan.kiwi.richnotice.impl

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import app.core.CenteredImageSpan2
import app.core.ImageOptions2
import app.core.KRouterCore
import app.core.MapUtils
import app.core.MathUtils2
import app.core.OrientationUtil
import app.core.ServiceCenter2
import app.core.TextSpanUtils
import app.core.ThemeUtils
import com.duowan.HUYA.MessageRichText
import com.duowan.HUYA.MessageRichTextNotice
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.ark.util.ref.RefManager
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.WupUAMatcher
import com.duowan.kiwi.base.transmit.api.IPushWatcher
import com.duowan.kiwi.base.transmit.api.ITransmitService
import com.duowan.kiwi.channel.effect.api.notice.NoticeItemBuilder
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.liveinfo.api.LiveRoomType
import com.duowan.kiwi.liveroom.style.ILiveRoomStyleModule
import com.duowan.kiwi.richnotice.api.IRichNoticeFloatingUI
import com.duowan.kiwi.richnotice.api.IRichNoticeModule
import com.duowan.kiwi.richnotice.api.event.ShowNoticeBulletEvent
import com.duowan.kiwi.richnotice.api.event.ShowRichNoticeEvent
import com.duowan.kiwi.richnotice.api.message.INoticeMessageItem
import com.duowan.kiwi.richnotice.api.message.RichNoticeItemBuilder
import com.duowan.kiwi.richnotice.impl.message.NoticeMessageItem
import com.duowan.kiwi.richnotice.impl.message.NoticeMessageView
import com.duowan.kiwi.ui.live.LivePubScreenUtil
import com.duowan.pubscreen.api.output.IChatMessage
import com.duowan.pubscreen.api.view.RecyclerChatHolder
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service
import kotlin.coroutines.resume
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject
import ua.anatolii.graphics.ninepatch.NinePatchGenerator

/**
 * The same instance is the registered service and the push watcher given to regCastProto, so
 * onCastPush arrives on this object.
 */
@Service
class RichNoticeModule : AbsXService(), IRichNoticeModule, IPushWatcher {
    /**
     * BG_SUFFIX is the marker replaced by the dark or light word in background URLs,
     * USE_DEFAULT_COLOR marks a color field that carries no color, and BLANK_SPACE is the
     * one-character text that hosts an image span.
     */
    companion object {
        const val BG_SUFFIX = "theme"
        const val BG_SUFFIX_DARK = "dark"
        const val BG_SUFFIX_NORMAL = "light"
        const val TAG = "CustomMessageModule"
        const val USE_DEFAULT_COLOR = -1
        const val BLANK_SPACE = " "

        /**
         * Milliseconds that loadImage waits before giving up and returning null, so a slow icon is
         * left out rather than holding the message forever.
         */
        const val IMAGE_LOAD_TIMEOUT = 10000L
    }
    /**
     * Target height in pixels for every inline icon, read once from the application resources when
     * the service is constructed.
     */
    @JvmField
    val iconSize: Int = ArkValue.gContext.resources.getDimensionPixelSize(R.dimen.avatar_size_tiny)

    /**
     * The decode class passed here is what lets onCastPush cast its data to MessageRichTextNotice.
     */
    override fun onStart() {
        // 富文本公告消息的推送类型
        ServiceCenter2.getService(ITransmitService::class.java).pushService().regCastProto(
            this,
            2001231,
            MessageRichTextNotice::class.java
        )
    }

    /**
     * Removes every proto this watcher registered; without it pushes would keep reaching a stopped
     * service.
     */
    override fun onStop() {
        ServiceCenter2.getService(ITransmitService::class.java).pushService().unRegCastProto(this)
    }

    /**
     * Only the id registered in onStart is handled, data of another type is dropped, and a notice
     * for a presenter other than the current room's is ignored.
     */
    override fun onCastPush(actionId: Int, data: Any?) {
        if (actionId == 2001231) {
            val msg = data as? MessageRichTextNotice
            if (msg != null) {
                if (ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo
                        .presenterUid == (data as MessageRichTextNotice).lPid
                ) {
                    handleMessageRichText(msg)
                }
            }
        }
    }


    /**
     * 暗黑模式扩展：
     * 1.消息背景图：背景图地址中包含"theme"字符串，需要将theme字符串在拼接的时候根据是否处于暗黑模式进行字符串替换 亮色主题："theme" -> "light" 暗黑主题："theme" -> "dark"
     * 2.富文本，文字颜色：根据是否处于暗黑模式 使用不同字段对应的颜色值
     */
    private fun handleMessageRichText(notice: MessageRichTextNotice) {
        // The full notice is logged only in debuggable builds.
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "handleMessageRichText, notice=$notice")
        }
        // The global theme decides dark mode unless the live-room style module is enabled, in
        // which case its own dark flag wins.
        var isDarkMode: Boolean = ThemeUtils.isDarkMode()
        if(ServiceCenter2.getService(ILiveRoomStyleModule::class.java).isLiveRoomStyleEnabled()) {
            isDarkMode = ServiceCenter2.getService(ILiveRoomStyleModule::class.java).useDarkColorMode()
        }

        // Flattens the sReportData JSON into string pairs for reporting, e.g. {"a":1} gives "a" ->
        // "1". A parse error is logged, and any pairs added before it stay in the map.
        val reportData = mutableMapOf<String, String>()
        if (!notice.sReportData.isNullOrEmpty()) {
            try {
                val obj = JSONObject(notice.sReportData)
                val keys = obj.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    MapUtils.put(reportData, key, obj.optString(key, ""))
                }
            } catch (e: Exception) {
                KLog.error(TAG, "parse json exception", e)
            }
        }

        // One user agent is read for both loops; an entry is shown only when uAFilterMatch returns
        // 1, and a null filter is passed as an empty string. Bullets and public-screen entries
        // share the same reportData and isDarkMode.
        val userAgent = WupHelper.getHuYaUAWithoutConfig()
        //弹幕
        notice.vBulletScreen?.forEach { bullet ->
            if (WupUAMatcher.uAFilterMatch(userAgent, bullet.sUAFilter ?: "") == 1) {
                showBullet(bullet, reportData, notice.lPid, isDarkMode)
            }
        }

        /* 公屏消息 */
        notice.vPublicScreen?.forEach { screen ->
            if (WupUAMatcher.uAFilterMatch(userAgent, screen.sUAFilter ?: "") == 1) {
                showPublicMsg(screen, reportData, notice.lPid, isDarkMode)
            }
        }

    }

    /**
     * Bridges the callback-based ImageLoader into a suspend call. It returns the bitmap on success
     * and null on failure or after the timeout. The isActive checks stop a late callback from
     * resuming a continuation that has already been resumed or cancelled by withTimeoutOrNull.
     */
    @Suppress("SameParameterValue")
    private suspend fun loadImage(
        url: String,
        displayConfig: IImageLoaderStrategy.ImageDisplayConfig,
        timeout: Long = IMAGE_LOAD_TIMEOUT
    ): Bitmap? {
        return withTimeoutOrNull(timeout) {
            suspendCancellableCoroutine { continuation ->
                ImageLoader.getInstance().loaderImage(
                    url, displayConfig,
                    object : IImageLoaderStrategy.BitmapLoadListener {
                        override fun onLoadingComplete(bitmap: Bitmap?) {
                            if (continuation.isActive) {
                                continuation.resume(bitmap)
                            }
                        }

                        override fun onLoadingFail(msg: String?) {
                            if (continuation.isActive) {
                                continuation.resume(null)
                            }
                        }
                    })
            }
        }
    }

    /**
     * True only for an exact match with the fixed tip text; null and empty input return false
     * before the comparison.
     */
    @VisibleForTesting
    internal fun matchTeenagerTip(text: String?): Boolean {
        text ?: return false
        if (text.isEmpty()) {
            return false
        }
        return text == "禁止未成年人直播及消费"
    }

    /**
     * Builds the report parameters from the view's ref key, a screen_type of vertical or
     * horizontal taken from the current orientation, and reportData merged in after it, then sends
     * the event.
     */
    @VisibleForTesting
    internal fun reportAction(view: View, event: String, reportData: Map<String, String>) {
        val refKey = RefManager.getInstance().getViewRef(view)

        val verticle = if (!OrientationUtil.isLandscape()) {
            "vertical"
        } else {
            "horizontal"
        }

        val reportParams = mutableMapOf("screen_type" to verticle)
        MapUtils.putAll(reportParams, reportData)
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(event, refKey, reportParams)
    }

    /**
     * Runs in a GlobalScope coroutine so that icon and background loads can suspend without
     * blocking the push thread. The builder is filled in several build steps and posted as
     * ShowNoticeBulletEvent only once all of them finish.
     */
    private fun showBullet(item: MessageRichText, datas: Map<String, String>, pid: Long, isDark: Boolean) {
        KLog.info(TAG, "showBullet")
        GlobalScope.launch {

            // The show event is reported each time the bullet view is bound.
            val builder = NoticeItemBuilder {
                onBindView { view ->
                    reportAction(view, "show/barrage_item", datas)
                }
            }

            val action = item.sAction

            // A click routes to sAction only when it is not blank, but the click is reported in
            // every case.
            builder.build {
                onClick {
                    if (!action.isNullOrBlank()) {
                        KRouterCore.builderFromString(action).start(it.context)
                    }
                    reportAction(it, "click/barrage_item", datas)
                }
            }

            // Every occurrence of the marker is swapped for the theme word, e.g.
            // ".../bg_theme.png" becomes ".../bg_dark.png" in dark mode and ".../bg_light.png"
            // otherwise. A URL without the marker is used as is.
            val url = item.sImage
            if (url != null) {
                var bgUrl = url
                if (isDark) {
                    if (bgUrl.contains(BG_SUFFIX)) {
                        bgUrl = bgUrl.replace(BG_SUFFIX, BG_SUFFIX_DARK)
                    }
                } else {
                    if (bgUrl.contains(BG_SUFFIX)) {
                        bgUrl = bgUrl.replace(BG_SUFFIX, BG_SUFFIX_NORMAL)
                    }
                }
                // When the load fails or times out, the bitmap is null and no background is set.
                val bitmap = loadImage(bgUrl, ImageOptions2.plainConfig)
                builder.build {
                    if (bitmap != null) {
                        try {
                            // Cap insets for the nine-patch, e.g. a 100x40 bitmap gives Rect(50,
                            // 2, 50, 38). If the generator rejects them with
                            // IllegalArgumentException, the retry uses the centre point Rect(50,
                            // 20, 50, 20).
                            val rect = Rect(
                                bitmap.width / 2,
                                2,
                                bitmap.width / 2,
                                bitmap.height - 2
                            )
                            backgroundDrawable = NinePatchGenerator.resizableImageWithCapInsets(bitmap, rect)
                        } catch (e: IllegalArgumentException) {
                            ArkUtils.crashIfDebug(TAG, "create bgBitmap crash", e)
                            backgroundDrawable =
                                NinePatchGenerator.resizableImageWithCapInsets(
                                    bitmap,
                                    Rect(
                                        bitmap.width / 2,
                                        bitmap.height / 2,
                                        bitmap.width / 2,
                                        bitmap.height / 2
                                    )
                                )
                        }
                    }
                }
            }

            // Content pieces are appended in list order. A non-empty sIcon takes the piece down
            // the image path and its sText is ignored. Icons load one after another, so each can
            // add up to IMAGE_LOAD_TIMEOUT before the bullet is sent.
            val msginfo = SpannableStringBuilder()
            item.vContent?.forEach { cnt ->
                if (cnt != null) {
                    val url = cnt.sIcon
                    if (!url.isNullOrEmpty()) {
                        val span = SpannableString(BLANK_SPACE)
                        val bitmap = loadImage(url, ImageOptions2.plainConfig)
                        // An icon that fails to load leaves no trace in the text; a loaded one is
                        // wrapped in a leading and trailing space.
                        if (bitmap != null) {
                            // Same sizing as the public-screen path. The target height is always
                            // iconSize, and the width keeps the aspect ratio; a zero-height bitmap
                            // divides by iconSize instead.
                            val newSize = iconSize * bitmap.width / MathUtils2.safeDivisor(bitmap.height, iconSize)
                            val scaled = Bitmap.createScaledBitmap(bitmap, newSize, iconSize, true)
                            val imageSpan = CenteredImageSpan2(ArkValue.gContext, scaled)

                            msginfo.append(BLANK_SPACE)
                            span.setSpan(imageSpan, 0, BLANK_SPACE.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                            msginfo.append(span)
                            msginfo.append(BLANK_SPACE)
                        }
                    } else {
                        val text = cnt.sText
                        if (!text.isNullOrEmpty()) {
                            // The color field matching the theme is used; USE_DEFAULT_COLOR
                            // appends the text with no color span.
                            val color = if (isDark) {
                                cnt.iDarkColor
                            } else {
                                cnt.iBrightColor
                            }
                            if (color != USE_DEFAULT_COLOR) {
                                msginfo.append(TextSpanUtils.foregroundSpan(text, color))
                            } else {
                                msginfo.append(text)
                            }
                        }
                    }
                }
            }

            // The text is set only after every piece has been processed, and the event follows it.
            builder.build {
                contentLeft = msginfo
            }

            ArkUtils.send(ShowNoticeBulletEvent(builder, pid))
        }

    }

    /**
     *
     * @param item 富文本消息
     * @param datas 上报数据
     * @param pid 开播人 uid
     * @param isDark 是否处于暗黑模式
     */
    private fun showPublicMsg(item: MessageRichText, datas: Map<String, String>, pid: Long, isDark: Boolean) {
        KLog.info(TAG, "showPublicMsg")
        // Same coroutine pattern as showBullet. The room type is read once here and drives the
        // radius, colors, text size and weight below.
        GlobalScope.launch {
            val livingType = LiveRoomType.getType(ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo)
            // Placeholder binds are not reported as shows.
            val builder = RichNoticeItemBuilder {
                onBindView { view, isPlaceHolder ->
                    if (!isPlaceHolder) {
                        reportAction(view, "show/barrage_item", datas)
                    }
                }
            }

            val action = item.sAction

            // A click on the item only reports; routing to sAction is attached as a ClickableSpan
            // on the content below.
            builder.build {
                onClick {
                    reportAction(it, "click/barrage_item", datas)
                }
            }

            // A game room keeps the radius chosen by useNewPubStyle; SJ, FM and immersive rooms
            // use the 4 variant; any other room type uses the fixed resource id in the else
            // branch.
            val useNewPubStyle = LivePubScreenUtil.useNewPubStyle
            var defaultRadius = if (useNewPubStyle) {
                R.dimen.pub_screen_corner_radius_vertical_12
            } else {
                R.dimen.pub_screen_corner_radius_vertical
            }
            when (livingType) {
                LiveRoomType.GAME_ROOM -> {}
                LiveRoomType.SJ_ROOM, LiveRoomType.FM_ROOM, LiveRoomType.IMMERSE_ROOM -> {
                    defaultRadius = R.dimen.pub_screen_corner_radius_vertical_4
                }
                else -> {
                    // 其他直播间类型的圆角
                    defaultRadius = 2131165659
                }
            }

            // Background color follows the theme field. The specific value checked next is
            // replaced by the style module color under the new style, and an immersive room
            // overrides both.
            var bgColor = if (isDark) {
                item.iDarkBackgroundColor
            } else {
                item.iBrightBackgroundColor
            }
            /* 新样式下默认背景色改用直播间样式颜色 */
            if (useNewPubStyle && bgColor == -525830) {
                bgColor = ServiceCenter2.getService(ILiveRoomStyleModule::class.java)
                    .getColorWithStyleByResId(R.color.portraitRichNoticeBg)
            }

            /* 沉浸式直播间公告消息 弹幕背景 */
            if (livingType == LiveRoomType.IMMERSE_ROOM) {
                bgColor = ContextCompat.getColor(BaseApp.gContext, R.color.immerse_room_light_bg)
            }

            // An immersive room uses the same light background color for its border, which
            // overrides the theme field.
            var borderColor = if (isDark) {
                item.iDarkBorderColor
            } else {
                item.iBrightBorderColor
            }
            /* 沉浸式直播间公告消息 弹幕边框 */
            if (livingType == LiveRoomType.IMMERSE_ROOM) {
                borderColor = ContextCompat.getColor(BaseApp.gContext, R.color.immerse_room_light_bg)
            }

            // The drawable is built when at least one color is set; the other value is still
            // passed to setColor or setStroke as it stands, even if it equals USE_DEFAULT_COLOR.
            // The stroke is 1 pixel wide.
            if (bgColor != USE_DEFAULT_COLOR || borderColor != USE_DEFAULT_COLOR) {
                val d = GradientDrawable()
                d.cornerRadius = ArkValue.gContext.resources.getDimension(defaultRadius)
                d.setColor(bgColor)
                d.setStroke(1, borderColor)

                builder.build {
                    bgDrawable = d
                }
            }

            val msginfo = SpannableStringBuilder()
            // The index is kept so that the click span can go only on the last entry.
            item.vContent?.let { cntList ->
                for ((index, cnt) in cntList.withIndex()) {
                    if (cnt != null) {
                        val url = cnt.sIcon
                        if (!url.isNullOrEmpty()) {
                            val span = SpannableString(BLANK_SPACE)
                            val bitmap = loadImage(url, ImageOptions2.plainConfig)
                            if (bitmap != null) {
                                // Example: iconSize 40, bitmap 120x80 gives width 40 * 120 / 80 = 60.
                                val newSize = iconSize * bitmap.width / MathUtils2.safeDivisor(bitmap.height, iconSize)
                                val scaled = Bitmap.createScaledBitmap(bitmap, newSize, iconSize, true)
                                val imageSpan = CenteredImageSpan2(ArkValue.gContext, scaled)

                                msginfo.append(BLANK_SPACE)
                                span.setSpan(imageSpan, 0, BLANK_SPACE.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                                /* 最后一个内容为点击内容 */
                                if (index == cntList.lastIndex && !action.isNullOrBlank()) {
                                    span.setSpan(object : ClickableSpan() {
                                        override fun onClick(widget: View) {
                                            KRouterCore.builderFromString(action).start(widget.context)
                                            reportAction(widget, "click/barrage_item", datas)
                                        }
                                    }, 0, BLANK_SPACE.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                }

                                msginfo.append(span)
                                msginfo.append(BLANK_SPACE)
                            }
                        } else {
                            val text = cnt.sText
                            // Both vals are left unassigned here and set exactly once in each
                            // branch of the room-type chain below.
                            val size: Int
                            val isBold: Boolean
                            if (!text.isNullOrEmpty()) {
                                // Color is resolved in order: the theme field, then the
                                // teenager-tip color for game rooms with the new style, then the
                                // immersive text color, and last the neu_C6 fallback if the result
                                // is still USE_DEFAULT_COLOR.
                                var color = if (isDark) {
                                    cnt.iDarkColor
                                } else {
                                    cnt.iBrightColor
                                }
                                /**
                                 * 游戏直播间新样式下，未成年提示文字单独配色
                                 */
                                if(livingType == LiveRoomType.GAME_ROOM && useNewPubStyle
                                    && matchTeenagerTip(text)) {
                                    color = ServiceCenter2.getService(ILiveRoomStyleModule::class.java)
                                        .getColorWithStyleByResId(R.color.neu_C3)
                                }

                                if (livingType == LiveRoomType.IMMERSE_ROOM) {
                                    color = ContextCompat.getColor(BaseApp.gContext, R.color.immerse_room_text_light)
                                }

                                // Text size and weight by room: game and other rooms 13 regular,
                                // SJ 14 bold, immersive 14 regular.
                                if(livingType == LiveRoomType.GAME_ROOM) {
                                    size = 13
                                    isBold = false
                                } else if(livingType == LiveRoomType.SJ_ROOM || livingType == LiveRoomType.IMMERSE_ROOM) {
                                    size = 14
                                    isBold = livingType == LiveRoomType.SJ_ROOM
                                } else {
                                    size = 13
                                    isBold = false
                                }
                                if (color == USE_DEFAULT_COLOR) {
                                    color = ServiceCenter2.getService(ILiveRoomStyleModule::class.java)
                                        .getColorWithStyleByResId(R.color.neu_C6)
                                }
                                val styledText = TextSpanUtils.foregroundSpan(text, color)
                                TextSpanUtils.applySizeAndStyle(styledText, size, isBold)
                                msginfo.append(styledText)
                            }
                        }
                    }
                }
            }

            // The title is set after all content is processed, then the builder is posted as
            // ShowRichNoticeEvent with the presenter id.
            builder.build {
                leftTitle = msginfo
            }

            ArkUtils.send(ShowRichNoticeEvent(builder, pid))
        }
    }

    /**
     * Each call returns a new floating UI bound to the given container.
     */
    override fun createUI(repelContainer: FrameLayout): IRichNoticeFloatingUI {
        return RichNoticeFloatingUI(repelContainer)
    }

    /**
     * The builder's settings are first turned into a NoticeMessageItem, which the chat view then
     * wraps.
     */
    override fun createMessage(builder: RichNoticeItemBuilder): IChatMessage<RecyclerChatHolder> {
        val item = NoticeMessageItem.fromBuilder(builder)
        return NoticeMessageView(item)
    }

    /**
     * An item that already exists is wrapped directly, with no builder step.
     */
    override fun createMessage(item: INoticeMessageItem): IChatMessage<RecyclerChatHolder> {
        return NoticeMessageView(item)
    }
}
