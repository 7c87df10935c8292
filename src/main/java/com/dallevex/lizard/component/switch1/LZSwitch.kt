/*
 * Wraps an Android Switch as a component whose on state and colors arrive as annotated props.
 * Color setters and dark-mode changes only store values and mark the visuals dirty.
 * componentDidUpdate and onUIChanged then call updateUI, which rebuilds a rounded track drawable
 * for each checked state, tints the thumb and sizes the switch from the node's style width and
 * height. The checked listener forwards user toggles as an onSwitchChange event, while
 * mSettingChecked suppresses that event when the state is set from a prop.
 */
package com.dallevex.lizard.component.switch1

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.widget.Switch

import androidx.core.content.ContextCompat

import com.dallevex.lizard.component.annotation.LizardComponent
import com.dallevex.lizard.component.annotation.LizardProp
import com.dallevex.lizard.component.darkmode.LZDynamicColor
import com.dallevex.lizard.component.manager.LZComponent
import com.dallevex.lizard.nodemanager.LZNodeContext

@LizardComponent(name = "Switch")
class LZSwitch(lzNodeContext: LZNodeContext, lazyCreateView: Boolean) :
    LZComponent<Switch>(lzNodeContext, lazyCreateView) {

    /**
     * Track color while checked; when null, updateUI falls back to Color.CYAN.
     */
    private var mTintColor: LZDynamicColor? = null
    private var mOffTintColor: LZDynamicColor? = null
    /**
     * Thumb color; when null, the thumb keeps the color its drawable resource already has.
     */
    private var mThumbColor: LZDynamicColor? = null

    /**
     * Dirty flag set by color props and onUIChanged and cleared at the start of updateUI, so later
     * updates with no change skip the rebuild.
     */
    private var isUIChange: Boolean = false

    /**
     * True only while setDefaultTurnOn runs, so changing isChecked from code does not fire
     * onSwitchChange.
     */
    private var mSettingChecked: Boolean = false

    override fun createView(): Switch {
        return Switch(context).apply {
            setOnCheckedChangeListener { _, _ ->
                // Reports the checked state after a tap or drag has toggled it, so the event
                // carries the new value.
                if (!mSettingChecked) {
                    performActionWithEvent(
                        "onSwitchChange",
                        mapOf("switchOn" to view?.isChecked)
                    )
                }
            }
        }
    }

    override fun onUIChanged(isDark: Boolean) {
        super.onUIChanged(isDark)
        // Set before updateUI so dynamic colors are resolved again for the new mode even when no
        // prop changed.
        isUIChange = true
        updateUI()
    }

    override fun componentDidUpdate() {
        super.componentDidUpdate()
        updateUI()
    }

    @LizardProp(name = "defaultTurnOn")
    fun setDefaultTurnOn(turnOn: Boolean) {
        // The guard must wrap the assignment because setting isChecked on a CompoundButton calls
        // the change listener synchronously; with a null view nothing happens.
        mSettingChecked = true
        view?.isChecked = turnOn
        mSettingChecked = false
    }

    @LizardProp(name = "offTintColor", type = "color")
    fun setOffTintColor(offTintColor: LZDynamicColor) {
        this.mOffTintColor = offTintColor
        isUIChange = true
    }

    @LizardProp(name = "thumbColor", type = "color")
    fun setThumbColor(thumbColor: LZDynamicColor) {
        this.mThumbColor = thumbColor
        isUIChange = true
    }

    @LizardProp(name = "tintColor", type = "color")
    fun setTintColor(tintColor: LZDynamicColor) {
        this.mTintColor = tintColor
        isUIChange = true
    }

    /**
     * Color props and dark-mode changes only set a dirty flag; this rebuilds track, thumb and min
     * width once per update, and returns at once when nothing changed since the last rebuild.
     */
    private fun updateUI() {
        if (isUIChange) {
            isUIChange = false

            // Half the style height gives fully rounded ends; e.g. a height of 30 gives radius 15
            // for all eight values, an x and y radius for each of four corners.
            val cornerRadius = getHeight() / 2f
            view?.apply {
                val drawable = StateListDrawable()

                val enableSwitchState = intArrayOf(android.R.attr.state_checked)
                //设置背景
                drawable.addState(
                    enableSwitchState,
                    ShapeDrawable(
                        RoundRectShape(
                            floatArrayOf(
                                cornerRadius, cornerRadius, cornerRadius,
                                cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius
                            ),
                            null, null
                        )
                    )
                        .apply {
                            paint.color = mTintColor?.get() ?: Color.CYAN
                            paint.style = Paint.Style.FILL
                        })

                // The negated attribute matches the unchecked state, so the two entries together
                // cover both states.
                val disableSwitchState = intArrayOf(-android.R.attr.state_checked)
                drawable.addState(
                    disableSwitchState,
                    ShapeDrawable(
                        RoundRectShape(
                            floatArrayOf(
                                cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                                cornerRadius, cornerRadius, cornerRadius, cornerRadius
                            ), null, null
                        )
                    ).apply {
                        paint.color = mOffTintColor?.get() ?: Color.parseColor("#14000000")
                        paint.style = Paint.Style.FILL
                    })
                setTrackDrawable(drawable)
            }

            // 仅支持设置圆形图标
            view?.apply {
                // mutate() gives this switch its own drawable state, so setColor and setSize do
                // not change the shared resource that other switches use.
                val thumbBg = ContextCompat.getDrawable(
                    this@LZSwitch.context,
                    kiwi.component.R.drawable.kiwi_component_thumb_color
                )?.mutate() as GradientDrawable
                mThumbColor?.let {
                    thumbBg.setColor(it.get())
                }
                // Square bounds equal to the style height, e.g. 30 by 30, make the thumb as tall
                // as the track.
                thumbBg.setSize(this@LZSwitch.getHeight().toInt(), this@LZSwitch.getHeight().toInt())
                thumbDrawable = thumbBg
            }

            view?.apply {
                // The style width becomes the minimum width, so the track can stretch to the
                // laid-out width instead of the platform default.
                switchMinWidth = this@LZSwitch.getWidth().toInt()
            }
        }
    }

    /**
     * Reads the node's style height from its shadow view; updateUI uses this value unchanged for
     * the corner radius and the thumb size.
     */
    private fun getHeight(): Float {
        return mNode.mShadowView.styleHeight.value
    }

    private fun getWidth(): Float {
        return mNode.mShadowView.styleWidth.value
    }
}
