/*
 * Wraps a progress-style download button that is held only weakly, and forwards text, colour,
 * progress, style and tag calls to it. Every call does nothing once the view is gone or was never
 * given. update is the main path: it stores the AppDownloadInfo as the view's tag, chooses a
 * suffix label from the status and the length of actionText, chooses a progress value, and then
 * applies them. equals and hashCode follow the wrapped view, so two wrappers around the same view
 * match.
 */
package com.duowan.kiwi.download.view

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.AppDownloadInfo
import com.duowan.kiwi.ui.widget.IProgressView
import java.lang.ref.WeakReference

/**
 * 下载类Button
 */
class ProgressTextViewWrapper(view: IProgressView?, val actionText: String = "下载") {
    /**
     * Stays null when the constructor gets a null view. The weak reference lets the view be
     * collected while the wrapper still exists.
     */
    private var mView: WeakReference<IProgressView>? = null

    init {
        view?.let {
            mView = WeakReference(it)
        }
    }

    private fun getIProgressView(): IProgressView? {
        return mView?.get()
    }

    fun setTextColor(@ColorRes id: Int) {
        mView?.get()?.setSpecialTextColor(id)
    }

    fun setProgress(progress: Int) {
        mView?.get()?.apply {
            setProgress(progress)
        }
    }

    fun setSuffixText(text: String) {
        mView?.get()?.apply {
            setSuffixText(text)
        }
    }

    fun setText(text: String) {
        mView?.get()?.apply {
            setText(text)
        }
    }

    fun setText(@StringRes id: Int) {
        mView?.get()?.apply {
            // Looks up the string resource through the wrapped view's own context, so nothing
            // happens if the view has been collected.
            setText(this.getView().context.getString(id))
        }
    }

    fun setProgressStyle(showType: Int) {
        mView?.get()?.apply {
            changeDownloadDrawableStyle(showType)
        }
    }

    fun setSuffixText(text: String, showType: Int) {
        mView?.get()?.apply {
            setSuffixText(text, showType)
        }
    }

    /**
     * True both when no view was supplied and when the view has since been collected.
     */
    fun isNull(): Boolean {
        return mView?.get() == null
    }

    fun getTag(): Any? {
        return mView?.get()?.getTag()
    }

    fun setTag(appDownloadInfo: AppDownloadInfo?) {
        mView?.get()?.setTag(appDownloadInfo)
    }

    fun setDefaultState() {
        mView?.get()?.setDefaultState()
    }

    fun setDefaultBarStyle() {
        mView?.get()?.setDefaultBarStyle()
    }

    fun getView(): View? {
        return mView?.get()?.getView()
    }

    /**
     * Two wrappers are equal only if both still hold a view and those views are equal. A wrapper
     * whose view was cleared is never equal to anything.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        var result = false
        if (other is ProgressTextViewWrapper) {
            getIProgressView()?.apply {
                result = (this == other.getIProgressView())
            }
        }
        return result
    }

    override fun hashCode(): Int {
        // Falls back to -1 once the view is cleared, so the hash of a wrapper can change over its
        // lifetime.
        return mView?.get()?.hashCode() ?: -1
    }

    fun update(appDownloadInfo: AppDownloadInfo?) {
        KLog.info("ProgressBtnWrap", "update")
        getIProgressView()?.apply {
            setTag(appDownloadInfo)
        }

        // With no info, the button resets to full progress, drops its tag and shows actionText.
        if (null == appDownloadInfo) {
            getIProgressView()?.apply {
                setProgress(100)
            }
            getIProgressView()?.apply {
                setTag(null)
            }
            setText(actionText)
            return
        }
        KLog.info("ProgressBtnWrap", "update appDownloadInfo $appDownloadInfo")
        var buttonString = "等待中"
        when (appDownloadInfo.status) {
            -1, 1 -> {
                // Labels use the longer form only when actionText has more than two characters.
                // The default two-character actionText gets the short forms.
                buttonString = if (actionText.length > 2) "等待中" else "等待"
            }
            20 -> {
                buttonString = "更新"
            }
            2 -> {
                // Progress is shown with one decimal place, so a progress of 12.34 is shown as
                // "12.3%".
                buttonString = if (actionText.length > 2) "下载${String.format("%.1f", appDownloadInfo.progress)}%" else "${String.format("%.1f", appDownloadInfo.progress)}%"
            }
            3 -> {
                buttonString = if (actionText.length > 2) "继续下载" else "继续"
            }
            5 -> {
                buttonString = if (actionText.length > 2) "立即安装" else "安装"
            }
            6 -> {
                buttonString = if (actionText.length > 2) "进入游戏" else "打开"
            }
            21 -> {
                buttonString = if (actionText.length > 2) "继续下载" else "继续"
            }
            22 -> {
                buttonString = if (actionText.length > 2) "立即安装" else "安装"
            }
            else -> {
                buttonString = actionText
            }
        }
        // Status 4 gets a live progress value but, having no label case, shows actionText. Status
        // 0 gets -1 and also shows actionText.
        var showProgress = when (appDownloadInfo.status) {
            -1, 1, 2, 3, 4, 21 -> appDownloadInfo.intProgress
            0, 20 -> -1
            else -> 100
        }

        getIProgressView()?.setProgress(showProgress, appDownloadInfo.progress)
        // The highlight colour is applied whenever the value is 100, including when the status
        // takes intProgress and that progress is 100.
        if (showProgress == 100) {
            setTextColor(BaseApp.gContext.resources.getColor(R.color.color_tag_text_highlight))
        }
        // The label always goes into the suffix text, not the main text.
        setSuffixText(buttonString)
    }
}
