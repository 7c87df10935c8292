/*
 * Schedules a one-off prompt for a fast-props item five seconds after tryShowDelay is called,
 * unless one was already shown on the current calendar day according to a persisted timestamp. An
 * item whose toast info has a non-empty title gets a dialog. Otherwise, a non-blank sToast gets a
 * bubble popup above the anchor view. Both paths stamp the timestamp once shown, and the bubble
 * dismisses itself after three seconds.
 */
package com.duowan.kiwi.fm.view.fastprops

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager.LayoutParams
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.duowan.HUYA.FastPropsItem
import com.duowan.ark.app.BaseApp
import com.duowan.ark.ui.BaseActivity
import com.duowan.ark.util.KLog
import com.dallevex.kiwiui.widget.KiwiBubble
import com.dallevex.pitaya.mvp.common.LocalStore
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.Calendar
import java.util.concurrent.TimeUnit

class FMFastPropsTips(val props: FastPropsItem, val anchorView: View, val allowShowPopupWindow: () -> Boolean, val onSendClick: () -> Unit) {
    private var popupWindow: PopupWindow? = null
    private val context: Context get() = anchorView.context
    /**
     * Read only when the dialog timer fires: setting it true before then suppresses the dialog,
     * but never the bubble tip.
     */
    var alreadyClick = false

    // Persisted time at which a tip or dialog was last shown
    private var hasShownToday: Long by LocalStore(
        defaultValue = 0L,
        key = "FMFastPropsTipTime"
    )

    /**
     * The default of 0 means never shown. Otherwise it compares year and day-of-year in the
     * default time zone, so a prompt at 23:59 does not block one at 00:01 the next day.
     */
    private fun hasShownToday(): Boolean {
        val hasShown = hasShownToday > 0

        if (hasShown) {
            val thenCalendar = Calendar.getInstance()
            thenCalendar.timeInMillis = hasShownToday
            val now = Calendar.getInstance()
            val yearMatch = thenCalendar[Calendar.YEAR] == now[Calendar.YEAR]
            val dayMatch = thenCalendar[Calendar.DAY_OF_YEAR] == now[Calendar.DAY_OF_YEAR]
            return yearMatch && dayMatch
        }

        return false
    }

    /**
     * If the context is not a BaseActivity or show throws, the error is only logged and the
     * timestamp stays unchanged.
     */
    private fun showDlg(props: FastPropsItem) {
        val dialogFragment = FMFastPropsDlgFragment().also {
            it.onSendClick = onSendClick
            it.giftId = props.iItemType
            it.info = props.tToastInfo
        }
        try {
            (anchorView.context as BaseActivity).supportFragmentManager.let {
                dialogFragment.show(it, "FMFastPropsDlgFragment")
                hasShownToday = System.currentTimeMillis()
            }
        } catch (e: Exception) {
            KLog.error("FMFastPropsPresenter", "FMFastPropsDlgFragment error ${e.message}")
        }
    }

    @SuppressLint("InflateParams")
    private fun showTips(toast: String, giftId: Int): Single<Long> {
        // Single.never keeps the caller's chain pending forever, so no popup, timer or timestamp
        // follows.
        if (allowShowPopupWindow() != true) {
            KLog.error("FMFastPropsPresenter", "Not allow show tip: $toast")
            return Single.never()
        }
        KLog.info("FMFastPropsPresenter", "showTip: $toast")
        val bubble = LayoutInflater.from(context).inflate(R.layout.p_fastprops_tip, null) as KiwiBubble
        bubble.let {
            it.setShadow(true)
            it.setTitle(toast)
            it.textColorTitle = BaseApp.gContext.resources.getColor(R.color.fast_props_tips_title)

            // Zero specs are UNSPECIFIED, so the measured size is the bubble's natural content
            // size, which the offsets below need.
            it.measure(0, 0)
            // Any earlier popup is closed before the field is replaced, so at most one bubble from
            // this instance stays referenced.
            popupWindow?.dismiss()

            val popupWindow = PopupWindow(it, -2, -2)
            popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_fastprops_tip))
            popupWindow.isClippingEnabled = true
            popupWindow.isOutsideTouchable = false
            popupWindow.isFocusable = false
            popupWindow.softInputMode = LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            // Place the bubble above the anchor, right-aligned with it
            val horizontalOffset = -it.measuredWidth + anchorView.width + (5 * Resources.getSystem().displayMetrics.density).toInt()
            // showAsDropDown starts below the anchor, so subtracting anchor height, bubble height
            // and 5dp lifts the bubble to 5dp above the anchor's top.
            val verticalOffset = (-5 * Resources.getSystem().displayMetrics.density).toInt() - anchorView.height - it.measuredHeight
            popupWindow.showAsDropDown(anchorView, horizontalOffset, verticalOffset)
            FMFastPropsStatistic.exposeTips(toast, giftId)

            this.popupWindow = popupWindow
            hasShownToday = System.currentTimeMillis()

            // The timer emits off the main thread, so observeOn keeps the dismissal on the UI
            // thread.
            return Single.timer(3L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    dismissTipsIfShown()
                }
        }
    }


    /**
     * Harmless when nothing is shown, and clearing the field makes repeated calls no-ops.
     */
    fun dismissTipsIfShown() {
        popupWindow?.dismiss()
        popupWindow = null
    }

    fun tryShowDelay(): Disposable {
        // The dialog path wins: a non-empty title returns here even when sToast is also set, and
        // only a null or empty title falls through.
        props.tToastInfo?.sTitle?.run {
            if (length > 0) {
                return if (!hasShownToday()) {
                    Single.timer(5L, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .map {
                            if (!alreadyClick) showDlg(props)
                        }
                        .subscribe()
                } else {
                    Disposables.empty()
                }
            }
        }
        val toast = props.sToast
        return if (!toast.isNullOrBlank()) {
            if (!hasShownToday()) {
                Single.timer(5L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap {
                        // flatMap chains the three-second dismiss timer, so disposing the returned
                        // Disposable cancels either the delay or the auto-dismiss. A popup already
                        // shown then stays up until dismissTipsIfShown is called.
                        showTips(toast, props.iItemType)
                    }
                    .subscribe()
            } else {
                Disposables.empty()
            }
        } else {
            Disposables.empty()
        }
    }
}
