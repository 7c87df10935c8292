/*
 * Fills a no-Fresco alert dialog binding from a HuyaDialog builder. bindBuilder inflates one of
 * three button layouts and wires the positive and negative buttons, then fills the title, message
 * and sub-content, then sets up the close buttons. Every close path calls the caller's
 * closeAction, so dismissal stays with the caller. A text section is hidden when its string is
 * empty.
 */
package com.dallevex.huyaui.dialog.component

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible

import com.dallevex.huyaui.R
import com.dallevex.huyaui.databinding.HyuiDialogButtonAlertDialogHorizontalTextBinding
import com.dallevex.huyaui.databinding.HyuiDialogButtonAlertDialogVerticalSecondTextBinding
import com.dallevex.huyaui.databinding.HyuiDialogButtonAlertDialogVerticalTextBinding
import com.dallevex.huyaui.databinding.HyuiDialogFragmentAlertDialogNoFrescoBinding
import com.dallevex.huyaui.dialog.HuyaDialog

class AlertDialogComponentNoFresco(
    context: Context?,
    @JvmField val binding: HyuiDialogFragmentAlertDialogNoFrescoBinding
) : AbsAlertDialogComponent(context) {

    override fun bindBuilder(builder: HuyaDialog, closeAction: Function0<Unit>) {
        setupButton(builder, closeAction)
        setupContent(builder)
        setupCloseBtn(builder, closeAction)
    }

    override fun setupButton(
        builder: HuyaDialog,
        closeAction: Function0<Unit>
    ) {
        val buttonLayout: ViewGroup = binding.hyuiDialogDialogBtn
        // Every layout variant gives secondText as the positive button and firstText as the
        // negative one, so the choice of style changes only the layout used.
        val (positiveBtn, negativeBtn) = when (builder.buttonStyle) {
            HuyaDialog.ButtonStyle.HORIZONTAL -> HyuiDialogButtonAlertDialogHorizontalTextBinding.inflate(
                LayoutInflater.from(context),
                buttonLayout
            ).run {
                secondText to firstText
            }
            HuyaDialog.ButtonStyle.VERTICAL -> HyuiDialogButtonAlertDialogVerticalTextBinding.inflate(
                LayoutInflater.from(context),
                buttonLayout
            ).run {
                secondText to firstText
            }
            HuyaDialog.ButtonStyle.VERTICAL_SECOND -> HyuiDialogButtonAlertDialogVerticalSecondTextBinding.inflate(
                LayoutInflater.from(context),
                buttonLayout
            ).run {
                secondText to firstText
            }
        }
        updateButtonContent(positiveBtn, negativeBtn, builder, closeAction)
    }

    override fun setupCloseBtn(builder: HuyaDialog, closeAction: Function0<Unit>) {
        val outsideCloseBtn = binding.hyuiDialogIvCloseOutside
        val insideCloseBtn = binding.hyuiDialogIvCloseInside

        // With no close button, both icons are hidden and neither gets a click listener.
        if (!builder.haveCloseBtn) {
            insideCloseBtn.isVisible = false
            outsideCloseBtn.isVisible = false
            return
        }

        outsideCloseBtn.setOnClickListener { closeAction() }
        insideCloseBtn.setOnClickListener { closeAction() }

        // Only the TOP custom area uses the outside icon. Every other style shows the inside icon,
        // so exactly one of the two is visible.
        val isOutsideBtn = builder.customArea == HuyaDialog.CustomAreaStyle.TOP
        insideCloseBtn.isVisible = !isOutsideBtn
        outsideCloseBtn.isVisible = isOutsideBtn

        if (isOutsideBtn) {
            configOutsideCloseBtn(builder, outsideCloseBtn)
        } else {
            configInsideCloseBtn(builder, insideCloseBtn, false)
        }

    }

    /**
     * Left empty, and bindBuilder does not call it, so nothing fills a custom area in this layout.
     */
    override fun setupCustomize(builder: HuyaDialog) {
    }

    override fun setupContent(builder: HuyaDialog) {
        setupTitle(builder)
        setupMessage(builder)
        setupSubContent(builder)
    }

    override fun setupMessage(builder: HuyaDialog) {
        val scrollView = binding.hyuiDialogScrollMessage
        val messageText: TextView = binding.hyuiDialogMessage
        // LinkMovementMethod makes link spans in the text clickable. The message is assigned even
        // when it is empty; only the scroll container is hidden.
        messageText.text = builder.content.first
        messageText.movementMethod = LinkMovementMethod.getInstance()

        scrollView.isVisible = builder.content.first.isNotEmpty()
    }

    override fun setupSubContent(builder: HuyaDialog) {
        val subContentText = binding.hyuiDialogTvSubContent
        subContentText.text = builder.subContent.first
        subContentText.isVisible = builder.subContent.first.isNotEmpty()

        // No theme is passed, so the selector resolves against the TextView's resources alone.
        val drawable: Drawable? = ResourcesCompat.getDrawable(
            subContentText.resources,
            R.drawable.hyui_dialog_subcontent_check_selector,
            null
        )
        // The size is 12dp converted with the system density, for example density 3.0 gives a
        // 36×36 px square. setCompoundDrawables draws with the drawable's current bounds, so
        // without this call the icon would have no size.
        drawable?.setBounds(0, 0, (Resources.getSystem().displayMetrics.density * 12).toInt(), (Resources.getSystem().displayMetrics.density * 12).toInt())

        // The check icon appears only in check mode. Its selector follows the TextView's selected
        // state, which starts at subDefaultCheck.
        subContentText.setCompoundDrawables(if (!builder.subCheck) null else drawable, null, null, null)
        if(builder.subCheck) {
            subContentText.isSelected = builder.subDefaultCheck
        }

        // In check mode, a click flips the selected state and reports the new value, so true means
        // now checked. Otherwise the click only runs subContentAction, and the selected state is
        // left alone.
        subContentText.setOnClickListener {
            if(builder.subCheck) {
                val nextCheck = !subContentText.isSelected
                subContentText.isSelected = nextCheck
                builder.subCheckAction?.invoke(nextCheck)
            } else {
                builder.subContentAction?.invoke()
            }
        }
    }

    override fun setupTitle(builder: HuyaDialog) {
        val titleText: TextView = binding.hyuiDialogTitle
        titleText.text = builder.title.first
        titleText.isVisible = builder.title.first.isNotEmpty()
    }

    fun updateButtonContent(
        positiveBtn: TextView, negativeBtn: TextView, builder: HuyaDialog,
        closeAction: Function0<Unit>
    ) {
        // configButton runs before the text and listeners are assigned, so any text it sets is
        // overwritten below.
        configButton(positiveBtn, negativeBtn, builder)

        positiveBtn.text = builder.positiveButton.first
        positiveBtn.isVisible = builder.positiveButton.first.isNotEmpty()
        positiveBtn.setOnClickListener {
            // The dialog closes unless the action explicitly returns false. A missing action gives
            // null, and null != false, so the dialog closes.
            if (builder.positiveAction?.invoke() != false) {
                closeAction()
            }
        }
        negativeBtn.text = builder.negativeButton.first
        negativeBtn.isVisible = builder.negativeButton.first.isNotEmpty()
        negativeBtn.setOnClickListener {
            if (builder.negativeAction?.invoke() != false) {
                closeAction()
            }
        }

        val buttonLayout = binding.hyuiDialogDialogBtn
        // The button container is hidden only when both labels are empty.
        buttonLayout.isVisible =
            builder.positiveButton.first.isNotEmpty() || builder.negativeButton.first
                .isNotEmpty()

        // 支持按键左右反转
        if(builder.reverseButton && builder.buttonStyle != HuyaDialog.ButtonStyle.VERTICAL_SECOND) {
            // Only the backgrounds and text colours swap. Labels and click handlers stay with
            // their views, so the positive action still fires from positiveBtn. VERTICAL_SECOND
            // keeps its normal look.
            val positiveBackground = positiveBtn.background
            val negativeBackground = negativeBtn.background
            positiveBtn.background = negativeBackground
            negativeBtn.background = positiveBackground

            val positiveColor = positiveBtn.textColors
            val negativeColor = negativeBtn.textColors
            positiveBtn.setTextColor(negativeColor)
            negativeBtn.setTextColor(positiveColor)
        }
    }

    /**
     * Left empty, and bindBuilder does not call it.
     */
    override fun updateShowStyle(builder: HuyaDialog) {
    }

}
