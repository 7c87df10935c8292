/*
 * Collects settings for an alert-style dialog through chained with and on calls, then shows it as
 * a fragment. showFragment registers this builder in a DialogBuilderHandlerVM scoped to the host
 * FragmentActivity. It passes only the returned Int id to the chosen fragment's show method. It
 * keeps the fragment in dialog, which dismiss and the set…Btn… methods use to change the dialog on
 * screen. Texts are stored as text plus format arguments, a pair that setRichText at the bottom of
 * the file spreads into a rich text view.
 */
package com.dallevex.huyaui.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Size
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.dallevex.huyaui.dialog.fragment.AlertDialogBottom
import com.dallevex.huyaui.dialog.fragment.AlertDialogFragment
import com.dallevex.huyaui.dialog.fragment.BaseHuyaDialogFragment
import com.dallevex.huyaui.dialog.fragment.CenterDialogFragmentNoFresco
import com.dallevex.huyaui.dialog.vm.DialogBuilderHandlerVM
import com.dallevex.huyaui.helper.DrawableHelper
import com.dallevex.huyaui.helper.HuyaUIConstant
import com.dallevex.huyaui.helper.crashIfDebug
import com.dallevex.huyaui.listener.IDialogOnDestroyViewListener
import javax.annotation.Nonnegative
import facebook.drawee.span.SimpleDraweeSpanTextView

/**
 * Builder that holds every dialog option as an internal mutable field; each with… and on… setter
 * returns the same instance through also, so calls chain and a later call overwrites an earlier
 * one.
 */
open class HuyaDialog {
    companion object {
        const val TAG = "DialogBuilder"

        const val KEY_BUILDER_ID = "key_dialog_builder_id"
    }

    /**
     * Set only by showFragment and cleared by dismiss; while it is null the set…Btn… methods reach
     * no fragment, so the style and text color setters only store their field and the text and
     * background setters do nothing.
     */
    internal var dialog: BaseHuyaDialogFragment? = null

    internal var cancelable = false

    internal var cancelTouchOutside = false

    internal var dismissOnConfigurationChanged = false

    internal var onCancelAction: DialogInterface.OnCancelListener? = null

    internal var onDismissAction: DialogInterface.OnDismissListener? = null

    internal var onCloseClickAction: View.OnClickListener? = null

    internal var onDestroyViewAction: IDialogOnDestroyViewListener? = null

    internal var onViewCreatedAction: ((View, Bundle?) -> Unit)? = null

    internal var onRefreshAction: ((DialogFragment, View?, Array<out Any>) -> Unit)? = null

    internal var buttonStyle = ButtonStyle.HORIZONTAL

    /**
     * Text paired with its format arguments, defaulting to empty text with no arguments; content,
     * both buttons and subContent use the same shape.
     */
    internal var title: Pair<CharSequence, Array<out Any>> = "" to emptyArray<Any>()

    internal var content: Pair<CharSequence, Array<out Any>> = "" to emptyArray<Any>()

    internal var positiveButton: Pair<CharSequence, Array<out Any>> = "" to emptyArray<Any>()

    internal var negativeButton: Pair<CharSequence, Array<out Any>> = "" to emptyArray<Any>()

    internal var positiveAction: (() -> Boolean)? = null

    internal var negativeAction: (() -> Boolean)? = null

    /**
     * withSubContent and withSubCheckBox each set subCheck and clear the other's callback, so
     * whichever of the two is called last decides between text mode and checkbox mode.
     */
    internal var subContent: Pair<CharSequence, Array<out Any>> = "" to emptyArray<Any>()
    internal var subContentAction: (() -> Unit?)? = null
    internal var subCheck: Boolean = false
    internal var subDefaultCheck: Boolean = false
    internal var subCheckAction: ((Boolean) -> Unit?)? = null

    internal var reverseButton = false

    internal var dialogStyle = ShowStyle.CENTER

    internal var customArea = CustomAreaStyle.NONE

    /**
     * 是否带有关闭按钮
     */
    internal var haveCloseBtn = false

    /**
     * 关闭按钮图片
     */
    @DrawableRes
    internal var closeRes = 0

    /**
     * 关闭按钮的染色
     */
    @ColorRes
    internal var closeResTintColor = 0

    /**
     * 距离顶部 Margin
     */
    internal var topMargin = 0

    /**
     * 弹框整体向上的Margin
     */
    internal var topOffset = 0

    @DrawableRes
    internal var outSideCloseRes = 0

    @ColorInt
    internal var outSideCloseBgColor = 0

    /**
     * Receives a ConstraintLayout; only the lambda overload of withCustomize sets it.
     */
    internal var customizeAction: ((ConstraintLayout) -> Unit)? = null

    /**
     * 自定义区域图片地址
     */
    internal var imgUrl: String? = null

    /**
     * 自定义图片尺寸
     */
    internal var imgSize: Size? = null

    /**
     * 自定义图片的 DrawableRes
     */
    @DrawableRes
    internal var imgResId = -1

    /**
     * 自定义区域图片
     */
    internal var imgDrawable: Drawable? = null

    @ColorInt
    internal var positiveBtnTextColor = 0

    @ColorInt
    internal var negativeBtnTextColor = 0

    @StyleRes
    internal var positiveBtnStyleRes = 0

    @StyleRes
    internal var negativeBtnStyleRes = 0

    internal var anime = true

    internal var autoCloseDelay: Long = -1

    /**
     * Arguments come in as a vararg and are kept as the array, e.g. withTitle("%s left", 3) stores
     * "%s left" with [3].
     */
    fun withTitle(title: CharSequence, vararg args: Any) = also { this.title = title to args }

    fun withContent(content: CharSequence, vararg args: Any) =
        also { this.content = content to args }

    fun withAutoCloseDelay(delay: Long) = also { this.autoCloseDelay = delay }

    /**
     * Unlike withTitle, button arguments must be passed as an explicit array, so a caller with
     * none passes emptyArray(); this overload leaves positiveBtnStyleRes unchanged.
     */
    fun withPositive(content: CharSequence, args: Array<out Any>, action: () -> Boolean) =
        also {
            positiveButton = content to args
            positiveAction = action
        }

    fun withPositive(
        @StyleRes btnStyle: Int,
        content: CharSequence,
        args: Array<out Any>,
        action: () -> Boolean
    ) = also {
        positiveBtnStyleRes = btnStyle
        positiveButton = content to args
        positiveAction = action
    }

    fun withNegative(content: CharSequence, args: Array<out Any>, action: () -> Boolean) =
        also {
            negativeButton = content to args
            negativeAction = action
        }

    fun withNegative(
        @StyleRes btnStyle: Int,
        content: CharSequence,
        args: Array<out Any>,
        action: () -> Boolean
    ) = also {
        negativeBtnStyleRes = btnStyle
        negativeButton = content to args
        negativeAction = action
    }

    /**
     * Switches to checkbox mode; subContent is not reset, so text set earlier by withSubContent
     * stays in the field.
     */
    fun withSubCheckBox(defaultCheck: Boolean, action: (Boolean) -> Unit) = also {
        subCheck = true
        subDefaultCheck = defaultCheck
        subCheckAction = action
        subContentAction = null
    }

    /**
     * Switches to text mode; subDefaultCheck keeps whatever value it had.
     */
    fun withSubContent(content: CharSequence, args: Array<out Any>, action: (() -> Unit?)? = null) = also {
        subContent = content to args
        subCheck = false
        subContentAction = action
        subCheckAction = null
    }

    fun withClose(canClose: Boolean) = also { haveCloseBtn = canClose }

    fun withCloseRes(@DrawableRes res: Int) = also { closeRes = res }

    /**
     * A call with a single argument resolves to the one-parameter overload above, because Kotlin
     * prefers the candidate that needs no default values; this one runs only when tintColor is
     * passed.
     */
    fun withCloseRes(@DrawableRes res: Int, @ColorRes tintColor: Int = 0) = also {
        closeRes = res
        closeResTintColor = tintColor
    }

    fun withTopMargin(@Nonnegative margin: Int) = also { topMargin = margin }

    fun withTopOffset(@Nonnegative offset: Int) = also { topOffset = offset }

    fun withOutsideCloseRes(@DrawableRes res: Int) = also { outSideCloseRes = res }

    fun withOutSideCloseBgColor(@ColorInt res: Int) = also { outSideCloseBgColor = res }

    /**
     * Each withCustomize overload sets customArea, imgSize and one image source, but none clears
     * the sources set by the others; e.g. calling the Drawable overload after this one leaves
     * imgUrl in place. imgSize is assigned even when null.
     */
    fun withCustomize(
        style: CustomAreaStyle,
        imgUrl: String? = null,
        size: Size? = null
    ) =
        also {
            customArea = style
            this.imgUrl = imgUrl
            imgSize = size
        }

    fun withCustomize(
        style: CustomAreaStyle,
        drawable: Drawable,
        size: Size? = null
    ): HuyaDialog {
        customArea = style
        imgDrawable = drawable
        imgSize = size
        return this
    }

    fun withCustomize(
        style: CustomAreaStyle,
        @DrawableRes res: Int,
        size: Size? = null
    ): HuyaDialog {
        customArea = style
        imgResId = res
        imgSize = size
        return this
    }

    fun withCustomize(
        style: CustomAreaStyle,
        action: (ConstraintLayout) -> Unit
    ): HuyaDialog {
        customArea = style
        customizeAction = action
        return this
    }

    fun cancelable(cancel: Boolean) = also { cancelable = cancel }

    fun dismissOnConfigurationChanged(dismiss: Boolean) =
        also { dismissOnConfigurationChanged = dismiss }

    /**
     * Turning outside-touch cancel on also forces cancelable to true; passing false leaves
     * cancelable as it was.
     */
    fun cancelTouchOutside(cancel: Boolean) = also {
        cancelTouchOutside = cancel
        if (cancel) {
            cancelable(cancel)
        }
    }

    fun onCancel(listener: DialogInterface.OnCancelListener?) =
        also { onCancelAction = listener }

    open fun onDismiss(listener: DialogInterface.OnDismissListener?) =
        also { onDismissAction = listener }

    fun onCloseClick(listener: View.OnClickListener?) =
        also { onCloseClickAction = listener }

    fun onDestroyView(listener: IDialogOnDestroyViewListener?) =
        also { onDestroyViewAction = listener }

    fun onViewCreated(action: ((View, Bundle?) -> Unit)?) =
        also { onViewCreatedAction = action }

    fun onRefreshInvoke(action: ((DialogFragment, View?, Array<out Any>) -> Unit)?) =
        also { onRefreshAction = action }

    open fun withButtonStyle(style: ButtonStyle): HuyaDialog =
        also { buttonStyle = style }

    fun reverseButton(reverse: Boolean) =
        also { reverseButton = reverse }

    fun withDialogStyle(style: ShowStyle) =
        also { dialogStyle = style }

    fun withAnime(anime: Boolean) = also { this.anime = anime }

    /**
     * Same as showFragment but drops the returned fragment.
     */
    fun show(context: Context?, tag: String? = null) {
        showFragment(context, tag)
    }

    /**
     * Returns null without showing when context is null, is not a FragmentActivity, or is
     * finishing; the first two cases also pass a message with the tag to crashIfDebug.
     */
    fun showFragment(context: Context?, tag: String? = null): BaseHuyaDialogFragment? {
        if (context == null) {
            crashIfDebug("showDialog=$tag, but context is null!!!")
            return null
        }
        if (context !is FragmentActivity) {
            crashIfDebug("showDialog=$tag, but context is not FragmentActivity!!!")
            return null
        }
        context.takeIf { !it.isFinishing } ?: return null
        // The ViewModel belongs to the activity's store; putBuilder returns the Int id that the
        // fragment receives in place of this object.
        val vm = ViewModelProvider(context).get(DialogBuilderHandlerVM::class.java)
        val builderId: Int = vm.putBuilder(this)
        // dialogStyle picks the fragment type, and a null tag falls back to that type's name, e.g.
        // BOTTOM with no tag shows AlertDialogBottom under "AlertDialogBottom".
        return when (dialogStyle) {
            ShowStyle.CENTER -> {
                val dialogTag = tag ?: "AlertDialogFragment"
                dialog =
                    AlertDialogFragment.show(context, builderId, dialogTag)
                dialog
            }
            ShowStyle.BOTTOM -> {
                val dialogTag = tag ?: "AlertDialogBottom"
                dialog =
                    AlertDialogBottom.show(context, builderId, dialogTag)
                dialog
            }
        }
    }

    /**
     * dismissAllowingStateLoss lets this run even after the activity has saved its state; clearing
     * dialog afterwards makes later setter calls skip the fragment.
     */
    fun dismiss() {
        dialog?.dismissAllowingStateLoss()
        dialog = null
    }

    fun setNegativeBtnStyle(@StyleRes btnStyle: Int) {
        negativeBtnStyleRes = btnStyle
        dialog?.getComponentOrNull()?.setNegativeBtnStyle(btnStyle)
    }

    /**
     * Only changes the dialog on screen through its component; negativeButton is not updated, so
     * this text is not kept in the builder.
     */
    fun setNegativeBtnText(text: CharSequence, vararg args: Any) {
        dialog?.getComponentOrNull()?.setNegativeBtnText(text, *args)
    }

    /**
     * Resolves the color resource through the application context held by HuyaUIConstant.app,
     * stores the ColorInt, then pushes it to the shown dialog if there is one.
     */
    fun setNegativeBtnTextColor(@ColorRes btnColor: Int) {
        negativeBtnTextColor =
            ContextCompat.getColor(HuyaUIConstant.app.applicationContext, btnColor)
        dialog?.getComponentOrNull()?.setNegativeBtnTextColor(negativeBtnTextColor)
    }

    /**
     * Builds a shape drawable from radius (converted to Float), fill color and optional stroke,
     * and applies it only to a dialog already shown; nothing is stored, so a call made before
     * showing has no effect.
     */
    fun setNegativeBtnBackground(
        radius: Int,
        color: Int,
        strokeWidth: Int = 0,
        strokeColor: Int = 0
    ) {
        dialog?.getComponentOrNull()?.setNegativeBtnBackground(
            DrawableHelper.createShapeDrawable(
                radius.toFloat(),
                color,
                strokeWidth,
                strokeColor
            )
        )
    }

    /**
     * The positive-side setters mirror the negative ones above, including which of them store a
     * field.
     */
    fun setPositiveBtnStyle(@StyleRes btnStyle: Int) {
        positiveBtnStyleRes = btnStyle
        dialog?.getComponentOrNull()?.setPositiveBtnStyle(btnStyle)
    }

    fun setPositiveBtnText(text: CharSequence, vararg args: Any) {
        dialog?.getComponentOrNull()?.setPositiveBtnText(text, *args)
    }

    fun setPositiveBtnTextColor(@ColorRes btnColor: Int) {
        positiveBtnTextColor =
            ContextCompat.getColor(HuyaUIConstant.app.applicationContext, btnColor)
        dialog?.getComponentOrNull()?.setPositiveBtnTextColor(positiveBtnTextColor)
    }

    fun setPositiveBtnBackground(
        radius: Int,
        color: Int,
        strokeWidth: Int = 0,
        strokeColor: Int = 0
    ) {
        dialog?.getComponentOrNull()?.setPositiveBtnBackground(
            DrawableHelper.createShapeDrawable(
                radius.toFloat(),
                color,
                strokeWidth,
                strokeColor
            )
        )
    }

    /**
     * Unlike showFragment, returns silently for a non-FragmentActivity, does not check
     * isFinishing, and assigns nothing to dialog, so dismiss and the set…Btn… methods do not reach
     * this fragment.
     */
    fun showWithOutFresco(context:Context, tag: String?=null) {
        if (context !is FragmentActivity) {
            return
        }
        val vm = ViewModelProvider(context).get(DialogBuilderHandlerVM::class.java)
        val builderId: Int = vm.putBuilder(this)
        CenterDialogFragmentNoFresco.show(context, builderId, tag?:"CenterDialogFragmentNoFresco")
    }

    enum class CustomAreaStyle {
        NONE,
        TOP,
        MIDDLE,
        BOTTOM;

        /**
         * Wraps around: BOTTOM has ordinal 3, (3 + 1) % 4 = 0, so NONE follows it.
         */
        fun getNext(): CustomAreaStyle {
            return values()[(ordinal + 1) % values().size]
        }
    }

    enum class ShowStyle {
        CENTER,
        BOTTOM
    }

    enum class ButtonStyle {
        HORIZONTAL,
        VERTICAL,
        VERTICAL_SECOND;

        /**
         * Same wrap-around: VERTICAL_SECOND has ordinal 2, (2 + 1) % 3 = 0, so HORIZONTAL follows
         * it.
         */
        fun getNext(): ButtonStyle {
            return values()[(ordinal + 1) % values().size]
        }
    }
}

/**
 * Alias for the text-plus-format-arguments pair used by title, content, the buttons and
 * subContent.
 */
typealias huyaDialogInterface = Pair<CharSequence, Array<out Any>>

/**
 * Spreads the pair's array into the vararg setRichText overload of SimpleDraweeSpanTextView.
 */
fun SimpleDraweeSpanTextView.setRichText(text: huyaDialogInterface) {
    setRichText(text.first, *text.second)
}
