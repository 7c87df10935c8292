/*
 * Bottom-anchored menu dialog built from items. onCreate sets the dialog style. onCreateView pins
 * the window to the bottom at full width and inflates action_dialog. onStart reapplies the size
 * and sets the background dim. onViewCreated adds one centred TextView per item to
 * ll_bottom_action_actions and makes menu_cancel dismiss the dialog. items must be assigned before
 * the view is created, because it is read only in onViewCreated.
 */
package com.duowan.kiwi.ui.fagment

import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.fragment.app.DialogFragment

import com.duowan.kiwi.R
import com.duowan.kiwi.ui.utils.onSingleClick
import com.noober.background.view.BLLinearLayout

open class MenuDialogFragment : DialogFragment() {

    /**
     * The default colour 0xFF222426 is opaque. onClick receives both the dialog and the clicked
     * view, so a handler can dismiss the menu itself.
     */
    data class Item(
        val title: CharSequence,
        @ColorInt val textColor: Int = 0xFF222426.toInt(),
        val bold: Boolean = true,
        val onClick: (DialogFragment, View) -> Unit
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * DialogFragment requires setStyle before its dialog is created, which is why it is called
         * in onCreate.
         */
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FLDZActionsDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //去除Dialog Title
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        //从底部出现
        dialog?.window?.let { window ->
            val attributes: WindowManager.LayoutParams = window.attributes
            attributes.gravity = Gravity.BOTTOM
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = attributes
            // The animation style is written onto the window's current attributes after they are
            // reassigned.
            window.attributes.windowAnimations = R.style.actions_window_anim_style
        }
        return inflater.inflate(R.layout.action_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The full-width, wrap-height size is set again once the dialog is starting.
        dialog?.window?.let { window ->
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            //设置dialog背景阴影
            val attributes: WindowManager.LayoutParams = window.attributes
            // A value of 0.6 dims what lies behind the dialog to 60% of full dimming.
            attributes.dimAmount = 0.6f
            window.attributes = attributes
        }
    }

    /**
     * Changes made after onViewCreated do not rebuild the rows.
     */
    open var items: List<Item> = listOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The items are reversed and each row is inserted at index 0, so the original order is
        // kept. For example, [A, B, C] is added as C, then B, then A, and ends as A, B, C, all
        // ahead of any children the layout already had.
        items.asReversed().forEach {
            TextView(view.context).apply {
                text = it.title
                setTextColor(it.textColor)
                textSize = 12f
                setGravity(Gravity.CENTER)
                typeface = if (it.bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                // Inside apply, it is still the Item from forEach; in the following also block, it
                // is the new TextView.
                this.onSingleClick { v ->
                    it.onClick(this@MenuDialogFragment, v)
                }
            }.also {
                // Each row is 52 dp high, computed from the system display density. For example,
                // at density 3.0 this gives 156 px.
                requireView().findViewById<BLLinearLayout>(R.id.ll_bottom_action_actions)
                    .addView(
                        it, 0,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            (52 * Resources.getSystem().displayMetrics.density).toInt()
                        )
                    )
            }
        }
        // dismissAllowingStateLoss lets cancel dismiss the dialog even after the fragment state
        // has been saved.
        requireView().findViewById<View>(R.id.menu_cancel).onSingleClick {
            dismissAllowingStateLoss()
        }
    }
}
