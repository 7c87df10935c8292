/*
 * Shows the gift entrance icon and an optional corner label, both fed by a GiftEntranceViewModel
 * shared across the hosting activity. Observers are added on attach and removed on detach, along
 * with any pending timer. The label's type decides how it is dismissed. Type 2 reports a click to
 * the view model, and type 3 reports when a timer expires. Either report makes the view model pick
 * a new label, which comes back through labelObserver.
 */
package com.duowan.kiwi.inputbar.api.entrance

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.duowan.HUYA.GiftEntranceIconInformation
import com.duowan.HUYA.GiftEntranceLabelInformation
import com.duowan.ark.app.BaseApp
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.liveinfo.api.LiveIcon
import com.duowan.kiwi.ui.utils.onSingleClick
import com.facebook.drawee.view.SimpleDraweeView

/**
 * 礼物入口
 */
class GiftEntranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DispatchClickFrameLayout(context, attrs, defStyleAttr) {

    private val entranceIcon: SimpleDraweeView
    private val entranceLabel: SimpleDraweeView

    init {
        LayoutInflater.from(context).inflate(R.layout.ft_layout_inputbar_gift_entrance, this)

        entranceIcon = findViewById(R.id.gift_entrance_icon)
        entranceLabel = findViewById(R.id.gift_entrance_label)
    }

    /**
     * Remembers the last icon URL so the image is reloaded only when the URL changes. A null or
     * blank URL is recorded but loads nothing, so the old image stays.
     */
    private var mMaterialUrl: String? = null
    private fun handleEntranceIconChanged(entranceIcon: GiftEntranceIconInformation?) {
        if (mMaterialUrl != entranceIcon?.materialUrl) {
            mMaterialUrl = entranceIcon?.materialUrl
            if (!entranceIcon?.materialUrl.isNullOrBlank()) {
                ImageLoader.getInstance().displayImage(entranceIcon?.materialUrl, "", this.entranceIcon, null, null, true)
            }
        }
    }

    /**
     * Kept so a later label or detaching from the window can cancel them on the main handler.
     */
    private var clickRunnable: Runnable? = null
    private var timingRunnable: Runnable? = null
    private fun handleEntranceLabelChanged(entranceLabel: GiftEntranceLabelInformation?) {
        if (!entranceLabel?.materialUrl.isNullOrBlank()) {
            ImageLoader.getInstance().displayImage(entranceLabel?.materialUrl, "", this.entranceLabel, null, null, true)
        }

        this.entranceLabel.run {
            val value = entranceLabel != null
            so(value) {
                visibility = View.VISIBLE
                this
            } ?: run {
                visibility = View.GONE
            }
        }

        // Written on every label emission, so a null label clears the shared flag.
        LiveIcon.sIsFirstRecharge = entranceLabel != null // 记录是否挂角标

        // Past this point the label is non-null; a null label only hides the view and updates the
        // flag.
        entranceLabel ?: return // 下面都是点击事件

        val clickRunnable = Runnable {
            viewModel.click(entranceLabel)
        }
        val timingRunnable = Runnable {
            viewModel.timing(entranceLabel)
        }
        // Cancels the previous label's timer so it cannot report a label that has since been
        // replaced.
        this.timingRunnable?.let { BaseApp.gMainHandler.removeCallbacks(it) }
        this.clickRunnable = clickRunnable
        this.timingRunnable = timingRunnable

        // Only type 2 reports clicks. The view model then stores its materialId, and match()
        // filters it out on the next evaluation. Every other type gets an empty handler, so
        // tapping it records nothing.
        when (entranceLabel.labelType) {
            // 2：点击后不再展示的角标
            2 ->
                this.entranceLabel.onSingleClick {
                    clickRunnable.run()
                }

            else ->
                this.entranceLabel.onSingleClick {
                    // 其他类型不处理点击
                }
        }

        // A type 3 label is dropped after timeDuration seconds, e.g. 5 gives a 5000 ms delay. Any
        // older pending timer was already cancelled above when the new label arrived.
        when (entranceLabel.labelType) {
            // 3：计时结束后不再展示的角标
            3 -> {
                BaseApp.gMainHandler.removeCallbacks(timingRunnable)
                BaseApp.gMainHandler.postDelayed(timingRunnable, entranceLabel.timeDuration * 1000L)
            }

            else ->
                BaseApp.gMainHandler.removeCallbacks(timingRunnable)
        }
    }

    /**
     * Held as fields so the same instances can be removed in onDetachedFromWindow.
     */
    private val iconObserver = Observer<GiftEntranceIconInformation> { entranceIcon ->
        handleEntranceIconChanged(entranceIcon)
    }

    private val labelObserver = Observer<GiftEntranceLabelInformation> { entranceIcon ->
        handleEntranceLabelChanged(entranceIcon)
    }

    /**
     * Created lazily on first attach. The context must be a ComponentActivity, or the cast throws.
     * Scoping to the activity makes every gift entrance view in it share one click and timer
     * state.
     */
    private val viewModel by lazy { ViewModelProvider(context as ComponentActivity).get(GiftEntranceViewModel::class.java) }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever is not tied to a lifecycle, so the removal in onDetachedFromWindow is
        // what keeps a detached view from receiving updates.
        viewModel.entranceIcon.observeForever(iconObserver)
        viewModel.entranceLabel.observeForever(labelObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel.entranceIcon.removeObserver(iconObserver)
        viewModel.entranceLabel.removeObserver(labelObserver)
        clickRunnable?.let { BaseApp.gMainHandler.removeCallbacks(it) }
        timingRunnable?.let { BaseApp.gMainHandler.removeCallbacks(it) }
    }
}
