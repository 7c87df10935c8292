/*
 * Extends HuyaFloatNotify with fixed button styles and an optional pass that resizes the view and
 * centres it horizontally. When the view attaches to a window or its configuration changes,
 * checkFoldedState asks an IFoldedStateProvider for a width for the current orientation. It writes
 * that width into the layout params and centres the view in a way that depends on the type of
 * those params. A per-view provider wins over the global one held in FoldedStateProvider. With
 * neither provider, or after setCheckDevice(false), the layout params are left as they are.
 */
package com.dallevex.kiwiui.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.dallevex.huyaui.widget.HuyaFloatNotify
import com.dallevex.kiwiui.R

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * KiwiUI Float Notice 组件
 */
class KiwiFloatNotify @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0) : HuyaFloatNotify(context,
        attrs, defStyleAttr) {

    /**
     * Being a Kotlin object, this holder is shared by every KiwiFloatNotify instance and is set
     * through setGlobalFoldedStateProvider.
     */
    object FoldedStateProvider {

        @JvmStatic
        internal var provider: IFoldedStateProvider? = null
    }

    /**
     * 配置按钮样式与文字颜色
     */
    override fun projectConfig() {
        // The text colours are set after the styles, so the explicit white and black are the last
        // colours written to the positive and negative buttons.
        setBtnStyle(R.style.Kiwi_Button12_MINI_FILLED01)
        getButton().setTextColor(ContextCompat.getColor(context, R.color.kiwiui_white_1))
        setNegativeButtonStyle(R.style.Kiwi_Button12_MINI_FILLED04)
        getButtonNegative().setTextColor(ContextCompat.getColor(context, R.color.kiwiui_black_2))
    }

    /**
     * The per-instance provider; when it is null, checkFoldedState falls back to
     * FoldedStateProvider.provider.
     */
    private var provider: IFoldedStateProvider? = null

    /**
     * 是否需要进行设备适配
     */
    private var checkDevice: Boolean = true

    /**
     * false makes checkFoldedState return at once and keep the layout's own width and gravity; the
     * change applies from the next attach or configuration change.
     */
    fun setCheckDevice(checkDevice: Boolean) {
        this.checkDevice = checkDevice
    }

    fun setFoldedStateProvider(provider: IFoldedStateProvider?) {
        this.provider = provider
    }

    companion object {

        /**
         * 提供全局设置的翻转折叠屏状态提供者
         */
        @JvmStatic
        fun setGlobalFoldedStateProvider(provider: IFoldedStateProvider?) {
            // This affects every instance without its own provider, starting from its next attach
            // or configuration change.
            FoldedStateProvider.provider = provider
        }
    }

    /**
     * Resizes and centres the view only when device checking is on and a provider exists;
     * otherwise the layout params are left untouched.
     */
    private fun checkFoldedState(landscape: Boolean) {
        if (!checkDevice) {
            return
        }

        val provider = provider ?: FoldedStateProvider.provider
        provider?.run {
            // The non-null cast needs layout params to be set, which holds once the view has been
            // added to a parent.
            val layoutParams = layoutParams as ViewGroup.LayoutParams
            layoutParams.width = getDisplayWidth(landscape)
            when (layoutParams) {
                is FrameLayout.LayoutParams -> {
                    layoutParams.apply {
                        // LEFT and RIGHT bits are cleared so they cannot fight the centring added
                        // below: TOP|LEFT (0x33) becomes TOP (0x30) and then TOP|CENTER_HORIZONTAL
                        // (0x31). A gravity of -1, FrameLayout's unspecified default, or of 0
                        // skips the clearing and becomes plain CENTER_HORIZONTAL.
                        var currentGravity = gravity
                        if (currentGravity > 0) {
                            if (currentGravity and Gravity.LEFT == Gravity.LEFT) {
                                currentGravity = currentGravity xor Gravity.LEFT
                            }
                            if (currentGravity and Gravity.RIGHT == Gravity.RIGHT) {
                                currentGravity = currentGravity xor Gravity.RIGHT
                            }
                        }
                        currentGravity = if (currentGravity > 0) Gravity.CENTER_HORIZONTAL or currentGravity else Gravity.CENTER_HORIZONTAL
                        gravity = currentGravity
                    }
                }
                is LinearLayout.LayoutParams -> {
                    parent?.let {
                        // A horizontal LinearLayout ignores a child's horizontal gravity, so when
                        // this view is its only child the parent is switched to vertical; with
                        // other children the orientation is kept so their layout does not change.
                        if (it is LinearLayout && it.childCount == 1 && it.orientation != LinearLayout.VERTICAL) {
                            it.orientation = LinearLayout.VERTICAL
                        }
                    }
                    layoutParams.apply {
                        // This is the same clearing and centring as in the FrameLayout branch: -1
                        // or 0 becomes CENTER_HORIZONTAL, and 0x33 becomes 0x31.
                        var currentGravity = gravity
                        if (currentGravity > 0) {
                            if (currentGravity and Gravity.LEFT == Gravity.LEFT) {
                                currentGravity = currentGravity xor Gravity.LEFT
                            }
                            if (currentGravity and Gravity.RIGHT == Gravity.RIGHT) {
                                currentGravity = currentGravity xor Gravity.RIGHT
                            }
                        }
                        currentGravity = if (currentGravity > 0) Gravity.CENTER_HORIZONTAL or currentGravity else Gravity.CENTER_HORIZONTAL
                        gravity = currentGravity
                    }
                }
                is RelativeLayout.LayoutParams -> {
                    // Adds a rule to the existing params so the view is centred horizontally in
                    // its RelativeLayout parent.
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                }
                is ConstraintLayout.LayoutParams -> {
                    layoutParams.apply {
                        // 0 is ConstraintLayout.LayoutParams.PARENT_ID, so tying both start and
                        // end to the parent centres the view at the width set above.
                        startToStart = 0
                        endToEnd = 0
                    }
                }
            }
            // setLayoutParams requests a new layout; changing the params object alone would not
            // apply the new width and gravity.
            setLayoutParams(layoutParams)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // No new configuration is passed on attach, so the orientation comes from the current
        // resources.
        checkFoldedState(context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // A null newConfig counts as portrait, because the comparison is then false.
        checkFoldedState(newConfig?.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    /**
     * 折叠屏状态提供者
     */
    interface IFoldedStateProvider {
        /**
         * The result is written straight into layoutParams.width, so it may be a pixel width or a
         * constant such as MATCH_PARENT.
         */
        fun getDisplayWidth(landscape: Boolean): Int
    }
}
