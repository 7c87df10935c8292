/*
 * Fills the views of an alert-dialog layout binding from a HuyaDialog configuration. bindBuilder
 * runs the steps in a fixed order: margins, a button footer inflated for the chosen button style,
 * title, message and sub-content text, close icons, and finally the custom image area. The buttons
 * and close icons call the passed closeAction together with callbacks stored on the builder. The
 * builder's customArea value is read by several steps and decides which close icon, container and
 * image are shown.
 */
package com.dallevex.huyaui.dialog.component

import android.content.Context
import android.content.res.Resources
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.facebook.drawee.generic.RoundingParams
import com.dallevex.huyaui.R
import com.dallevex.huyaui.databinding.HyuiDialogButtonAlertDialogHorizontalBinding
import com.dallevex.huyaui.databinding.HyuiDialogButtonAlertDialogVerticalBinding
import com.dallevex.huyaui.databinding.HyuiDialogButtonAlertDialogVerticalSecondBinding
import com.dallevex.huyaui.databinding.HyuiDialogFragmentAlertDialogBinding
import com.dallevex.huyaui.dialog.HuyaDialog
import com.dallevex.huyaui.dialog.setRichText
import com.dallevex.huyaui.ext.setImageUriAdaptWidth
import facebook.drawee.span.SimpleDraweeSpanTextView

/**
 * 普通的AlertDialog样式
 */
open class AlertDialogComponent(
    context: Context?,
    val binding: HyuiDialogFragmentAlertDialogBinding
) : AbsAlertDialogComponent(context) {

    /**
     * closeAction goes only to the button and close-icon steps, because those are the ones that
     * install click listeners.
     */
    override fun bindBuilder(builder: HuyaDialog, closeAction: () -> Unit) {
        updateShowStyle(builder)
        setupButton(builder, closeAction)
        setupContent(builder)
        setupCloseBtn(builder, closeAction)
        setupCustomize(builder)
    }

    override fun setupButton(builder: HuyaDialog, closeAction: () -> Unit) {
        val footerLayout = binding.hyuiDialogDialogBtn
        val inflater = LayoutInflater.from(context)
        // Each branch reduces its binding to a pair of firstButton and secondButton, so the code
        // after it handles all three footer styles the same way.
        val pair = when (builder.buttonStyle) {
            HuyaDialog.ButtonStyle.HORIZONTAL ->
                HyuiDialogButtonAlertDialogHorizontalBinding.inflate(
                    inflater,
                    footerLayout
                ).let { it.firstButton to it.secondButton }
            HuyaDialog.ButtonStyle.VERTICAL ->
                HyuiDialogButtonAlertDialogVerticalBinding.inflate(
                    inflater,
                    footerLayout
                ).let { it.firstButton to it.secondButton }
            HuyaDialog.ButtonStyle.VERTICAL_SECOND ->
                HyuiDialogButtonAlertDialogVerticalSecondBinding.inflate(
                    inflater,
                    footerLayout
                ).let { it.firstButton to it.secondButton }
        }

        // The first button of the pair acts as the positive button and the second as the negative
        // one.
        updateButtonContent(pair.first, pair.second, builder, closeAction)
    }

    override fun setupCloseBtn(builder: HuyaDialog, closeAction: () -> Unit) {
        val topCloseImage = binding.hyuiDialogIvCloseOutside
        val insideCloseImage = binding.hyuiDialogIvCloseInside

        // With no close button, both icons are hidden and no listeners are attached.
        if (!builder.haveCloseBtn) {
            insideCloseImage.visibility = View.GONE
            topCloseImage.visibility = View.GONE
            return
        }
        // Both icons get the same behaviour, and closeAction runs before the builder's
        // onCloseClickAction.
        topCloseImage.setOnClickListener {
            closeAction()
            builder.onCloseClickAction?.onClick(it)
        }
        insideCloseImage.setOnClickListener {
            closeAction()
            builder.onCloseClickAction?.onClick(it)
        }
        val isShowTopImage =
            builder.customArea == HuyaDialog.CustomAreaStyle.TOP
        // A TOP custom area uses the outside icon, and every other value uses the inside icon, so
        // only one icon is ever visible here.
        if (isShowTopImage) {
            insideCloseImage.visibility = View.GONE
            topCloseImage.visibility = View.VISIBLE
            configOutsideCloseBtn(builder, topCloseImage)
        } else {
            insideCloseImage.visibility = View.VISIBLE
            topCloseImage.visibility = View.GONE
            configInsideCloseBtn(builder, insideCloseImage, false)
        }
    }

    override fun setupContent(builder: HuyaDialog) {
        setupTitle(builder)
        setupMessage(builder)
        setupSubContent(builder)
    }

    override fun setupCustomize(builder: HuyaDialog) {
        // The top offset applies only to the TOP area; for MIDDLE, for example, guideBegin becomes
        // 0. The layoutParams are assigned back so the guideline picks up the change.
        val margin =
            if (builder.customArea == HuyaDialog.CustomAreaStyle.TOP) builder.topOffset else 0
        binding.hyuiDialogTopGuideline.layoutParams =
            (binding.hyuiDialogTopGuideline.layoutParams as ConstraintLayout.LayoutParams).apply {
                guideBegin = margin
            }
        binding.hyuiDialogTopContainer.isVisible =
            (builder.customArea == HuyaDialog.CustomAreaStyle.TOP)
        binding.hyuiDialogCenterContainer.isVisible =
            (builder.customArea == HuyaDialog.CustomAreaStyle.MIDDLE)
        binding.hyuiDialogBottomContainer.isVisible =
            (builder.customArea == HuyaDialog.CustomAreaStyle.BOTTOM)
        // Each area pairs an image view with its container. Any other customArea value returns
        // early, so no image is made visible and customizeAction is not called.
        val pair = when (builder.customArea) {
            HuyaDialog.CustomAreaStyle.TOP -> {
                if (binding.closeImage.hasHierarchy()) {
                    // Only the top-left and top-right corners are rounded: at density 3 the radius
                    // is 24 px. Existing rounding params are reused when present, and this runs
                    // only when the image has a hierarchy.
                    val density = Resources.getSystem().displayMetrics.density
                    val radius = (8 * density).toInt()
                    val rounding =
                        binding.closeImage.hierarchy.roundingParams ?: RoundingParams()
                    rounding.setCornersRadii(radius.toFloat(), radius.toFloat(), 0f, 0f)
                    binding.closeImage.hierarchy.roundingParams = rounding
                }
                binding.closeImage to binding.hyuiDialogTopContainer
            }
            HuyaDialog.CustomAreaStyle.MIDDLE -> binding.avatarImage to binding.hyuiDialogCenterContainer
            HuyaDialog.CustomAreaStyle.BOTTOM -> binding.iconImage to binding.hyuiDialogBottomContainer
            else -> return

        }
        val (img, contentLayout) = pair
        img.isVisible = true
        val size = builder.imgSize
        // A configured imgSize overrides the image's layout width and height.
        if (size != null) {
            val lp = img.layoutParams as ViewGroup.LayoutParams
            lp.width = size.width
            lp.height = size.height
            img.layoutParams = lp
        }
        // With a fixed size, the URL is loaded directly; without one, setImageUriAdaptWidth is
        // used. The URL, resource and drawable sources are applied in that order, so later ones
        // are set last.
        if (!builder.imgUrl.isNullOrEmpty()) {
            if (builder.imgSize != null) {
                img.setImageURI(builder.imgUrl)
            } else {
                img.setImageUriAdaptWidth(builder.imgUrl)
            }
        }
        // -1 means no resource was given.
        if (builder.imgResId != -1) {
            img.setImageResource(builder.imgResId)
        }
        builder.imgDrawable?.let {
            img.setImageDrawable(it)
        }
        // The callback receives the container of the active area, letting callers add their own
        // views to it.
        builder.customizeAction?.invoke(contentLayout)
    }

    override fun setupMessage(builder: HuyaDialog) {
        binding.hyuiDialogMessage.let {
            // LinkMovementMethod lets clickable spans in the rich text react to taps.
            it.movementMethod = LinkMovementMethod.getInstance()
            it.setRichText(builder.content)
        }
        // The scroll wrapper is hidden when the text part of the content pair is empty.
        binding.hyuiDialogScrollMessage.isVisible = builder.content.first.isNotEmpty()
    }

    override fun setupSubContent(builder: HuyaDialog) {
        binding.hyuiDialogTvSubContent.apply {
            setRichText(builder.subContent)
            isVisible = builder.subContent.first.isNotEmpty()
            // The checkbox is sized to 12 times the density, for example 24 px at density 2.
            // setBounds is needed because setCompoundDrawables uses the drawable's existing
            // bounds. The icon is shown at the left only when subCheck is set.
            val check = ResourcesCompat.getDrawable(resources, R.drawable.huya_res_icon_checkbox, null)
            if (check != null) {
                val checkSize = (12 * Resources.getSystem().displayMetrics.density).toInt()
                check.setBounds(0, 0, checkSize, checkSize)
            }
            setCompoundDrawables(
                if (builder.subCheck) check else null, null, null, null
            )
            // The selected state shows the checkbox state; its starting value comes from
            // subDefaultCheck, but only in check mode.
            if (builder.subCheck) {
                isSelected = builder.subDefaultCheck
            }
            // In check mode a tap flips the selection and reports the new state; otherwise the tap
            // calls subContentAction.
            setOnClickListener {
                if (builder.subCheck) {
                    val held = isSelected
                    isSelected = !held
                    builder.subCheckAction?.invoke(!held)
                } else {
                    builder.subContentAction?.invoke()
                }
            }
        }
    }

    override fun setupTitle(builder: HuyaDialog) {
        val title = binding.hyuiDialogTitle
        title.setRichText(builder.title)
        title.isVisible = builder.title.first.isNotEmpty()
    }

    /**
     * configButton runs first, then each button gets its text, visibility and listener.
     */
    fun updateButtonContent(
        positiveBtn: SimpleDraweeSpanTextView,
        negativeBtn: SimpleDraweeSpanTextView,
        builder: HuyaDialog,
        closeAction: () -> Unit
    ) {
        configButton(positiveBtn, negativeBtn, builder)
        positiveBtn.apply {
            setRichText(builder.positiveButton)
            isVisible = builder.positiveButton.first.isNotEmpty()
            // A missing positiveAction gives null, which is not false, so the dialog still closes.
            setOnClickListener {
                // the dialog stays open only when the action returns false
                if (builder.positiveAction?.invoke() != false) {
                    closeAction()
                }
            }
        }
        negativeBtn.apply {
            setRichText(builder.negativeButton)
            isVisible = builder.negativeButton.first.isNotEmpty()
            setOnClickListener {
                if (builder.negativeAction?.invoke() != false) {
                    closeAction()
                }
            }
        }
        // The footer is hidden only when both button labels are empty.
        binding.hyuiDialogDialogBtn.isVisible =
            !(builder.positiveButton.first.isEmpty() && builder.negativeButton.first.isEmpty())
        // Only the backgrounds and text colours are swapped; the texts and listeners stay in
        // place, so each button keeps its action. This swap is skipped for VERTICAL_SECOND.
        if (builder.reverseButton && builder.buttonStyle != HuyaDialog.ButtonStyle.VERTICAL_SECOND) {
            val firstBackground = positiveBtn.background
            positiveBtn.background = negativeBtn.background
            negativeBtn.background = firstBackground

            val firstTextColor = positiveBtn.textColors
            positiveBtn.setTextColor(negativeBtn.textColors)
            negativeBtn.setTextColor(firstTextColor)
        }
    }

    override fun updateShowStyle(builder: HuyaDialog) {
        // The barrier margin is -30 when the inside close icon is used (a close button with a
        // non-TOP area), and -20 otherwise.
        binding.buttonBarrier.setDpMargin(
            if (builder.customArea != HuyaDialog.CustomAreaStyle.TOP && builder.haveCloseBtn) {
                -30
            } else {
                -20
            }
        )
        // A topMargin of 0 leaves the container's margin from the layout unchanged.
        if (builder.topMargin != 0) {
            binding.hyuiDialogTopContainer.apply {
                val lp = layoutParams as ViewGroup.MarginLayoutParams
                lp.topMargin = builder.topMargin
                layoutParams = lp
            }
        }
    }

}
