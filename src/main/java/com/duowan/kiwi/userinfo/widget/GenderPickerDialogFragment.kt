/*
 * Shows a bottom-aligned option picker in a full-width dialog and passes the user's choice or
 * cancellation to a caller-supplied listener. The static show method reuses any fragment already
 * registered under TAG, or adds a new one, then sets the listener and starting gender before
 * committing. The picker view is built lazily in onResume, after the dialog window has been sized,
 * and released in onDestroyView so that a recreated view gets a fresh picker. Selecting and
 * cancelling both notify the listener first and then dismiss.
 */
package com.duowan.kiwi.userinfo.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.kiwi.ui.widget.timepicker.IndieOptionsPickerView

class GenderPickerDialogFragment : BaseDialogFragment(), IndieOptionsPickerView.OnOptionsSelectListener {

    companion object {
        const val TAG = "GenderPickerDialogFragment"

        /**
         * Looking the fragment up by TAG keeps repeated calls from stacking dialogs. Both fields
         * are set before the commit, so initPicker reads the new gender when onResume runs. The
         * commit tolerates state loss, so it may run after the activity has saved its state.
         */
        fun show(activity: FragmentActivity, gender: Int, listener: IndieOptionsPickerView.OnOptionsSelectListener) {
            val fragment = activity.supportFragmentManager.findFragmentByTag(TAG)
            var genderPickerFragment = fragment as? GenderPickerDialogFragment
            val transaction = activity.supportFragmentManager.beginTransaction()
            if (genderPickerFragment == null) {
                genderPickerFragment = GenderPickerDialogFragment()
                transaction.add(genderPickerFragment, TAG)
            }
            genderPickerFragment.listener = listener
            genderPickerFragment.mGender = gender
            transaction.show(genderPickerFragment).commitAllowingStateLoss()
        }
    }

    var listener: IndieOptionsPickerView.OnOptionsSelectListener? = null
    /**
     * Starting value passed in by show: 1 preselects index 0, and any other value preselects index
     * 1.
     */
    private var mGender = 0
    private val data = arrayListOf("男", "女")

    private var mRootView: RelativeLayout? = null
    private var mPicker: IndieOptionsPickerView<String>? = null

    fun initPicker() {
        mRootView = findViewById(R.id.host_info_gender_picker_root_view)
        // Tapping the root area dismisses directly and bypasses onCancel, so the listener is not
        // told about it.
        mRootView?.setOnClickListener { dismissAllowingStateLoss() }
        mPicker = IndieOptionsPickerView(activity)
        mRootView?.addView(mPicker)
        mPicker?.setPicker(data)
        mPicker?.setTitle("性别")
        mPicker?.setCyclic(false)
        mPicker?.setSelectOptions(if (mGender == 1) 0 else 1)
        mPicker?.setOnoptionsSelectListener(this@GenderPickerDialogFragment)
        // Full width and pinned to the parent's bottom, so the picker sits at the bottom of the
        // root view.
        val pickerRp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        pickerRp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        mPicker?.layoutParams = pickerRp
    }

    /**
     * The listener hears about the cancel before the dialog goes away.
     */
    override fun onCancel() {
        listener?.onCancel()
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.hyuserinfo_gender_picker_dialog_fragment, container, false)

    override fun onOptionsSelect(options1: Int, option2: Int, options3: Int) {
        listener?.onOptionsSelect(options1, option2, options3)
        dismiss()
    }

    override fun onResume() {
        super.onResume()
        // The window is widened to full width with its height wrapped to the content. Clearing the
        // background drawable removes the window's default background, and touches outside the
        // window cancel it.
        if (dialog != null) {
            val params = dialog?.window?.attributes
            if (params != null) {
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                dialog?.window?.attributes = params
            }
            dialog?.window?.setBackgroundDrawable(null)
            dialog?.setCanceledOnTouchOutside(true)
        }
        // Builds the picker once per view, so later resumes keep the existing picker.
        if (mPicker == null) {
            initPicker()
        }
    }

    /**
     * Clearing both references lets onResume build a new picker into the new root view if the view
     * is recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mRootView = null
        mPicker = null
    }

    /**
     * Has the same effect as assigning the public listener property.
     */
    fun setOnOptionsSelectListener(listener: IndieOptionsPickerView.OnOptionsSelectListener) {
        this.listener = listener
    }
}
