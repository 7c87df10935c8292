/*
 * Shows a dialog whose message text and right-button label come from fragment arguments, reports a
 * show event tagged with the gift id, and on a button tap reports a click and either just closes
 * or routes to a URL. The companion `show` packs its parameters into the arguments bundle under
 * the private keys. The `argument` delegates read them back. `onResume` then fills the views and
 * attaches the listeners on every resume, after `onCreateDialog` has already set the layout on the
 * dialog.
 */
package com.duowan.kiwi.props.impl.fragment

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.core.KRouterCore
import app.core.ServiceCenter2
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.ark.util.ref.RefManagerEx
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.kiwi.kotlinext.argument

class NoNoblePrivilegeDialogFragment : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The layout is set straight on the dialog returned by the base class, so views are later
        // looked up through `getDialog()` rather than a fragment view.
        val dialogFragment = super . onCreateDialog(savedInstanceState)
        dialogFragment.setContentView(R.layout.fragment_dialog_no_noble_privilege)
        // A tap outside the dialog does not close it, so the user has to pick one of the two
        // buttons.
        dialogFragment.setCanceledOnTouchOutside(false)
        return dialogFragment
    }

    override fun onResume() {
        super.onResume()
        // Because this runs in `onResume`, the show event is reported again each time the fragment
        // resumes, for example after returning from the routed page.
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(
            "show/open_rights_window",
            RefManagerEx.getInstance().getUnBindViewRef(),
            mapOf("gift_id" to giftId.toString())
        )
        // The safe calls skip any view that is missing instead of throwing.
        getDialog()?.findViewById<TextView>(R.id.tvTextContent)?.text = content
        getDialog()?.findViewById<TextView>(R.id.tvRightBtn)?.text = btn
        getDialog()?.findViewById<TextView>(R.id.tvLeftBtn)?.setOnClickListener {
            // `button_type` tells the two buttons apart in the report: "0" for the left button and
            // "1" for the right one.
            ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(
                "click/open_rights_window",
                RefManagerEx.getInstance().getUnBindViewRef(),
                mapOf("button_type" to "0", "gift_id" to giftId.toString())
            )
            dismiss()
        }
        getDialog()?.findViewById<TextView>(R.id.tvRightBtn)?.setOnClickListener {
            ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(
                "click/open_rights_window",
                RefManagerEx.getInstance().getUnBindViewRef(),
                mapOf("button_type" to "1", "gift_id" to giftId.toString())
            )
            // Navigation starts from the host activity with the URL passed to `show`, and the
            // dialog is dismissed only after the route has been started.
            KRouterCore.builderFromString(btnUrl).start(activity)
            dismiss()
        }

    }

    /**
     * Each delegate reads its value from the arguments bundle under the matching key, falling back
     * to the given default when the key is absent.
     */
    private val content by argument(KEY_CONTENT, "")
    private val giftId by argument(KEY_GIFT_ID, 0)
    private val btnUrl by argument(KEY_BTN_URL, "")
    private val btn by argument(KEY_BTN, "")

    companion object {

        private const val KEY_CONTENT = "content"
        private const val KEY_GIFT_ID = "giftId"
        private const val KEY_BTN_URL = "btnUrl"
        private const val KEY_BTN = "btnRight"
        // Nothing is shown unless the activity is a `FragmentActivity` that is not finishing; a
        // null activity fails the type check and is ignored silently.
        fun show(activity: Activity?, content: String?, btnRight: String?, btnUrl: String?, giftId:Int?) {
            if (activity is FragmentActivity) {
                val activityNew = activity as FragmentActivity
                if (!activityNew.isFinishing()) {
                    NoNoblePrivilegeDialogFragment().apply {
                        this@apply.arguments = bundleOf(
                            KEY_CONTENT to content,
                            KEY_GIFT_ID to giftId,
                            KEY_BTN_URL to btnUrl,
                            KEY_BTN to btnRight
                        )
                    }.show(activityNew.getSupportFragmentManager(), "NoNoblePrivilegeDialogFragment")
                }
            }
        }
    }
}
