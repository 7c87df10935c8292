/*
 * Drives a progress-style download button by mapping one of two visual styles and one of fifteen
 * download, update and reservation states onto the text, colors and mode of its KiwiProgressButton
 * base. Callers push state through setDefaultText, setShowStyle and updateStatus. Each of these
 * funnels into invalidateDownloadButton, which builds a Text table for the current style.
 * drawDownloadButton then picks that table's entry and a color set for the current status, and
 * updateProgressButton applies them to the base class and redraws. Style, status, default text and
 * both listeners are plain fields read at draw or click time, so the last values set decide the
 * result.
 */
package com.duowan.kiwi.ui

import android.content.Context
import android.util.AttributeSet
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.kotlinext.color
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.ui.widget.KiwiProgressButton
import com.dallevex.mtp.utils.DensityUtil

/**
 * 下载按钮。
 */
class KiwiDownloadButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : KiwiProgressButton(context, attrs, defStyleAttr) {

    /**
     * Holds only the log tag, shared with the two listener interfaces' default methods.
     */
    companion object {
        const val TAG = "KiwiDownloadButton"
    }

    /**
     * 按钮各状态对应的文字
     */
    data class Text(
            val notDownload: CharSequence = "立即下载",//未下载
            val beginning: CharSequence = "等待中",//即将下载
            val connecting: CharSequence = "等待中",//连接中
            val downloading: CharSequence = String.format("下载%.2f", 0F) + "%",//下载中，xx%
            val downloadPaused: CharSequence = "继续下载",//暂停下载
            val downloadError: CharSequence = "立即下载", //下载错误
            val downloadComplete: CharSequence = "立即安装",//下载完成
            val installed: CharSequence = "进入游戏",//安装完成
            val notUpdate: CharSequence = "更新",//未更新
            val updatePaused: CharSequence = "继续下载",//更新暂停
            val updateComplete: CharSequence = "立即安装",//更新完成
            val notAppoint: CharSequence = "立即预约",//未预约
            val appointed: CharSequence = "已预约",//已预约
            val comingSoon: CharSequence = "敬请期待",//敬请期待
            val launched: CharSequence = "进入游戏" //发行
    )

    /**
     * Replaces the notDownload and downloadError labels in both styles, so one setter changes both
     * of those states' captions.
     */
    private var defaultText: CharSequence = "立即下载"

    /**
     * 展示的样式
     */
    enum class Style {
        /**
         * STYLE_1 draws with a gradient for the completed and not-yet-reserved states and its own
         * stroke, text and fill colors. STYLE_2 uses no gradient, the drawDownloadButton default
         * colors and shorter labels.
         */
        STYLE_1, STYLE_2
    }

    /**
     * 按钮的状态
     */
    enum class Status {
        /**
         * 未下载
         */
        NOT_DOWNLOAD,
        /**
         * 下载开始
         */
        BEGINNING,
        /**
         * 下载连接中
         */
        CONNECTING,
        /**
         * 下载中
         */
        DOWNLOADING,
        /**
         * 下载暂停
         */
        DOWNLOAD_PAUSED,
        /**
         * 下载错误
         */
        DOWNLOAD_ERROR,
        /**
         * 下载完成
         */
        DOWNLOAD_COMPLETE,
        /**
         * 下载安装完成
         */
        INSTALLED,
        /**
         * 未更新
         */
        NOT_UPDATE,
        /**
         * 更新暂停
         */
        UPDATE_PAUSED,
        /**
         * 更新完成
         */
        UPDATE_COMPLETE,
        /**
         * 未预约
         */
        NOT_APPOINT,
        /**
         * 已预约
         */
        APPOINTED,
        /**
         * 敬请期待
         */
        COMING_SOON,
        /**
         * 发行
         */
        LAUNCHED

    }

    /**
     * Starts as STYLE_1, but nothing is drawn from it until one of the three redrawing setters
     * runs.
     */
    private var style: Style = Style.STYLE_1

    /**
     * Starts as NOT_DOWNLOAD, so the first updateStatus(NOT_DOWNLOAD) is treated as no change and
     * does not redraw.
     */
    private var status: Status = Status.NOT_DOWNLOAD

    /**
     * Read when a click happens, not when the click handler is installed, so replacing it takes
     * effect without a redraw.
     */
    private var onClickListener: OnClickListener? = null

    /**
     * Notified from updateStatus only when the status really changes.
     */
    private var onStatusChangedListener: OnStatusChangedListener? = null

    /**
     * Redraws immediately with the current style and status, so the new caption appears at once if
     * the status is NOT_DOWNLOAD or DOWNLOAD_ERROR.
     */
    fun setDefaultText(defaultText: CharSequence) {
        KLog.info(TAG, "[setDefaultText] defaultText: $defaultText.")

        this.defaultText = defaultText
        invalidateDownloadButton()
    }

    /**
     * Only stores the listener. The click handler that calls it is installed by
     * updateProgressButton, so clicks reach it only after the first redraw. Passing null silences
     * clicks.
     */
    fun setDownloadBtnClickListener(listener: OnClickListener?) {
        KLog.info(TAG, "[setDownloadBtnClickListener] listener: $listener.")

        this.onClickListener = listener
    }

    /**
     * Passing null removes the listener. Status changes are then applied without any notification.
     */
    fun setDownloadBtnStatusChangedListener(listener: OnStatusChangedListener?) {
        KLog.info(TAG, "[setDownloadBtnStatusChangedListener] listener: $listener.")

        this.onStatusChangedListener = listener
    }

    /**
     * 设置显示的样式
     */
    fun setShowStyle(style: Style) {
        // Changing style rebuilds the whole text table and color set even if the status is
        // unchanged.
        KLog.info(TAG, "[setShowStyle] style: $style.")

        this.style = style
        invalidateDownloadButton()
    }

    /**
     * 更新当前的状态
     */
    fun updateStatus(status: Status) {
        val curStatus = this.status
        KLog.info(TAG, "[updateStatus] newStatus: $status, curStatus: $curStatus.")

        if (curStatus != status) {
            // The callback runs before the field is assigned, so code inside it that reads this
            // button still sees the old status.
            onStatusChangedListener?.onStatusChanged(status, curStatus)
            this.status = status
            // Redraws only after the new status is stored, because drawDownloadButton selects its
            // branch from the status field.
            invalidateDownloadButton()
        }
    }

    /**
     * The method has a logging body, so an implementer may leave it out and still compile. The
     * click then only logs.
     */
    interface OnClickListener {
        fun onClick(view: KiwiDownloadButton, status: Status) {
            KLog.info(TAG, "onClick, view: $view, status: $status.")
        }
    }

    /**
     * Like OnClickListener, the default body only logs, so overriding is optional.
     */
    interface OnStatusChangedListener {
        fun onStatusChanged(newStatus: Status, oldStatus: Status) {
            KLog.info(TAG, "onStatusChanged, newStatus: $newStatus, oldStatus: $oldStatus.")
        }
    }

    /**
     * The percentage text is built here from progressCurValue at the moment of the call. It is
     * recomputed only when this runs again, that is on a style change, a default-text change or a
     * real status change.
     */
    private fun invalidateDownloadButton() {
        when (style) {
            Style.STYLE_1 -> {
                // With a progress value of 37.456, STYLE_1 shows "下载37.46%". STYLE_2 shows
                // "37.5%". String.format uses the default locale, so the decimal separator follows
                // the device setting.
                val text = Text(
                        notDownload = defaultText,
                        downloading = String.format("下载%.2f", progressCurValue) + "%",
                        downloadError = defaultText
                )

                // STYLE_1 turns the gradient on and overrides the stroke to the 0-dip width, with
                // a light-blue stroke, white text and the unclickable light-blue fill. The
                // progress colors keep their defaults.
                drawDownloadButton(
                        text,
                        true,
                        DensityUtil.dip2px(BaseApp.gContext, 0),
                        color(R.color.BgKiwiLightBlue),
                        color(R.color.White),
                        color(R.color.BgKiwiLightUnclickBlue)
                )
            }
            Style.STYLE_2 -> {
                // STYLE_2 gives every state an explicit label, so none of Text's default strings
                // are used except through defaultText.
                val text = Text(
                        notDownload = defaultText,
                        beginning = "等待",
                        connecting = "等待",
                        downloading = String.format("%.1f", progressCurValue) + "%",
                        downloadPaused = "继续",
                        downloadError = defaultText,
                        downloadComplete = "安装",
                        installed = "打开",
                        notUpdate = "更新",
                        updatePaused = "继续",
                        updateComplete = "安装",
                        notAppoint = "预约",
                        appointed = "已预约",
                        comingSoon = "去看看",
                        launched = "打开"
                )
                // Passing false means no status gets a gradient in STYLE_2, and every omitted
                // argument falls back to drawDownloadButton's default colors and widths.
                drawDownloadButton(text, false)
            }
        }
    }

    /**
     * The default* arguments style the normal, non-progress look and the progress* arguments style
     * the progress look. This method forwards both sets unchanged except in the APPOINTED branch.
     */
    private fun drawDownloadButton(
            text: Text = Text(),
            needGradient :Boolean = true,
            defaultStrokeWidth: Int = DensityUtil.dip2px(BaseApp.gContext, 1),
            defaultStrokeColor: Int = color(R.color.LineKiwiDownloadBtn),
            defaultTextColor: Int = color(R.color.TextKiwiOperationPopText),
            defaultSolidColor: Int = color(R.color.BgKiwiLightBlue),
            progressStrokeWidth: Int = DensityUtil.dip2px(BaseApp.gContext, 0),
            progressStrokeColor: Int = color(R.color.BgKiwiLightBlue),
            progressNormalTextColor: Int = color(R.color.TextKiwiOperationPopText),
            progressCoverTextColor: Int = color(R.color.TextKiwiSubLabel),
            progressNormalSolidColor: Int = color(R.color.BgKiwiGrayUnclickSecondBtn),
            progressCoverSolidColor: Int = color(R.color.BgKiwiLightUnclickBlue)) {

        // BEGINNING, CONNECTING, DOWNLOADING, DOWNLOAD_PAUSED and UPDATE_PAUSED use the PROGRESS
        // button style, and all other statuses use NORMAL. needGradient is honoured only for
        // DOWNLOAD_COMPLETE, UPDATE_COMPLETE and NOT_APPOINT. Every other branch hard-codes false.
        when (status) {
            Status.NOT_DOWNLOAD -> updateProgressButton(
                    text.notDownload,
                    false,
                    KiwiProgressButton.Style.NORMAL,
                    defaultStrokeWidth,
                    defaultStrokeColor,
                    defaultTextColor,
                    defaultSolidColor,
                    progressStrokeWidth,
                    progressStrokeColor,
                    progressNormalTextColor,
                    progressCoverTextColor,
                    progressNormalSolidColor,
                    progressCoverSolidColor
            )
            // BEGINNING and CONNECTING already show the progress look, even though their labels
            // carry no percentage.
            Status.BEGINNING -> updateProgressButton(
                    text.beginning,
                    false,
                    KiwiProgressButton.Style.PROGRESS,
                    defaultStrokeWidth,
                    defaultStrokeColor,
                    defaultTextColor,
                    defaultSolidColor,
                    progressStrokeWidth,
                    progressStrokeColor,
                    progressNormalTextColor,
                    progressCoverTextColor,
                    progressNormalSolidColor,
                    progressCoverSolidColor
            )
            Status.CONNECTING -> updateProgressButton(
                    text.connecting,
                    false,
                    KiwiProgressButton.Style.PROGRESS,
                    defaultStrokeWidth,
                    defaultStrokeColor,
                    defaultTextColor,
                    defaultSolidColor,
                    progressStrokeWidth,
                    progressStrokeColor,
                    progressNormalTextColor,
                    progressCoverTextColor,
                    progressNormalSolidColor,
                    progressCoverSolidColor
            )
            Status.DOWNLOADING -> updateProgressButton(
                    text.downloading,
                    false,
                    KiwiProgressButton.Style.PROGRESS,
                    defaultStrokeWidth,
                    defaultStrokeColor,
                    defaultTextColor,
                    defaultSolidColor,
                    progressStrokeWidth,
                    progressStrokeColor,
                    progressNormalTextColor,
                    progressCoverTextColor,
                    progressNormalSolidColor,
                    progressCoverSolidColor
            )
            // A paused download keeps the PROGRESS style, so the bar stays visible behind the
            // "continue" caption.
            Status.DOWNLOAD_PAUSED -> updateProgressButton(
                    text.downloadPaused,
                    false,
                    KiwiProgressButton.Style.PROGRESS,
                    defaultStrokeWidth,
                    defaultStrokeColor,
                    defaultTextColor,
                    defaultSolidColor,
                    progressStrokeWidth,
                    progressStrokeColor,
                    progressNormalTextColor,
                    progressCoverTextColor,
                    progressNormalSolidColor,
                    progressCoverSolidColor
            )
            // One of only three statuses that pass needGradient through. In STYLE_1 it draws with
            // a gradient.
            Status.DOWNLOAD_COMPLETE -> updateProgressButton(
                    text.downloadComplete,
                    needGradient,
                    KiwiProgressButton.Style.NORMAL,
                    defaultStrokeWidth,
                    defaultStrokeColor,
                    defaultTextColor,
                    defaultSolidColor,
                    progressStrokeWidth,
                    progressStrokeColor,
                    progressNormalTextColor,
                    progressCoverTextColor,
                    progressNormalSolidColor,
                    progressCoverSolidColor
            )
            // An error falls back to the NORMAL style and shows defaultText, the same caption as
            // NOT_DOWNLOAD.
            Status.DOWNLOAD_ERROR -> updateProgressButton(
                    text.downloadError,
                    false,
                    KiwiProgressButton.Style.NORMAL,
                    defaultStrokeWidth,
                    defaultStrokeColor,
                    defaultTextColor,
                    defaultSolidColor,
                    progressStrokeWidth,
                    progressStrokeColor,
                    progressNormalTextColor,
                    progressCoverTextColor,
                    progressNormalSolidColor,
                    progressCoverSolidColor
            )
            Status.INSTALLED -> updateProgressButton(
                    text.installed,
                    false,
                    KiwiProgressButton.Style.NORMAL,
                    defaultStrokeWidth,
                    defaultStrokeColor,
                    defaultTextColor,
                    defaultSolidColor,
                    progressStrokeWidth,
                    progressStrokeColor,
                    progressNormalTextColor,
                    progressCoverTextColor,
                    progressNormalSolidColor,
                    progressCoverSolidColor
            )
            Status.NOT_UPDATE -> updateProgressButton(
                    text.notUpdate,
                    false,
                    KiwiProgressButton.Style.NORMAL,
                    defaultStrokeWidth,
                    defaultStrokeColor,
                    defaultTextColor,
                    defaultSolidColor,
                    progressStrokeWidth,
                    progressStrokeColor,
                    progressNormalTextColor,
                    progressCoverTextColor,
                    progressNormalSolidColor,
                    progressCoverSolidColor
            )
            Status.UPDATE_PAUSED -> updateProgressButton(
                    text.updatePaused,
                    false,
                    KiwiProgressButton.Style.PROGRESS,
                    defaultStrokeWidth,
                    defaultStrokeColor,
                    defaultTextColor,
                    defaultSolidColor,
                    progressStrokeWidth,
                    progressStrokeColor,
                    progressNormalTextColor,
                    progressCoverTextColor,
                    progressNormalSolidColor,
                    progressCoverSolidColor
            )
            Status.UPDATE_COMPLETE -> updateProgressButton(
                    text.updateComplete,
                    needGradient,
                    KiwiProgressButton.Style.NORMAL,
                    defaultStrokeWidth,
                    defaultStrokeColor,
                    defaultTextColor,
                    defaultSolidColor,
                    progressStrokeWidth,
                    progressStrokeColor,
                    progressNormalTextColor,
                    progressCoverTextColor,
                    progressNormalSolidColor,
                    progressCoverSolidColor
            )
            // Also receives needGradient, so an unreserved item is drawn like a completed download
            // in STYLE_1.
            Status.NOT_APPOINT -> updateProgressButton(
                    text.notAppoint,
                    needGradient,
                    KiwiProgressButton.Style.NORMAL,
                    defaultStrokeWidth,
                    defaultStrokeColor,
                    defaultTextColor,
                    defaultSolidColor,
                    progressStrokeWidth,
                    progressStrokeColor,
                    progressNormalTextColor,
                    progressCoverTextColor,
                    progressNormalSolidColor,
                    progressCoverSolidColor
            )
            // The only branch that ignores the caller's default* values. Its fixed 0-dip stroke,
            // light-blue stroke and unclickable white text and fill look the same in both styles.
            Status.APPOINTED -> updateProgressButton(
                    text.appointed,
                    false,
                    KiwiProgressButton.Style.NORMAL,
                    DensityUtil.dip2px(BaseApp.gContext, 0),
                    color(R.color.BgKiwiLightBlue),
                    color(R.color.TextKiwiUnclickWhiteText),
                    color(R.color.BgKiwiLightUnclickWhiteButton),
                    progressStrokeWidth,
                    progressStrokeColor,
                    progressNormalTextColor,
                    progressCoverTextColor,
                    progressNormalSolidColor,
                    progressCoverSolidColor
            )
            Status.COMING_SOON -> updateProgressButton(
                    text.comingSoon,
                    false,
                    KiwiProgressButton.Style.NORMAL,
                    defaultStrokeWidth,
                    defaultStrokeColor,
                    defaultTextColor,
                    defaultSolidColor,
                    progressStrokeWidth,
                    progressStrokeColor,
                    progressNormalTextColor,
                    progressCoverTextColor,
                    progressNormalSolidColor,
                    progressCoverSolidColor
            )
            Status.LAUNCHED -> updateProgressButton(
                    text.launched,
                    false,
                    KiwiProgressButton.Style.NORMAL,
                    defaultStrokeWidth,
                    defaultStrokeColor,
                    defaultTextColor,
                    defaultSolidColor,
                    progressStrokeWidth,
                    progressStrokeColor,
                    progressNormalTextColor,
                    progressCoverTextColor,
                    progressNormalSolidColor,
                    progressCoverSolidColor
            )
        }
    }

    /**
     * All fifteen callers in drawDownloadButton pass every argument, so this method's own default
     * values are never reached from this class.
     */
    private fun updateProgressButton(
            text: CharSequence = "下载",
            isGradient :Boolean = false,
            buttonStyle: KiwiProgressButton.Style = KiwiProgressButton.Style.NORMAL,
            defaultStrokeWidth: Int = DensityUtil.dip2px(BaseApp.gContext, 1),
            defaultStrokeColor: Int = color(R.color.LineKiwiDownloadBtn),
            defaultTextColor: Int = color(R.color.TextKiwiOperationPopText),
            defaultSolidColor: Int = color(R.color.BgKiwiLightBlue),
            progressStrokeWidth: Int = DensityUtil.dip2px(BaseApp.gContext, 0),
            progressStrokeColor: Int = color(R.color.BgKiwiLightBlue),
            progressNormalTextColor: Int = color(R.color.TextKiwiOperationPopText),
            progressCoverTextColor: Int = color(R.color.TextKiwiSubLabel),
            progressNormalSolidColor: Int = color(R.color.BgKiwiGrayUnclickSecondBtn),
            progressCoverSolidColor: Int = color(R.color.BgKiwiLightUnclickBlue)) {
        // The inherited inited flag is forced to false while the setters below run and is then
        // restored to its previous value rather than set to true. Whatever the base class does
        // with that flag during these calls therefore sees false.
        val ret = inited
        inited = false

        // The text is applied before the button style and colors. All changes land while inited is
        // false, then a single invalidate follows.
        setText(text)
        setButtonStyle(buttonStyle)
        setDefaultIsGradient(isGradient)
        setDefaultStrokeWidth(defaultStrokeWidth)
        setDefaultStrokeColor(defaultStrokeColor)
        setDefaultTextColor(defaultTextColor)
        setDefaultSolidColor(defaultSolidColor)
        setProgressStrokeWidth(progressStrokeWidth)
        setProgressStrokeColor(progressStrokeColor)
        setProgressNormalTextColor(progressNormalTextColor)
        setProgressCoverTextColor(progressCoverTextColor)
        setProgressNormalSolidColor(progressNormalSolidColor)
        setProgressCoverSolidColor(progressCoverSolidColor)


        // A fresh single-click handler is installed on every redraw. It reads onClickListener and
        // status when the click happens, so it reports the status current at click time.
        this.onSingleClick {
            onClickListener?.onClick(this, status)
        }

        // Requests one redraw after all properties are set, before inited is put back.
        invalidate()
        inited = ret
    }
}
