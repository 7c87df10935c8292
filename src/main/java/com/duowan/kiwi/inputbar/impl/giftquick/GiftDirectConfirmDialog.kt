/*
 * Shows a confirmation dialog before a gift is quick-sent, and it cannot be dismissed by back
 * press or an outside touch. onBindView reads a DirectGiftEntrance from the arguments and looks up
 * its PropItem. It then picks which warning line to show and builds a Runnable that clears the
 * matching first-pay flag, and fills in the icon, price and corner mark. Confirm runs that
 * Runnable, posts a SendPropsPage event and dismisses. Cancel only dismisses. Both the display and
 * each button press are reported as events.
 */
package com.duowan.kiwi.inputbar.impl.giftquick

import android.app.Dialog
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.ref.RefManager
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.util.image.ImageLoader
import com.duowan.biz.util.toPrice2
import com.duowan.kiwi.common.base.fragment.BaseBindingDialogFragment2
import com.duowan.kiwi.inputbar.api.IInputBarComponent
import com.duowan.kiwi.inputbar.impl.databinding.LayoutDialogQuickSendConfimBinding
import com.duowan.kiwi.kotlinext.runOnMainThread
import com.duowan.kiwi.kotlinext.vibrate
import com.duowan.kiwi.props.api.bean.PropItem
import com.duowan.kiwi.props.api.bean.PropsSendFrom
import com.duowan.kiwi.props.api.component.IPropsComponent
import com.duowan.kiwi.props.api.events.PropsEvents
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.mtp.utils.DensityUtil

import app.core.ImageOptions2
import app.core.ServiceCenter2.getService

class GiftDirectConfirmDialog : BaseBindingDialogFragment2<LayoutDialogQuickSendConfimBinding>() {

    companion object {
        const val KEY_DIRECT_GIFT = "key_direct_gift"
        const val TAG = "GiftDirectConfirmDialog"
    }

    /**
     * True when the user's silver-bean balance is at least the required total, so an exact match
     * counts as enough.
     */
    private fun hasEnoughSilverBeans(totalWhiteBeans: Float): Boolean {
        return getService(IUserInfoModule::class.java).userProperty.silverBean >= totalWhiteBeans
    }

    /**
     * Free stock is checked first, then silver beans for whiteBean times count; e.g. freeCount 2
     * and count 3 falls through, and whiteBean 10 then needs 30 silver beans.
     */
    private fun isFreeOrSilverProps(item: PropItem, count: Int): Boolean {
        val freeCount = getService(IPropsComponent::class.java).propsModule.getFreeCountById(item.id)
        if (freeCount >= count) {
            return true
        }
        val totalWhiteBean = item.whiteBean * count
        if (hasEnoughSilverBeans(totalWhiteBean)) {
            return true
        }
        return false
    }

    /**
     * Prop id 4 avoids the tip only when free stock or silver beans cover it; every other id
     * returns true.
     */
    private fun matchJuvenileTips(item: PropItem, count: Int): Boolean {
        if (item.id == 4) {
            if (isFreeOrSilverProps(item, count)) {
                return false
            }
        }
        return true
    }

    /**
     * Uses price(id, 0) times count against 2000 inclusively; e.g. price 500 with count 4 gives
     * 2000 and returns true.
     */
    private fun matchLargeConsumption(id: Int, count: Int): Boolean {
        return getService(IPropsComponent::class.java).propsModule.price(id, 0) * count >= 2000f
    }

    private fun reportClick(btn: String) {
        getService(INewReportModule::class.java).eventWithRef(
            "click/double_confirm_popup",
            RefManager.getInstance().currentReportRefInfo,
            mapOf(
                "popup_type" to "fast_gift",
                "button_name" to btn
            )
        )
    }

    override val inflate: (LayoutInflater, ViewGroup?, Boolean) -> LayoutDialogQuickSendConfimBinding
        get() = LayoutDialogQuickSendConfimBinding::inflate

    /**
     * Fixed 280dp width, converted to pixels.
     */
    override val contentWidth: Int
        get() = DensityUtil.dip2px(BaseApp.gContext, 280f)

    override fun onBindView(savedInstanceState: Bundle?) {
        // Without the entrance or a known prop there is nothing to confirm, so the dialog closes
        // at once.
        val entrance = arguments?.getParcelable<DirectGiftEntrance>(KEY_DIRECT_GIFT)
        if (entrance == null) {
            dismissAllowingStateLoss()
            return
        }
        val propItem = getService(IPropsComponent::class.java).propsModule.getProp(entrance.id)
        if (null == propItem) {
            dismissAllowingStateLoss()
            return
        }
        val propUI = getService(IPropsComponent::class.java).propUI
        // The first branch wins when both could apply. Each Runnable is only run on confirm, so
        // cancelling leaves the first-pay flags set and the tip can show again next time.
        val tell = if (matchJuvenileTips(propItem, entrance.count)
            && propUI.isFirstPay(16)) {
            binding.thirdTextView.visibility = View.VISIBLE
            Runnable {
                propUI.clearFirstPayFlag(16)
            }
        } else if (matchLargeConsumption(propItem.id, entrance.count)
            && propUI.isToadyFirstPay(16)) {
            binding.thirdTextView.visibility = View.VISIBLE
            Runnable {
                propUI.clearTodayFirsPayFlag(16)
            }
        } else {
            binding.thirdTextView.visibility = View.GONE
            Runnable {}
        }
        setGiftIcon(propItem)
        setGiftPrice(propItem)
        // Go-TV entries skip the corner mark, leaving thirdImageView as the layout defines it.
        if (!entrance.isGoTv) {
            setCornerMark(propItem)
        }
        setListener(propItem, entrance.count, tell)
        getService(INewReportModule::class.java).eventWithRef(
            "show/double_confirm_popup",
            RefManager.getInstance().currentReportRefInfo,
            mapOf("popup_type" to "fast_gift")
        )
    }

    /**
     * Only the confirm and cancel buttons can close the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    private fun setCornerMark(propItem: PropItem) {
        val isWeek = getService(IPropsComponent::class.java).propsModule.isWeekStarProp(propItem.id)
        var mark = propItem.scornerMark
        // takeIf is used for its side effect: the mark is shown when a mark string exists or the
        // prop is week-star, and a null result hides it.
        val imageView: View? = binding.thirdImageView.takeIf {
            if (!mark.isNullOrBlank() || isWeek) {
                it.visibility = View.VISIBLE
                true
            } else {
                false
            }
        }
        if (null == imageView) {
            binding.thirdImageView.visibility = View.GONE
        }
        // A blank mark falls back to the week-star resource; with neither, mark becomes null
        // before being passed to the loader.
        if (mark.isNullOrBlank()) {
            mark = if (isWeek) {
                // drawable resource of the week-star mark
                "res:///" + 2131235324
            } else {
                null
            }
        }
        ImageLoader.getInstance().displayImage(mark, binding.thirdImageView, ImageOptions2.circleConfig)
    }

    private fun setGiftIcon(item: PropItem) {
        // Stops any running frame animation and shows the prop's static icon URI instead.
        fun SimpleDraweeView.stopAnimWithBitmap(id: Int) {
            val drawable = this.drawable
            if (drawable is AnimationDrawable) {
                if (drawable.isRunning) {
                    drawable.stop()
                }
            }
            this.setImageURI(getService(IPropsComponent::class.java).propsModule.getPropIconUri(id))
        }

        binding.fourthImageView.stopAnimWithBitmap(item.id)
        // The frame drawable arrives through a callback, so the result is applied on the main
        // thread and dropped if the fragment is being removed or is detached.
        getService(IPropsComponent::class.java).propsModule.getPropFrameDrawable(item) { drawable ->
            runOnMainThread {
                if (!isRemoving && !isDetached) {
                    // No frame drawable means the static icon stays.
                    if (drawable == null) {
                        binding.fourthImageView.stopAnimWithBitmap(item.id)
                    } else {
                        binding.fourthImageView.setImageDrawable(drawable)
                        if (drawable is AnimationDrawable && !drawable.isRunning) {
                            drawable.start()
                        }
                    }
                }
            }
        }
    }

    private fun setGiftPrice(item: PropItem) {
        // greenBean is divided by 1000 before formatting; e.g. 5000 becomes 5.0.
        val price = (item.greenBean / 1000.0).toPrice2()
        binding.secondTextView.text = getString(2131825704, item.name, price)
    }

    private fun setListener(item: PropItem, number: Int, sendClickCall: Runnable) {
        // firstImageView's selected state works as a checkbox, reset on each bind and toggled by
        // taps anywhere on contentLayout.
        binding.firstImageView.isSelected = false
        binding.contentLayout.setOnClickListener {
            binding.firstImageView.isSelected = !binding.firstImageView.isSelected
        }
        binding.button.setOnClickListener {
            reportClick("confirm")
            // A checked box turns off this confirmation for later quick sends.
            if (binding.firstImageView.isSelected) {
                getService(IInputBarComponent::class.java).giftDirectModule.isShowConfirmDialog = false
            }
            vibrate(it.context)
            // The first-pay flag is cleared before the send event is posted, and only on confirm.
            sendClickCall.run()
            ArkUtils.send(
                PropsEvents.SendPropsPage(
                    item.id, number, 16,
                    PropsSendFrom.QUICK_SEND.source
                )
            )
            dismissAllowingStateLoss()
        }
        // Cancel sends nothing and leaves the flags and the confirm setting unchanged.
        binding.secondImageView.setOnClickListener {
            reportClick("cancel")
            dismissAllowingStateLoss()
        }
    }
}
