/*
 * Shows a full-width dialog pinned to the bottom of the screen and hands view creation, card
 * loading and teardown to a SkillScoreCardDialogDelegate. The fragment itself only sets up the
 * window. It sets the style in onCreate, the title, outside-touch and animation settings in
 * onCreateView, and gravity and size in onStart. Both the delegate's dismiss callback and the back
 * button close it.
 */
package com.duowan.kiwi.accompany.skill.card.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.duowan.kiwi.ui.utils.onSingleClick
import com.draviria.krouter.annotation.RouterPath

@RouterPath(path = "accompany/skill_licence_legacy_dialog", desc = "直播间游戏战绩图弹窗", type = 1)
open class FMScoreCardDialogFragment : DialogFragment() {

    private val uiDelegate = SkillScoreCardDialogDelegate()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.StandardGestureFragmentDialog)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Must run before the dialog's content is set, which is why it sits here and not in
        // onStart.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(true)
        val params = dialog?.window?.attributes
        params?.windowAnimations = R.style.BottomDialogAnimation

        return uiDelegate.onCreateView(inflater, container)
    }

    override fun onDestroyView() {
        uiDelegate.onDestroyView()
        // Clearing the delegate's subscriptions first stops late results from touching the view
        // being destroyed.
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // Runs after super.onStart has shown the dialog, so these window settings replace the
        // style's defaults.
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        uiDelegate.onViewCreated(view, arguments) {
            // The callback can arrive after state is saved, where a plain dismiss would throw
            // IllegalStateException.
            dismissAllowingStateLoss()
        }

        val quitButton = view.findViewById<View>(R.id.score_back)
        quitButton.onSingleClick {
            dismissAllowingStateLoss()
        }
    }
}
