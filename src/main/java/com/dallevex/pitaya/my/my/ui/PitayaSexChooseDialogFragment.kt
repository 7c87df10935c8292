/*
 * Shows a bottom-anchored dialog that asks for female or male, saves the choice through the user
 * info module when it is confirmed, and appears only until it has been dismissed once. The
 * companion's show method reads a stored flag, then creates a fragment under TAG or reuses the
 * existing one, and hands it an onDismiss callback. onDismiss writes the flag as false and then
 * runs that callback. The option clicks deselect each other and set mSex to 0, 1 or 10, and mSex
 * decides what confirm sends. Showing the page and each click are reported as analytics events.
 */
package com.dallevex.pitaya.my.my.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.core.MapUtils
import app.core.ServiceCenter2
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule
import com.dallevex.mtp.utils.Config

class PitayaSexChooseDialogFragment : DialogFragment(), View.OnClickListener {
    companion object {
        const val TAG = "PitayaSexChooseDialogFragment"

        const val CHOOSE_SEX_DIALOG = "recordChooseDialog"

        const val CHOOSE_SEX_SHOW = "sys/pageshow/sexchoose/my"

        const val CHOOSE_SEX_ClICK = "usr/click/sexchoose/my"

        const val CHOOSE_SEX_KEY = "type"



        /**
         * The flag defaults to true when it has never been written, so the first call shows the
         * dialog. After any dismissal it reads false, and the callback runs at once with no UI, so
         * callers can chain their next step either way.
         */
        fun showSexChooseDialogFragment(
            fragmentManager: FragmentManager?,
            onDismiss: (() -> Unit)? = null,
        ) {
            val prefs = Config.getInstance(BaseApp.gContext, CHOOSE_SEX_DIALOG, false)
            val firstShow = prefs.getBoolean(CHOOSE_SEX_DIALOG, true)
            if (!firstShow) {
                onDismiss?.invoke()
                return
            }

            // A null manager takes the run branch below, so the callback still fires.
            fragmentManager?.let { fm ->
                try {
                    val existed = fm.findFragmentByTag(TAG)
                    val dialog = existed as? PitayaSexChooseDialogFragment
                    // An existing instance under TAG is shown again instead of adding a second
                    // copy. Its listener is replaced, so only the latest caller's callback runs on
                    // dismiss.
                    if (dialog == null) {
                        PitayaSexChooseDialogFragment().apply {
                            onDismissListener = onDismiss
                            show(fm, TAG)
                        }
                    } else {
                        dialog.onDismissListener = onDismiss
                        fm.beginTransaction().apply {
                            show(dialog)
                        }.commitAllowingStateLoss()
                    }
                } catch (e: Exception) {
                    KLog.error(TAG, "showSexChooseDialogFragment:%s", e.message)
                    onDismiss?.invoke()
                }
            } ?: run {
                onDismiss?.invoke()
            }
        }

        /**
         * Closing the dialog goes through onDismiss, so hiding it also marks it as seen and fires
         * the stored callback.
         */
        fun hideSexChooseDialogFragment(fragmentManager: FragmentManager?) {
            fragmentManager?.let { fm ->
                try {
                    (fm.findFragmentByTag(TAG) as? PitayaSexChooseDialogFragment)?.let {
                        it.dismissAllowingStateLoss()
                    }
                } catch (e: Exception) {
                    KLog.error(TAG, "hideSexChooseDialogFragment:%s", e.message)
                }
            }
        }
    }

    /**
     * Set only by the companion before showing; onDismiss reads it.
     */
    var onDismissListener: (() -> Unit)? = null

    // 10 = nothing chosen yet, 0 = female, 1 = male
    private var mSex = 10

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // R.style.Theme_Dialog is the theme applied to the dialog.
        setStyle(STYLE_NORMAL, R.style.Theme_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.my_ui_pitaya_sex_choose_layout, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog has been created. The changes make it full width
        // and pin it to the bottom with the px_470 height, and they take effect when the
        // attributes are written back.
        val window = dialog?.window ?: return
        val windowParams = window.attributes
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        windowParams.height = requireView().resources.getDimension(R.dimen.px_470).toInt()
        windowParams.gravity = Gravity.BOTTOM
        dialog?.window?.attributes = windowParams
    }

    /**
     * Confirm starts disabled and both options start unselected, so a choice has to be made before
     * confirm does anything. The show event is sent each time the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.tv_sex_sister).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_sister).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.tv_sex_brother).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_brother).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_affirm).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_affirm).isEnabled = false
        requireView().findViewById<ImageView>(R.id.tv_sex_brother).isSelected = false
        requireView().findViewById<ImageView>(R.id.tv_sex_sister).isSelected = false
        ServiceCenter2.getService(IReportModule::class.java).event(CHOOSE_SEX_SHOW)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                // Back closes without updating the gender, but onDismiss still stores the flag, so
                // the dialog will not come back.
                hideSexChooseDialogFragment(parentFragmentManager)
                val map = LinkedHashMap<String, String>()
                MapUtils.put(map, CHOOSE_SEX_KEY, "关闭")
                ServiceCenter2.getService(IReportModule::class.java).eventWithProps(CHOOSE_SEX_ClICK, map)
            }
            R.id.tv_affirm -> {
                // 10 means nothing is selected. In that case no update is sent, though the dialog
                // still closes and the toast still appears.
                if (mSex != 10) {
                    ServiceCenter2.getService(IUserInfoModule::class.java).updateMyGender(mSex)
                }
                hideSexChooseDialogFragment(parentFragmentManager)
                ToastUtil.showToast(BaseApp.gContext.resources.getString(R.string.str_sex_choose_have_changed))
                val map = LinkedHashMap<String, String>()
                MapUtils.put(map, CHOOSE_SEX_KEY, "确定")
                ServiceCenter2.getService(IReportModule::class.java).eventWithProps(CHOOSE_SEX_ClICK, map)
            }
            // The other option is cleared first and this one is then toggled. Example: with
            // brother selected (mSex 1), tapping sister clears brother, selects sister, sets mSex
            // 0 and enables confirm. Tapping sister again deselects it, sets mSex 10 and disables
            // confirm.
            R.id.iv_sister, R.id.tv_sex_sister -> {
                requireView().findViewById<ImageView>(R.id.tv_sex_brother)
                    .setImageDrawable(
                        BaseApp.gContext.resources.getDrawable(R.drawable.ic_not_select)
                    )
                requireView().findViewById<ImageView>(R.id.tv_sex_brother).isSelected = false

                requireView().findViewById<ImageView>(R.id.tv_sex_sister).isSelected =
                    !requireView().findViewById<ImageView>(R.id.tv_sex_sister).isSelected
                if (requireView().findViewById<ImageView>(R.id.tv_sex_sister).isSelected) {
                    requireView().findViewById<TextView>(R.id.tv_affirm).isEnabled = true
                    requireView().findViewById<ImageView>(R.id.tv_sex_sister).setImageDrawable(
                        BaseApp.gContext.resources.getDrawable(R.drawable.ic_select)
                    )
                    mSex = 0
                } else {
                    requireView().findViewById<TextView>(R.id.tv_affirm).isEnabled = false
                    requireView().findViewById<ImageView>(R.id.tv_sex_sister).setImageDrawable(
                        BaseApp.gContext.resources.getDrawable(R.drawable.ic_not_select)
                    )
                    mSex = 10
                }
                // This event is reported on every tap, whether the tap selected the option or
                // cleared it.
                val map = LinkedHashMap<String, String>()
                MapUtils.put(map, CHOOSE_SEX_KEY, "小姐姐")
                ServiceCenter2.getService(IReportModule::class.java).eventWithProps(CHOOSE_SEX_ClICK, map)
            }
            // Mirror of the sister branch. Sister is cleared, brother is toggled, and a selected
            // brother gives mSex 1, while a cleared one returns it to 10.
            R.id.iv_brother, R.id.tv_sex_brother -> {
                requireView().findViewById<ImageView>(R.id.tv_sex_sister)
                    .setImageDrawable(
                        BaseApp.gContext.resources.getDrawable(R.drawable.ic_not_select)
                    )
                requireView().findViewById<ImageView>(R.id.tv_sex_sister).isSelected = false

                requireView().findViewById<ImageView>(R.id.tv_sex_brother).isSelected =
                    !requireView().findViewById<ImageView>(R.id.tv_sex_brother).isSelected
                if (requireView().findViewById<ImageView>(R.id.tv_sex_brother).isSelected) {
                    requireView().findViewById<TextView>(R.id.tv_affirm).isEnabled = true
                    requireView().findViewById<ImageView>(R.id.tv_sex_brother).setImageDrawable(
                        BaseApp.gContext.resources.getDrawable(R.drawable.ic_select)
                    )
                    mSex = 1
                } else {
                    requireView().findViewById<TextView>(R.id.tv_affirm).isEnabled = false
                    requireView().findViewById<ImageView>(R.id.tv_sex_brother).setImageDrawable(
                        BaseApp.gContext.resources.getDrawable(R.drawable.ic_not_select)
                    )
                    mSex = 10
                }
                val map = LinkedHashMap<String, String>()
                MapUtils.put(map, CHOOSE_SEX_KEY, "小哥哥")
                ServiceCenter2.getService(IReportModule::class.java).eventWithProps(CHOOSE_SEX_ClICK, map)
            }
            else -> {
                // Only ids wired in onViewCreated reach the branches above, and anything else is
                // logged.
                KLog.info(TAG, "not support the id")
            }
        }
    }

    /**
     * Writes false to the same preference file and key that the show method reads, so later show
     * calls skip the dialog. The callback runs after the flag is stored.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Config.getInstance(BaseApp.gContext, CHOOSE_SEX_DIALOG, false)
            .setBoolean(CHOOSE_SEX_DIALOG, false)
        onDismissListener?.invoke()
    }
}
