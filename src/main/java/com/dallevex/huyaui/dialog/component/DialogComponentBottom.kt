/*
 * Fills in and restyles the bottom variant of the alert dialog on top of the binding and helpers
 * inherited from AlertDialogComponent. setupButton picks a button layout from the builder's button
 * style, inflates it into the footer container and hands the resulting button pair to
 * updateButtonContent. setupCloseBtn shows at most the inner close button and routes its clicks to
 * the caller's closeAction. updateShowStyle rewrites margins, maximum widths and barrier offsets
 * of the shared layout. All three read their settings from the HuyaDialog passed in and write only
 * to views reached through the binding.
 */
package com.dallevex.huyaui.dialog.component

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.huyaui.R
import com.dallevex.huyaui.databinding.HyuiDialogButtonAlertDialogVerticalBinding
import com.dallevex.huyaui.databinding.HyuiDialogButtonAlertDialogVerticalSecondBinding
import com.dallevex.huyaui.databinding.HyuiDialogFragmentAlertDialogBinding
import com.dallevex.huyaui.dialog.HuyaDialog
import com.dallevex.huyaui.helper.getNavigationBarHeight
import com.dallevex.huyaui.helper.hasNavigationBar
import com.dallevex.huyaui.widget.HuyaButton

/**
 * context and binding go unchanged to the parent class, which provides the context and binding
 * used by the methods below.
 */
class DialogComponentBottom(context: Context?, binding: HyuiDialogFragmentAlertDialogBinding) :
    AlertDialogComponent(context, binding) {
    /**
     * Passes positive button, negative button, builder and closeAction to updateButtonContent in
     * that order.
     */
    override fun setupButton(builder: HuyaDialog, closeAction: () -> Unit) {
        val footerLayout = binding.hyuiDialogDialogBtn
        val positiveButton: HuyaButton
        val negativeButton: HuyaButton
        // Only the layout matching the button style is inflated into the container
        when (builder.buttonStyle) {
            // HORIZONTAL and VERTICAL both inflate the same vertical layout, so the two styles
            // produce the same footer here.
            HuyaDialog.ButtonStyle.HORIZONTAL -> {
                val verticalBind1 =
                    HyuiDialogButtonAlertDialogVerticalBinding.inflate(
                        LayoutInflater.from(
                            context
                        ), footerLayout
                    )
                // In every branch the layout's secondButton becomes the positive action and
                // firstButton the negative one.
                positiveButton = verticalBind1.secondButton
                negativeButton = verticalBind1.firstButton
            }

            HuyaDialog.ButtonStyle.VERTICAL -> {
                val verticalBind1 =
                    HyuiDialogButtonAlertDialogVerticalBinding.inflate(
                        LayoutInflater.from(
                            context
                        ), footerLayout
                    )
                positiveButton = verticalBind1.secondButton
                negativeButton = verticalBind1.firstButton
            }

            // VERTICAL_SECOND uses its own layout but keeps the same first/second mapping.
            HuyaDialog.ButtonStyle.VERTICAL_SECOND -> {
                val verticalBind2 =
                    HyuiDialogButtonAlertDialogVerticalSecondBinding.inflate(
                        LayoutInflater.from(
                            context
                        ), footerLayout
                    )
                positiveButton = verticalBind2.secondButton
                negativeButton = verticalBind2.firstButton
            }
        }
        // The when covers every ButtonStyle, so both vals are definitely assigned here; adding a
        // ButtonStyle value forces a new branch above.
        updateButtonContent(positiveButton, negativeButton, builder, closeAction)
    }

    /**
     * Only the inner close button is ever shown by this variant; the outside badge is hidden on
     * every path.
     */
    override fun setupCloseBtn(builder: HuyaDialog, closeAction: () -> Unit) {
        val badgeImage = binding.hyuiDialogIvCloseOutside
        val closeBtn = binding.hyuiDialogIvCloseInside
        if (!builder.haveCloseBtn) {
            closeBtn.visibility = View.GONE
            badgeImage.visibility = View.GONE
            return
        }
        // The flag is true only when the custom area follows the top edge; configInsideCloseBtn
        // receives it as its third argument.
        val insideTop = builder.customArea == HuyaDialog.CustomAreaStyle.TOP
        if (insideTop) { //如果当前设置了追随顶部
            configInsideCloseBtn(builder, closeBtn, true)
        } else {
            configInsideCloseBtn(builder, closeBtn, false)
        }
        // closeAction runs before the builder's optional onCloseClickAction, which receives the
        // close button view; a null listener is skipped.
        closeBtn.setOnClickListener {
            closeAction()
            builder.onCloseClickAction?.onClick(closeBtn)
        }
        closeBtn.visibility = View.VISIBLE
        badgeImage.visibility = View.GONE
    }

    /**
     * Pixel sizes come from the density of Resources.getSystem(), not from the dialog's context,
     * and toInt truncates: with density 2.75, 10dp is 27.5 and becomes 27px.
     */
    override fun updateShowStyle(builder: HuyaDialog) {
        val closeBtn = binding.hyuiDialogIvCloseInside
        val margin = (10 * Resources.getSystem().displayMetrics.density).toInt()
        val closeLayoutParam = closeBtn.layoutParams as ConstraintLayout.LayoutParams
        closeLayoutParam.setMargins(margin, margin, margin, margin)
        // Each block reassigns layoutParams after mutating them, which makes the view request a
        // new layout pass.
        closeBtn.layoutParams = closeLayoutParam
        // A topMargin of 0 is treated as unset, so the layout's own top margin is kept.
        if (builder.topMargin != 0) {
            val actionLayout = binding.hyuiDialogTopContainer
            val layoutParams = actionLayout.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = builder.topMargin
            actionLayout.layoutParams = layoutParams
        }
        //未定区域的底部外边距
        val barrier = if (builder.customArea == HuyaDialog.CustomAreaStyle.TOP) {
            -20
        } else {
            -30
        }
        // A TOP custom area moves the barrier by -20, any other area by -30; the raw number goes
        // to setDpMargin.
        binding.buttonBarrier.setDpMargin(barrier)
        //文案区域的原始间距
        var margin16 = (16 * Resources.getSystem().displayMetrics.density).toInt()
        var margin18 = (18 * Resources.getSystem().displayMetrics.density).toInt()
        val margin38 = (38 * Resources.getSystem().displayMetrics.density).toInt()
        val margin20 = (20 * Resources.getSystem().displayMetrics.density).toInt()
        //文案区域距离底部的边距（底部虚拟键的高度+Margin20）
        val bottomMargin = if (hasNavigationBar(binding.root.context)) {
            margin20 + getNavigationBarHeight()
        } else {
            margin20
        }
        //页脚的约束
        val footerLayout = binding.hyuiDialogDialogBtn
        val footerLayoutParams = footerLayout.layoutParams as ConstraintLayout.LayoutParams
        footerLayoutParams.topMargin = margin20
        footerLayoutParams.marginStart = margin38
        footerLayoutParams.marginEnd = margin38
        footerLayout.layoutParams = footerLayoutParams
        // The derived bottom margin is applied to titleBarrier, not to the footer whose top margin
        // was set just above.
        binding.titleBarrier.setMargin(bottomMargin)
        val footerText = binding.hyuiDialogTvSubContent
        val footerTextLayoutParams = footerText.layoutParams as ConstraintLayout.LayoutParams
        footerTextLayoutParams.topMargin = margin16
        footerText.layoutParams = footerTextLayoutParams
        val messageText = binding.hyuiDialogTitle
        val messageTextLayoutParams = messageText.layoutParams as ConstraintLayout.LayoutParams
        messageTextLayoutParams.marginStart = margin38
        messageTextLayoutParams.marginEnd = margin38
        messageText.layoutParams = messageTextLayoutParams
        // The sub content here and the title below are both capped at 300dp wide.
        footerText.maxWidth = (300f * Resources.getSystem().displayMetrics.density).toInt()
        val titleLayout = binding.hyuiDialogBottomContainer
        val titleLayoutParams = titleLayout.layoutParams as ConstraintLayout.LayoutParams
        titleLayoutParams.topMargin = margin16
        titleLayoutParams.marginStart = margin38
        titleLayoutParams.marginEnd = margin38
        titleLayout.layoutParams = titleLayoutParams

        val scrollView = binding.hyuiDialogScrollMessage
        val scrollLayoutParams = scrollView.layoutParams as ConstraintLayout.LayoutParams
        scrollLayoutParams.topMargin = margin16
        // The scroll message gets 18dp side margins, narrower than the 38dp used for the title,
        // footer and containers.
        scrollLayoutParams.marginStart = margin18
        scrollLayoutParams.marginEnd = margin18
        scrollLayoutParams.matchConstraintMaxHeight = ConstraintLayout.LayoutParams.WRAP_CONTENT
        scrollView.layoutParams = scrollLayoutParams

        binding.hyuiDialogTitle.maxWidth = (300f * Resources.getSystem().displayMetrics.density).toInt()


        val contentLayout = binding.hyuiDialogCenterContainer
        val contentLayoutParams = contentLayout.layoutParams as ConstraintLayout.LayoutParams
        contentLayoutParams.topMargin = margin16
        contentLayoutParams.marginStart = margin38
        contentLayoutParams.marginEnd = margin38
        contentLayout.layoutParams = contentLayoutParams
        binding.divider.setBackgroundResource(R.drawable.hyui_bg_grey_6)
    }

}
