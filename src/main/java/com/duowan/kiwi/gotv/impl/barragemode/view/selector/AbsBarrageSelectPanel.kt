/*
 * A LinearLayout base that inflates a layout chosen by the subclass, gathers nine barrage-style
 * buttons into mItemList by id, and keeps at most one of them selected. Construction runs init,
 * which inflates layoutId, then calls findView, then calls initListeners to register each button
 * and attach the shared click listener. A click on a different button, or attaching to a window,
 * goes through selectItem. selectItem clears the old selection, marks the new one and notifies the
 * listener.
 */
package com.duowan.kiwi.gotv.impl.barragemode.view.selector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.kiwi.gotv.impl.barragemode.view.GoTVShowBarrageButton
import com.duowan.kiwi.gotv.impl.barragemode.view.interfaces.IGoTVShowBarrageBtn
import app.core.ListUtils

abstract class AbsBarrageSelectPanel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr),
        IBarrageSelectPanel {

    companion object {
        const val TAG = "AbsBarrageSelectPanel"

        private val buttonResIds = intArrayOf(R.id.default_button,
                R.id.sofa_button,
                R.id.exit_hall_button,
                R.id.box_button,
                R.id.rectangle_button,
                R.id.dance_button,
                R.id.hui_button,
                R.id.tribe_button,
                R.id.face_button)
    }

    var mLastSelectedItem: IGoTVShowBarrageBtn? = null
    private var mListener: IBarrageSelectPanel.OnItemSelectedListener? = null
    /**
     * Declared above the init block so the list already exists when initListeners fills it during
     * construction.
     */
    var mItemList: ArrayList<IGoTVShowBarrageBtn> = kotlin.collections.ArrayList(9)
    /**
     * Read inside the base constructor, so subclasses supply it with a getter rather than a
     * backing field, which would still be 0 at that point.
     */
    abstract val layoutId: Int

    init {
        init(context)
    }

    fun init(context: Context) {
        LayoutInflater.from(context).inflate(layoutId, this)

        findView()

        initListeners()
    }

    open fun initListeners() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "buttonResIds = %s", buttonResIds)
        }

        // The inflated layout must hold a button for every id, and list order follows
        // buttonResIds, so index 0 is default_button.
        for (id in buttonResIds) {
            val layout = findViewById<GoTVShowBarrageButton>(id)

            ListUtils.add(mItemList, layout)

            layout.setOnClickListener(itemListener)
        }
    }

    /**
     * Each attach, including a re-attach, resets the selection to the first item and fires the
     * listener again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 默认选择的是第一个按钮
        selectItem(mItemList[0])
    }

    abstract fun findView()

    // built on each access, so it is usable while the superclass constructor is still running
    private val itemListener: OnClickListener
        get() = OnClickListener { v: View ->
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "click id = %s", v.id)
            }

            // Skipping a repeat click on the current selection keeps the listener from firing
            // twice for the same choice.
            if (mLastSelectedItem == v) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "select same btn, return")
                }
                return@OnClickListener//选中同一个，不再处理
            }

            // Clicks from views that do not implement the button interface are ignored.
            if (v is IGoTVShowBarrageBtn) {
                selectItem(v)
            }
        }

    /**
     * The old item is deselected before the new one is marked. Passing the current item therefore
     * ends with it still selected. A listener set after this call does not hear that selection.
     */
    fun selectItem(it: IGoTVShowBarrageBtn) {
        mLastSelectedItem?.apply {
            setItemSelected(false)
        }

        mLastSelectedItem = it
        it.apply {
            // 选中
            setItemSelected(true)
        }

        mListener?.onItemSelected(it)
    }

    /**
     * Only one listener is held, so a later call replaces the earlier one.
     */
    override fun setItemSelectedListener(l: IBarrageSelectPanel.OnItemSelectedListener) {
        mListener = l
    }
}
