/*
 * Sets up a landscape input bar that holds a PubPCPunchLineView strip, left and right scroll
 * buttons, and an edit text. After inflation, initView finds the child views and links the strip's
 * edge-visibility callbacks to the buttons' visibility. Button clicks go back to the strip's
 * scroll methods. The editor and input containers are resized to three quarters of the screen
 * width.
 */
package com.duowan.kiwi.inputbar.impl.pc

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import app.core.ScreenUtil3
import com.duowan.kiwi.inputbar.impl.widget.FixKeyBoardArea
import com.duowan.kiwi.kotlinext.so

class PCLandscapeInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FixKeyBoardArea(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Stays null until onFinishInflate runs initView, or if the layout has no edt_kb_content view.
     */
    var editText: EditText? = null

    private var btnScrollLeft: View? = null
    private var btnScrollRight: View? = null
    private var punchLineView: PubPCPunchLineView? = null

    /**
     * Child views exist only after inflation, so view lookup has to wait until this point.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initView()
    }

    fun initView() {
        punchLineView = findViewById(R.id.punch_line_view)
        // The callbacks read btnScrollLeft and btnScrollRight when they fire, not when registered,
        // so they still reach the buttons assigned a few lines below.
        punchLineView?.addOnScrollListener(object : PubPCPunchLineView.OnBothSidesVisibleListener {
            override fun onStartItemVisible(visible: Boolean) {
                // The left button's visibility is set from whether the strip reports its first
                // item as visible.
                btnScrollLeft?.let { view ->
                    (!visible).so {
                        view.visibility = View.VISIBLE
                        view
                    } ?: run { view.visibility = View.GONE }
                }
            }

            override fun onEndItemVisible(visible: Boolean) {
                // The right button's visibility is set in the same way from whether the strip
                // reports its last item as visible.
                btnScrollRight?.let { view ->
                    (!visible).so {
                        view.visibility = View.VISIBLE
                        view
                    } ?: run { view.visibility = View.GONE }
                }
            }
        })
        btnScrollLeft = findViewById(R.id.btn_scroll_left)
        btnScrollLeft?.setOnClickListener(this)
        btnScrollRight = findViewById(R.id.btn_scroll_right)
        btnScrollRight?.setOnClickListener(this)
        editText = findViewById<EditText>(R.id.edt_kb_content)
        //PunchLine and EditText layout
        val width = (ScreenUtil3.getScreenWidth() * 0.75f).toInt()
        findViewById<View>(R.id.am_bar_editor_layout)?.run {
            // The cast requires the parent to be a RelativeLayout. Assigning layoutParams back
            // afterwards makes the view pick up the new width.
            val layoutParams = layoutParams as RelativeLayout.LayoutParams
            layoutParams.width = width
            this.layoutParams = layoutParams
        }
        findViewById<View>(R.id.rl_edt_input_container)?.run {
            val layoutParams = layoutParams as RelativeLayout.LayoutParams
            layoutParams.width = width
            this.layoutParams = layoutParams
        }
    }

    override fun onClick(v: View?) {
        // Only the two scroll buttons register this listener. A null view or any other id does
        // nothing.
        when (v?.id) {
            R.id.btn_scroll_left -> punchLineView?.scrollToStartDirection()
            R.id.btn_scroll_right -> punchLineView?.scrollToEndDirection()
        }
    }

    companion object {
        const val TAG = "PCLandscapeInputView"
    }
}
