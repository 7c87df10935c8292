/*
 * Exposes the IHyActionService entry points as a screen-lifecycle service and forwards every call
 * unchanged to one InteractJumpHelper. Where a call returns a value, it returns the helper's
 * result. The service adds no logic or state of its own, so the handling of null activities or
 * unknown URLs is decided by the helper. InitServiceType marks it for asynchronous initialization.
 */
package com.dallevex.live.interact

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.core.ScreenLifecycle
import com.duowan.HUYA.PresenterFunctionEntry
import com.dallevex.live.action.IHyActionService
import com.dallevex.live.interact.game.api.bean.ComponentInfo
import com.dallevex.live.interact.helper.InteractJumpHelper
import com.dallevex.live.service.InitServiceType

/**
 * 互动组件服务，调用转交给 InteractJumpHelper。
 */
@InitServiceType(type = "ASYN")
class HyActionService: ScreenLifecycle(), IHyActionService {
    /**
     * One helper instance is shared by all calls for the life of the service and is exposed as a
     * plain Java field.
     */
    @JvmField
    val mJump = InteractJumpHelper()

    override fun jumpUrl(url: String, from: String, activity: Activity?) {
        mJump.jumpUrl(url, from, activity)
    }

    /**
     * The optional title and detail values are passed through in the same order, with no defaults
     * added.
     */
    override fun jumpUrl(
        url: String,
        from: String,
        activity: FragmentActivity?,
        sTitle: String?,
        detailTitle: String?,
        detailUrl: String?
    ) {
        mJump.jumpUrl(url, from, activity, sTitle, detailTitle, detailUrl)
    }

    override fun openFloatWeb(url: String, activity: FragmentActivity?) {
        mJump.openFloatWeb(url, activity)

    }

    /**
     * Each of the two overloads, for PresenterFunctionEntry and for ComponentInfo, reaches the
     * helper overload of the same type.
     */
    override fun onComponentInfoClick(
        data: PresenterFunctionEntry,
        from: String,
        activity: FragmentActivity?
    ) {
        mJump.onComponentInfoClick(data, from, activity)
    }

    override fun onComponentInfoClick(data: ComponentInfo, from: String, activity: FragmentActivity?) {
        mJump.onComponentInfoClick(data, from, activity)
    }

    override fun getComponentInfoView(data: ComponentInfo, activity: FragmentActivity?): Fragment? {
        return mJump.getComponentInfoView(data, activity)
    }
}
