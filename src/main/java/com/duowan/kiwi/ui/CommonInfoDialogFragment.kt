/*
 * Shows a small title-and-description dialog whose text sizes, colors and optional auto-dismiss
 * delay come from a parcelable UIConfig. Callers get a config from config(), adjust its fields and
 * call one of its show methods. That replaces any dialog already shown under TAG and passes title,
 * description and config through the fragment arguments. onViewCreated applies the config and text
 * and may schedule auto-dismiss on the view, and onStart sizes the window to its content. Both
 * onDismiss and onDestroyView cancel the pending dismiss.
 */
package com.duowan.kiwi.ui

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.ui.BaseDialogFragment
import com.dallevex.kiwiui.widget.KiwiText

class CommonInfoDialogFragment : BaseDialogFragment() {

    /**
     * A single shared instance, so removeCallbacks cancels exactly the runnable posted in
     * onViewCreated.
     */
    private val mAutoDismissRunnable = Runnable { dismiss() }
    /**
     * Set in onViewCreated. It stays null when arguments were missing, in which case nothing was
     * posted either.
     */
    private var mView: View? = null

    /**
     * The default colors are read from BaseApp.gContext at construction, so building any UIConfig,
     * including DEFAULT_UI_CONFIG, needs that context available.
     */
    class UIConfig(): Parcelable {

        companion object CREATOR : Parcelable.Creator<UIConfig> {
            override fun createFromParcel(parcel: Parcel): UIConfig {
                return UIConfig(parcel)
            }

            override fun newArray(size: Int): Array<UIConfig?> {
                return arrayOfNulls(size)
            }
        }

        var mTitleTextSize: Float = 16f
        @ColorInt
        var mTitleTextColor = ContextCompat.getColor(BaseApp.gContext, R.color.Color_666666)
        var mDescTextSize = 12f
        @ColorInt
        var mDescTextColor = ContextCompat.getColor(BaseApp.gContext, R.color.Color_999999)
        /**
         * Milliseconds before auto-dismiss. Only values above 0 schedule one, so both the default
         * -1 and 0 keep the dialog open.
         */
        var mDismissDuration = DURATION_NOT_AUTO_DISMISS

        /**
         * Reads the fields in the same order writeToParcel writes them: float, int, float, int,
         * long. Changing one order without the other scrambles restored configs.
         */
        constructor(parcel: Parcel) : this() {
            mTitleTextSize = parcel.readFloat()
            mTitleTextColor = parcel.readInt()
            mDescTextSize = parcel.readFloat()
            mDescTextColor = parcel.readInt()
            mDismissDuration = parcel.readLong()
        }

        fun show(activity: FragmentActivity, title: String, desc: String): CommonInfoDialogFragment? {
            return CommonInfoDialogFragment.show(activity, title, desc, this)
        }

        /**
         * Passes an empty title, which setContent then hides.
         */
        fun show(activity: FragmentActivity, desc: String): CommonInfoDialogFragment? {
            return show(activity, "", desc)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeFloat(mTitleTextSize)
            parcel.writeInt(mTitleTextColor)
            parcel.writeFloat(mDescTextSize)
            parcel.writeInt(mDescTextColor)
            parcel.writeLong(mDismissDuration)
        }

        override fun describeContents(): Int {
            return 0
        }

    }

    companion object {
        const val DURATION_NOT_AUTO_DISMISS = -1L

        private const val TAG = "CommonInfoDialogFragment"
        private const val KEY_TITLE = "title"
        private const val KEY_DESC = "desc"
        private const val KEY_UI_CONFIG = "ui_config"

        private val DEFAULT_UI_CONFIG = UIConfig()

        /**
         * Private, but reachable from UIConfig as a nested class. The removal of an existing TAG
         * fragment and the new show go through one transaction, so an earlier dialog is replaced
         * rather than stacked.
         */
        private fun show(
                activity: FragmentActivity,
                title: String = "",
                desc: String,
                config: UIConfig = DEFAULT_UI_CONFIG
        ): CommonInfoDialogFragment {
            val ft = activity.supportFragmentManager.beginTransaction()
            activity.supportFragmentManager.findFragmentByTag(TAG)?.let { ft.remove(it) }

            val dialog = CommonInfoDialogFragment()
            val args = Bundle()
            args.putString(KEY_TITLE, title)
            args.putString(KEY_DESC, desc)
            args.putParcelable(KEY_UI_CONFIG, config)
            dialog.arguments = args
            dialog.show(ft, TAG)
            return dialog
        }

        /**
         * Returns a fresh config on each call, so edits never touch DEFAULT_UI_CONFIG.
         */
        fun config(): UIConfig {
            return UIConfig()
        }
    }

    /**
     * Only the title is hidden on null or empty; an empty description still keeps its view. view!!
     * relies on being called from onViewCreated, after the view exists.
     */
    private fun setContent(title: String?, desc: String?) {
        if (TextUtils.isEmpty(title)) {
            view!!.findViewById<KiwiText>(R.id.tv_title).visibility = View.GONE
        } else {
            view!!.findViewById<KiwiText>(R.id.tv_title).text = title
        }
        view!!.findViewById<KiwiText>(R.id.tv_desc).text = desc
    }

    private fun setViewProperty(config: UIConfig) {
        view!!.findViewById<KiwiText>(R.id.tv_title).textSize = config.mTitleTextSize
        view!!.findViewById<KiwiText>(R.id.tv_title).setTextColor(config.mTitleTextColor)
        view!!.findViewById<KiwiText>(R.id.tv_desc).textSize = config.mDescTextSize
        view!!.findViewById<KiwiText>(R.id.tv_desc).setTextColor(config.mDescTextColor)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Requested before inflation so the dialog window has no title bar.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.layout_common_info_dialog, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mView?.removeCallbacks(mAutoDismissRunnable)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mView?.removeCallbacks(mAutoDismissRunnable)
    }

    override fun onStart() {
        super.onStart()
        // Without a dialog window, window styling is skipped.
        val window = dialog?.window ?: return
        // A plain ColorDrawable replaces the default dialog background, and WRAP_CONTENT makes the
        // window as large as the inflated layout.
        window.setBackgroundDrawable(ColorDrawable())
        val attributes = window.attributes
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = attributes
        window.setWindowAnimations(R.style.Dialog_NoAnimation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments are reported through ArkUtils.crashIfDebug. The view then keeps its
        // layout defaults and no dismiss is scheduled.
        if (arguments == null) {
            ArkUtils.crashIfDebug("arguments is null")
            return
        }
        mView = view
        // A bundle without a config throws here, after mView has already been set.
        val config = arguments?.getParcelable(KEY_UI_CONFIG) as UIConfig?
                ?: throw NullPointerException("null cannot be cast to non-null type com.duowan.kiwi.ui.CommonInfoDialogFragment.UIConfig")
        val title = arguments?.getString(KEY_TITLE, "")
        val desc = arguments?.getString(KEY_DESC, "")
        setViewProperty(config)
        setContent(title, desc)

        // For example, 3000 posts dismiss() 3000 ms later on the view. If the dialog closes first,
        // the removals in onDismiss and onDestroyView stop it.
        if (config.mDismissDuration != DURATION_NOT_AUTO_DISMISS && config.mDismissDuration > 0) {
            mView?.postDelayed(mAutoDismissRunnable, config.mDismissDuration)
        }

    }
}
