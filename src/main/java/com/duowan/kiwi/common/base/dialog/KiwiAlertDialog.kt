/*
 * Shows a general alert dialog as a DialogFragment whose texts, visibility flags, cancel behaviour
 * and button callbacks live in public fields. Builder collects these settings, and create copies
 * them onto a new instance along with the FragmentManager that show later uses. When the view is
 * created, onViewCreated pushes the fields into the binding and wires two clickable views to the
 * callbacks, each followed by dismiss. Both showWithSuspend variants replace the click callbacks
 * and wrap the dismiss listener, so a suspended caller gets a single Result whether a button was
 * tapped or the dialog closed another way.
 */
package com.duowan.kiwi.common.base.dialog

import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import com.duowan.kiwi.common.R
import com.duowan.kiwi.common.databinding.KiwiAlertDialogBinding
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 通用消息弹窗
 */
class KiwiAlertDialog : AppCompatDialogFragment(), DialogInterface.OnKeyListener {

    /**
     * 弹窗的结果
     */
    enum class Result {
        CONFIRMED,
        /**
         * Also returned by the suspend variants when the dialog closes without a button tap, or at
         * once when no FragmentManager is set.
         */
        CANCELED,
    }

    private lateinit var mBinding: KiwiAlertDialogBinding

    /**
     * Texts and flags are read once in onViewCreated, so changing them after the view exists shows
     * nothing until it is recreated; mTitle is also the fragment tag used by show.
     */
    var mTitle: String = ""
    var mMessage: String = ""

    @LayoutRes
    var mContentResId: Int = -1
    var mShowTitle: Boolean = true
    var mShowMessage: Boolean = true
    var mShowTitleDivider: Boolean = true
    var mCancelable: Boolean = true

    var mPositiveBtnText: String = "确定"
    var mNegativeBtnText: String = "取消"

    var mShowNegativeBtn: Boolean = true

    var mOnContentInflatedCallback: ((inflater: LayoutInflater, container: ViewGroup) -> View)? = null
    /**
     * The click callbacks are read when the click happens, not when the view is built, so
     * showWithSuspend can replace them on an instance that is already set up.
     */
    var mOnPositiveButtonClick: ((juDialog: KiwiAlertDialog, binding: KiwiAlertDialogBinding) -> Unit)? = null
    var mOnNegativeButtonClick: ((juDialog: KiwiAlertDialog, binding: KiwiAlertDialogBinding) -> Unit)? = null
    var mOnDismissListener: DialogInterface.OnDismissListener? = null

    /**
     * show does nothing while this is null.
     */
    var mFm: FragmentManager? = null

    /**
     * Uses system display metrics and truncates, e.g. 270dp at density 2.75 gives 742.5, stored as
     * 742 px.
     */
    private fun getDp(dp: Float): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        Resources.getSystem().displayMetrics
    ).toInt()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 应用自定义样式
        setStyle(STYLE_NORMAL, R.style.KiwiDefaultDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to container here; the dialog framework adds the returned root itself.
        mBinding = KiwiAlertDialogBinding.inflate(inflater, container, false)

        dialog?.let {
            // A transparent window background lets the layout's own background and shape show
            // instead of the theme's frame.
            it.window?.setBackgroundDrawableResource(android.R.color.transparent)
            it.setCanceledOnTouchOutside(false)
        }

        return mBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The external listener runs after the fragment's own dismiss handling, and it is the hook
        // the suspend variants wrap.
        mOnDismissListener?.onDismiss(dialog)
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {

        // Back key down is always consumed, even when not cancelable, so it never falls through;
        // other keys and back key up return false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_DOWN) {
            if (mCancelable) {
                dismiss()
            }
            return true
        } else {
            return false
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            // Fixed width of 270dp converted by getDp, height wraps the content, centred on
            // screen.
            it.setLayout(getDp(270f), ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.CENTER)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wiring as the code sets it: negativeButton shows mTitle, positiveButton shows mMessage,
        // messageText shows mPositiveBtnText and titleText shows mNegativeBtnText.
        mBinding.negativeButton.text = mTitle
        mBinding.positiveButton.text = mMessage
        mBinding.messageText.text = mPositiveBtnText
        // Selected state is set so a view that relies on it, such as a marquee, can run.
        mBinding.messageText.isSelected = true
        mBinding.titleText.text = mNegativeBtnText

        // negativeButton follows mShowTitle, container follows mShowMessage, and titleText and
        // divider both follow mShowNegativeBtn.
        mBinding.negativeButton.visibility = if (mShowTitle) View.VISIBLE else View.GONE
        mBinding.container.visibility = if (mShowMessage) View.VISIBLE else View.GONE
        mBinding.titleText.visibility = if (mShowNegativeBtn) View.VISIBLE else View.GONE
        mBinding.divider.visibility = if (mShowNegativeBtn) View.VISIBLE else View.GONE

        // DialogFragment's own flag, which governs back and outside cancellation of the underlying
        // dialog.
        isCancelable = mCancelable

        // Custom content needs both a non -1 id and a callback; with either missing, the layout's
        // default container content stays.
        if (mContentResId != -1 && mOnContentInflatedCallback != null) {
            mBinding.container.apply {
                removeAllViews()
                addView(mOnContentInflatedCallback?.invoke(layoutInflater, this))
            }
        }

        // messageText carries the positive action: the callback runs first, then the dialog is
        // dismissed, which also triggers mOnDismissListener.
        mBinding.messageText.setOnClickListener {
            mOnPositiveButtonClick?.invoke(this@KiwiAlertDialog, mBinding)
            dismiss()
        }

        mBinding.titleText.setOnClickListener {
            mOnNegativeButtonClick?.invoke(this@KiwiAlertDialog, mBinding)
            dismiss()
        }
    }

    /**
     * Null before onCreateView has run, so callers can check readiness without hitting an
     * uninitialised lateinit.
     */
    val binding: KiwiAlertDialogBinding?
        get() = if (::mBinding.isInitialized) mBinding else null

    /**
     * Holds the same settings as the dialog with matching defaults; nothing is created until
     * create or show.
     */
    class Builder(private val fm: FragmentManager) {
        private var mTitle: String = ""
        private var mMessage: String = ""

        @LayoutRes
        private var mContentResId: Int = -1
        private var mShowTitle: Boolean = true
        private var mShowMessage: Boolean = true
        private var mCancelable: Boolean = true

        private var mPositiveBtnText: String = "确定"
        private var mNegativeBtnText: String = "取消"

        private var mShowNegativeBtn: Boolean = true

        private var mOnContentInflatedCallback: ((inflater: LayoutInflater, container: ViewGroup) -> View)? = null
        /**
         * Default callbacks only dismiss, which lets a dialog without listeners still close on
         * either button.
         */
        private var mOnPositiveButtonClick: ((juDialog: KiwiAlertDialog, binding: KiwiAlertDialogBinding) -> Unit)? =
            { messageDialogFragment, _ ->
                messageDialogFragment.dismiss()
            }

        private var mOnNegativeButtonClick: ((juDialog: KiwiAlertDialog, binding: KiwiAlertDialogBinding) -> Unit)? =
            { messageDialogFragment, _ ->
                messageDialogFragment.dismiss()
            }

        private var mOnDismissListener: DialogInterface.OnDismissListener? = null

        fun title(title: String): Builder {
            mTitle = title
            return this
        }

        fun message(message: String): Builder {
            mMessage = message
            return this
        }

        fun contentResId(@LayoutRes resId: Int): Builder {
            mContentResId = resId
            return this
        }

        fun showTitle(isShowTitle: Boolean): Builder {
            mShowTitle = isShowTitle
            return this
        }

        fun showMessage(isShowMessage: Boolean): Builder {
            mShowMessage = isShowMessage
            return this
        }

        fun cancelable(cancelable: Boolean): Builder {
            mCancelable = cancelable
            return this
        }

        fun positiveBtnText(text: String): Builder {
            mPositiveBtnText = text
            return this
        }

        fun negativeBtnText(text: String): Builder {
            mNegativeBtnText = text
            return this
        }

        fun showNegativeBtn(isShow: Boolean): Builder {
            mShowNegativeBtn = isShow
            return this
        }

        fun onDismissListener(listener: DialogInterface.OnDismissListener): Builder {
            mOnDismissListener = listener
            return this
        }

        fun onCreateContentView(onCreateContentView: (inflater: LayoutInflater, container: ViewGroup) -> View): Builder {
            mOnContentInflatedCallback = onCreateContentView
            return this
        }

        fun onPositiveButtonClickListener(click: (juDialog: KiwiAlertDialog, binding: KiwiAlertDialogBinding) -> Unit): Builder {
            mOnPositiveButtonClick = click
            return this
        }

        fun onNegativeButtonClickListener(click: (juDialog: KiwiAlertDialog, binding: KiwiAlertDialogBinding) -> Unit): Builder {
            mOnNegativeButtonClick = click
            return this
        }

        /**
         * Each call builds a fresh instance, so one builder can produce several independent
         * dialogs.
         */
        fun create() = KiwiAlertDialog().apply {
            mFm = this@Builder.fm

            mTitle = this@Builder.mTitle
            mMessage = this@Builder.mMessage
            mContentResId = this@Builder.mContentResId
            mShowTitle = this@Builder.mShowTitle
            mShowMessage = this@Builder.mShowMessage
            mCancelable = this@Builder.mCancelable

            mPositiveBtnText = this@Builder.mPositiveBtnText
            mNegativeBtnText = this@Builder.mNegativeBtnText
            mShowNegativeBtn = this@Builder.mShowNegativeBtn

            mOnContentInflatedCallback = this@Builder.mOnContentInflatedCallback
            mOnPositiveButtonClick = this@Builder.mOnPositiveButtonClick
            mOnNegativeButtonClick = this@Builder.mOnNegativeButtonClick
            mOnDismissListener = this@Builder.mOnDismissListener
        }

        /**
         * Shows with the builder's FragmentManager, using the title as fragment tag.
         */
        fun show() = create().show()

        /**
         * 联动suspend来获取弹窗结果，不要调用onNegativeButtonClickListener和onPositiveButtonClickListener
         */
        suspend fun showWithSuspend(): Result = suspendCancellableCoroutine { continuation ->
            onPositiveButtonClickListener { juDialog, _ ->
                // Resumed before dismiss, which runs the dismiss listener at once; that listener
                // then finds the continuation no longer active.
                continuation.resume(Result.CONFIRMED)
                juDialog.dismiss()
            }

            // These calls overwrite the builder's own listeners, so they remain set for any later
            // create or show on this builder.
            onNegativeButtonClickListener { juSuspendDialog, _ ->
                continuation.resume(Result.CANCELED)
                juSuspendDialog.dismiss()
            }

            create().apply {
                // The caller's dismiss listener is kept and still called before the result is
                // decided.
                val dismissListener = mOnDismissListener
                mOnDismissListener = DialogInterface.OnDismissListener { dialog ->
                    dismissListener?.onDismiss(dialog)
                    // Guard needed because a button callback may already have resumed; resuming
                    // twice would throw.
                    if (continuation.isActive) continuation.resume(Result.CANCELED)
                }
            }.show()
        }
    }

    fun show() {
        mFm?.let { show(it, mTitle) }
    }

    /**
     * Same flow as the builder version but overwrites this instance's fields, so any callbacks set
     * earlier are lost.
     */
    suspend fun showWithSuspend() : Result = suspendCancellableCoroutine { continuation ->
        mOnPositiveButtonClick = { juDialog, _ ->
            continuation.resume(Result.CONFIRMED)
            juDialog.dismiss()
        }

        mOnNegativeButtonClick = { juSuspendDialog, _ ->
            continuation.resume(Result.CANCELED)
            juSuspendDialog.dismiss()
        }

        val dismissListener = mOnDismissListener
        mOnDismissListener = DialogInterface.OnDismissListener { dialog ->
            dismissListener?.onDismiss(dialog)
            if (continuation.isActive) continuation.resume(Result.CANCELED)
        }

        // Without a FragmentManager the dialog cannot be shown, so the caller is resumed at once
        // instead of suspending forever.
        if (mFm == null) continuation.resume(Result.CANCELED) else show()
    }
}
