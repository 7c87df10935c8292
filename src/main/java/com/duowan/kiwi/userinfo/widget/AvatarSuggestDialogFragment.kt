/*
 * Shows a bottom dialog suggesting the user change their avatar, with one button that dismisses it
 * and opens picProxy's pick popup. The companion functions find the dialog by TAG, creating it or
 * reusing it with the new proxy, and dismiss it; errors in either are logged and swallowed. Unlike
 * the score dialog it takes no arguments and passes no callback to the popup. It reports a
 * page-show event each time its view is created.
 */
package com.duowan.kiwi.userinfo.widget

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.kiwi.ui.utils.onSingleClick
import app.core.ServiceCenter2

class AvatarSuggestDialogFragment : DialogFragment() {
    /**
     * Set only by showSuggestDialogFragment; when it is null the button still dismisses and
     * reports but shows no popup.
     */
    var picProxy: PicturePickProxy? = null

    companion object {
        const val TAG = "AvatarSuggestDialogFragment"
        fun showSuggestDialogFragment(fragmentManager: FragmentManager?,proxy: PicturePickProxy) {
            fragmentManager?.run {
                try {
                    val fragment = fragmentManager.findFragmentByTag(TAG)
                    val transaction = beginTransaction()
                    // A new fragment shows itself; an existing one gets the new proxy and is shown
                    // again with state loss allowed.
                    if (null == fragment) {
                        AvatarSuggestDialogFragment().apply {
                            this.picProxy = proxy
                            show(fragmentManager, TAG)
                        }
                    } else {
                        (fragment as? AvatarSuggestDialogFragment)?.picProxy = proxy
                        transaction.show(fragment)
                        transaction.commitAllowingStateLoss()
                    }
                } catch (e: Exception) {
                    KLog.error(TAG, "showAvatarScoreDialogFragment:%s", e.message)
                }
            }
        }

        fun hideSuggestDialogFragment(fragmentManager: FragmentManager?) {
            fragmentManager?.run {
                try {
                    val fragment = fragmentManager.findFragmentByTag(TAG)
                    if (null != fragment) {
                        (fragment as? AvatarSuggestDialogFragment)?.dismissAllowingStateLoss()
                    }
                } catch (e: Exception) {
                    KLog.error(TAG, "hideAvatarScoreDialogFragment:%s", e.message)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BaseDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val layoutView = inflater.inflate(R.layout.dialog_avatar_suggest, container, false)
        // A tap that reaches the root layout closes the dialog.
        layoutView.setOnClickListener {
            hideSuggestDialogFragment(parentFragmentManager)
        }
        return layoutView
    }

    override fun onStart() {
        super.onStart()
        // Full width, content height, bottom-aligned and without a window background, applied on
        // each start.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setBackgroundDrawable(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val changePicButton = requireView().findViewById<View>(R.id.button_change_pic)
        changePicButton.onSingleClick {
            onPicChange()
            ServiceCenter2.getService(IReportModule::class.java).event("usr/click/modifyiconpopnestbtn/dataeditingpage")
        }
        // The page-show event is sent on every view creation, including when the view is rebuilt.
        ServiceCenter2.getService(IReportModule::class.java).event("sys/pageshow/modifyiconpop/dataeditingpage")
    }

    private fun onPicChange() {
        // Dismissed first, then the popup is requested with the current activity and view.
        hideSuggestDialogFragment(parentFragmentManager)
        picProxy?.showPickPopup(activity, view)
        ServiceCenter2.getService(IReportModule::class.java).event("sys/pageshow/uploadmodepop/dataeditingpage")
    }
}
