/*
 * Shows a skill comment in a full-screen dialog that closes when the user taps outside the content
 * or taps the close button. showDialog looks for an instance under TAG. If it finds one, it
 * updates that instance's comment and shows it again; otherwise it creates and shows a new one.
 * The comment is written to the saved-state bundle and read back in onViewCreated, so it survives
 * re-creation.
 */
package com.dallevex.pitaya.accompany.skill.detail.ui.dialogfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.duowan.ark.util.KLog
import com.duowan.kiwi.ui.utils.onSingleClick
import com.noober.background.view.BLLinearLayout

// The default lets the fragment manager re-create it; the comment then comes back from saved state.
class TextDialogFragment(
    skillComment: String = "",
) : DialogFragment()  {

    /**
     * Starts as the constructor argument and is replaced in onViewCreated when saved state holds a
     * comment.
     */
    var comment: String = skillComment

    companion object {
        const val TAG = "TextDialogFragment"
        private const val KEY_COMMENT = "comment"
        /**
         * Does nothing when fm is null, and any exception from the lookup or the transaction is
         * logged instead of thrown.
         */
        fun showDialog(fm: FragmentManager?, skillComment: String) {
            if (fm != null) {
                try {
                    val fragment = fm.findFragmentByTag(TAG)
                    val fragmentManager = fm.beginTransaction()
                    if (fragment == null) {
                        // Adding the dialog under TAG lets a later call find this instance and
                        // reuse it.
                        TextDialogFragment(skillComment).show(fm, TAG)
                    } else {
                        if (fragment is TextDialogFragment) {
                            fragment.comment = skillComment
                        }
                        fragmentManager.show(fragment)
                        // This commit is allowed to lose state, so it can still run after the host
                        // has saved its state.
                        fragmentManager.commitAllowingStateLoss()
                    }
                } catch (e: Exception) {
                    KLog.error(TAG, e.message)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_pitaya_skill_detail_text, container, false)
        // Since the root fills the whole window, a tap anywhere outside the inner layout dismisses
        // the dialog.
        view.setOnClickListener {
            this.dismissAllowingStateLoss()
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        // With MATCH_PARENT size, no padding and no window background, the inflated root covers
        // the full screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setBackgroundDrawable(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A saved comment takes precedence over the value passed to the constructor.
        savedInstanceState?.getString(KEY_COMMENT)?.let { comment = it }
        requireView().findViewById<TextView>(R.id.pitaya_skill_detail_dialog_text_total).text = comment
        requireView().findViewById<View>(R.id.comment_close).onSingleClick {
            this.dismissAllowingStateLoss()
        }
        // Swallow clicks on the content so they don't reach the dismissing root view
        requireView().findViewById<BLLinearLayout>(R.id.dialog_text_layout).setOnClickListener {
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same key that onViewCreated reads back.
        outState.putString(KEY_COMMENT, comment)
    }
}
