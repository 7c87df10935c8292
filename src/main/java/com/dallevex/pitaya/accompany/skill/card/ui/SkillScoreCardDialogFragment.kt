/*
 * Shows a router-registered dialog that lays out a game score card. The fragment sets only the
 * window: no frame or title, it closes on an outside touch, and it has a right-drawer animation.
 * SkillScoreCardDialogDelegate builds the content and gets a callback it can call to close the
 * dialog.
 */
package com.dallevex.pitaya.accompany.skill.card.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.duowan.kiwi.accompany.skill.card.ui.SkillScoreCardDialogDelegate
import com.duowan.kiwi.ui.utils.onSingleClick
import com.draviria.krouter.annotation.RouterPath

@RouterPath(path = "accompanyPitaya/skill_licence_dialog", desc = "游戏战绩图弹窗", type = 1)
open class SkillScoreCardDialogFragment : DialogFragment() {

    private val uiDelegate = SkillScoreCardDialogDelegate()
    private var mScoreBackView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.kiwi_dialog_style4)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.attributes?.windowAnimations = R.style.rightDrawerPopupAnim
        // Content inflation is left entirely to the delegate.
        return uiDelegate.onCreateView(inflater, container)
    }

    override fun onDestroyView() {
        // Lets the delegate release its view state before the fragment's view goes away.
        uiDelegate.onDestroyView()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // super.onStart has shown the dialog by now, so its window exists and can be docked at the
        // bottom at full width.
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        uiDelegate.onViewCreated(view, arguments, {
            // Allows state loss, so closing after onSaveInstanceState does not throw.
            dismissAllowingStateLoss()
        })

        mScoreBackView = view.findViewById(R.id.fl_score_card_parent)
        // Tapping the card's outer container also closes the dialog.
        mScoreBackView?.onSingleClick {
            dismissAllowingStateLoss()
        }
    }
}
