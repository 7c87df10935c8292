/*
 * Hosts a beauty settings panel as a dialog fragment and tracks in isShow whether it is showing,
 * so the panel is neither shown twice nor announced as closed twice. Subclasses supply the layout,
 * the tag and initView, which runs once the themed layout has been inflated into mView. Every
 * close path, whether dismiss(), onDismiss, a configuration change or a pause, ends with isShow
 * cleared, and FlagConfig(false) is posted once through ArkUtils when needSendVisible is set.
 */
package com.duowan.live.beauty.newui

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.duowan.ark.ArkUtils
import com.duowan.live.beauty.newui.api.IRestartOldBeauty
import com.dallevex.live.ui.BaseSupportDialogFragment

import app.core.FlagConfig

abstract class BaseBeautySetDFragment : BaseSupportDialogFragment(), IRestartOldBeauty {

    var mView: View? = null
    var isShow = false
        private set
    // 为 true 时在面板显示和关闭时发送可见性事件
    var needSendVisible = true
    var enableExposureCompensation = false
    var isLivePreviewMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NoBackGroundDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contextThemeWrapper = ContextThemeWrapper(getActivity(), R.style.Dialog_Fullscreen)
        // A cloned inflater makes the layout resolve its attributes against the Dialog_Fullscreen
        // theme instead of the activity's.
        val localInflater = inflater.cloneInContext(contextThemeWrapper)
        mView = localInflater.inflate(getLayoutRes(), container, false)
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    abstract fun getLayoutRes(): Int
    abstract fun initView()
    abstract fun getMyTag(): String


    override fun dismiss() {
        // Clearing isShow first makes the following onDismiss skip its own event, so one close
        // posts FlagConfig(false) only once.
        isShow = false
        if (needSendVisible) {
            ArkUtils.send(FlagConfig(false))
        }
        // The state-loss variant lets this run from onPause or a configuration change after state
        // has been saved, without throwing.
        super.dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // isShow is still true here only when the dialog closed without going through dismiss().
        if (isShow && needSendVisible) {
            ArkUtils.send(FlagConfig(false))
        }
        isShow = false
        super.onDismiss(dialog)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        dismiss()
    }

    override fun onPause() {
        super.onPause()
        if (!isHidden) {
            dismiss()
        }
    }


    /**
     * 保护，防止重复调show导致美颜面板意外消失
     */
    fun show(manager: FragmentManager?) {
        if (manager == null || isAdded || isShow) {
            return
        }
        // Setting isShow before showing also rejects a second call that arrives before the
        // fragment is added.
        isShow = true
        super.show(manager, getMyTag())
        if (needSendVisible) {
            ArkUtils.send(FlagConfig(true))
        }
    }

    /**
     * 保护，防止移除在之外添加的美颜面板，非dialog模式
     */
    fun hide() {
        if (!isAdded || !isShow) {
            return
        }
        isShow = false
        dismiss()
    }

    // 方法形式的设置入口，与属性的 setter 同效
    @JvmName("setEnableExposureCompensation1")
    fun setEnableExposureCompensation(enableExposureCompensation: Boolean) {
        this.enableExposureCompensation = enableExposureCompensation
    }

    /**
     * The property setter already has the JVM name setLivePreviewMode, so this function is renamed
     * there to avoid a clash; the exposure setter above is renamed for the same reason.
     */
    @JvmName("setLivePreviewMode1")
    fun setLivePreviewMode(isLivePreviewMode: Boolean) {
        this.isLivePreviewMode = isLivePreviewMode
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
