/*
 * Holds an IProgressView through a weak reference so that a download button can be driven from
 * download state without keeping the view alive. update maps an AppDownloadInfo status to a label
 * and a progress value, then pushes the tag, progress and text onto the view. Every setter does
 * nothing once the view has been collected, or if it was null from the start. equals and hashCode
 * follow the wrapped view, so wrappers compare by their view rather than by identity.
 */
package com.duowan.kiwi.ad.ui

import android.view.View
import androidx.annotation.StringRes
import com.duowan.ark.util.KLog
import com.duowan.kiwi.AppDownloadInfo
import com.duowan.kiwi.ui.widget.IProgressView
import java.lang.ref.WeakReference

/**
 * actionText is the label for statuses 0 and 4, for unknown statuses and for null info.
 */
class ProgressBtnWrap(view: IProgressView?, @JvmField val actionText: String = "下载") {

    @JvmField
    var mView: WeakReference<IProgressView>? = null

    /**
     * A null view leaves mView null, so isNull is true from construction.
     */
    init {
        if (view != null) {
            mView = WeakReference(view)
        }
    }

    private fun getIProgressView(): IProgressView? {
        return mView?.get()
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is ProgressBtnWrap) {
            return false
        }
        // Once the view has been collected, this returns false for every argument, including this
        // same wrapper.
        val iProgressView = getIProgressView() ?: return false
        return iProgressView == other.getIProgressView()
    }

    val tag: Any?
        get() {
            return getIProgressView()?.getTag()
        }

    val view: View?
        get() {
            return getIProgressView()?.getView()
        }

    /**
     * Agrees with equals by hashing the view. A missing or collected view hashes to -1, so a
     * wrapper's hash can change over its lifetime.
     */
    override fun hashCode(): Int {
        val iProgressView = getIProgressView()
        return iProgressView?.hashCode() ?: -1
    }

    fun isNull(): Boolean {
        return getIProgressView() == null
    }

    fun setDefaultState() {
        getIProgressView()?.setDefaultState()
    }

    fun setProgress(progress: Int) {
        getIProgressView()?.setProgress(progress)
    }

    fun setTag(appDownloadInfo: AppDownloadInfo?) {
        getIProgressView()?.setTag(appDownloadInfo)
    }

    fun setText(text: String) {
        getIProgressView()?.setText(text)
    }

    fun update(appDownloadInfo: AppDownloadInfo?) {
        KLog.info("ProgressBtnWrap", "update")
        getIProgressView()?.setTag(appDownloadInfo)
        var text = ""
        // Used as the progress value whenever the status is outside the set that passes the real
        // integer progress.
        val notShow = 100
        // Null info resets the view to progress 100, a null tag and the actionText label.
        if (appDownloadInfo == null) {
            getIProgressView()?.setProgress(notShow)
            getIProgressView()?.setTag(null)
            setText(actionText)
            return
        }
        KLog.info("ProgressBtnWrap", "update appDownloadInfo $appDownloadInfo")
        when (appDownloadInfo.status) {
            0, 4 -> {
                text = actionText
            }
            -1 -> {
                text = "等待中"
            }
            // A progress of 42.56 is formatted with one decimal as 42.6 followed by a percent
            // sign. An intProgress of 0 shows the waiting label instead.
            1 -> {
                // 进度为 0 时仍显示等待中
                text = if (appDownloadInfo.intProgress == 0) {
                    "等待中"
                } else {
                    String.format("\u4E0B\u8F7D%.1f", appDownloadInfo.progress) + "%"
                }
            }
            2 -> {
                text = String.format("\u4E0B\u8F7D%.1f", appDownloadInfo.progress) + "%"
            }
            5, 22 -> {
                text = "立即安装"
            }
            3, 21 -> {
                text = "继续下载"
            }
            20 -> {
                text = "更新"
            }
            6 -> {
                text = "立即打开"
            }
            else -> {
                text = actionText
            }
        }

        // Only statuses -1, 21, 1, 2, 3 and 4 pass intProgress. Statuses 0, 5, 6, 20, 22 and
        // unknown ones pass 100, while still passing the float progress as the second argument.
        if (appDownloadInfo.status == -1
            || appDownloadInfo.status == 21
            || appDownloadInfo.status == 1
            || appDownloadInfo.status == 2
            || appDownloadInfo.status == 3
            || appDownloadInfo.status == 4) {
            getIProgressView()?.setProgress(appDownloadInfo.intProgress, appDownloadInfo.progress)
        } else {
            getIProgressView()?.setProgress(notShow, appDownloadInfo.progress)
        }
        setText(text)
    }

    /**
     * Resolves the resource through the wrapped view's context, so nothing is looked up when no
     * view is held.
     */
    fun setText(@StringRes id: Int) {
        getIProgressView()?.let {
            val text = it.getView().context.getString(id)
            it.setText(text)
        }
    }

}
