/*
 * Supplies a do-nothing ILiveAdComponent registered as a service: every getter returns a fixed
 * stub built once per instance, except getLiveAdUI, which throws. The stubs report nothing shown,
 * visible or filtered, config strings are empty, and report calls are dropped, so callers get
 * inert behaviour instead of ad logic. The floatUi object owns the two video ad logic stubs and
 * the float view, handing back the same instance on every init call regardless of its arguments.
 */
package com.duowan.kiwi.livead.api.mock

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.duowan.kiwi.livead.api.ILiveAdComponent
import com.duowan.kiwi.livead.api.adfloat.api.IAdFloatUI
import com.duowan.kiwi.livead.api.adfloat.api.IPubVideoAdLogic
import com.duowan.kiwi.livead.api.adfloat.api.IVideoAdHost
import com.duowan.kiwi.livead.api.adfloat.view.IAdFloatView
import com.duowan.kiwi.livead.api.adplugin.api.IDynamicConfigAd
import com.duowan.kiwi.livead.api.adplugin.api.ILiveAdUI
import com.duowan.kiwi.livead.api.adplugin.api.IPresenterAdModule
import com.duowan.kiwi.livead.api.adplugin.data.AdEntity
import com.duowan.kiwi.livead.api.common.IReportAdManager
import com.duowan.pubscreen.api.output.IChatMessage
import com.dallevex.oak.componentkit.service.AbsMockXService
import com.dallevex.oak.service.annotation.Service

@Service
class LiveAdMockComponent : AbsMockXService(), ILiveAdComponent {

    /**
     * Created eagerly and returned by getPresenterAdModule, so each caller of this component sees
     * the same mock module.
     */
    private val presenterAdModule: IPresenterAdModule = MockPresenterAdModule()

    override fun getPresenterAdModule(): IPresenterAdModule = presenterAdModule

    /**
     * Every dynamic config ad getter returns an empty string rather than null.
     */
    private val config = object : IDynamicConfigAd {
        override fun getFlowTipAd(): String = ""

        override fun getSwitchPanelAd(): String = ""

        override fun getLiveLoadingToastAd(): String = ""
    }

    private val floatUi = object : IAdFloatUI {
        // Returned by initVideoAdView; reports the public screen as hidden and filters no chat
        // message.
        val videAdLogic = object : IPubVideoAdLogic {
            override fun onAttach() {

            }

            override fun onComponentClose() {
            }

            override fun onDetach() {

            }

            override fun onVisibleToUser() {

            }

            override fun onInVisibleToUser() {

            }

            override val isPubScreenVisible: Boolean =false

            override fun needFilter(msg: IChatMessage<*>): Boolean =false

            override fun setIsEditing(editing: Boolean) {
            }
        }

        // A separate instance returned by initVideoAdFloatView, with the same no-op behaviour as
        // videAdLogic.
        val videAdFloatLogic = object : IPubVideoAdLogic {
            override fun onAttach() {

            }

            override fun onComponentClose() {
            }

            override fun onDetach() {

            }

            override fun onVisibleToUser() {

            }

            override fun onInVisibleToUser() {

            }

            override val isPubScreenVisible: Boolean =false

            override fun needFilter(msg: IChatMessage<*>): Boolean =false

            override fun setIsEditing(editing: Boolean) {
            }

        }

        override fun initVideoAdView(
            activity: Activity?,
            host: IVideoAdHost?,
            flContainer: FrameLayout?
        ): IPubVideoAdLogic {
            return videAdLogic
        }

        override fun initVideoAdFloatView(
            activity: Activity?,
            host: IVideoAdHost,
            flContainer: FrameLayout?
        ): IPubVideoAdLogic {
            return videAdFloatLogic
        }

        // Single float view shared by all initAdFloatView calls; isShown is always false and the
        // listener passed in is not kept.
        val view = object : IAdFloatView {
            override fun onAttach(formScene: Int) {

            }

            override fun onDetach(formScene: Int) {

            }

            override fun onVisibleToUser() {

            }

            override fun setOnContainerVisibleListener(onContainerVisibleListener: IAdFloatView.OnContainerVisibleListener?) {
            }

            override fun isShown(): Boolean = false
        }

        override fun initAdFloatView(
            activity: Activity?,
            flContainer: FrameLayout?,
            scene: Int,
            onAdvertiseVisibleListener: IAdFloatView.OnAdvertiseVisibleListener?,
            onContainerVisibleListener: IAdFloatView.OnContainerVisibleListener?
        ): IAdFloatView = view


    }

    /**
     * Any call throws NotImplementedError, so callers must not reach this getter on the mock.
     */
    override fun getLiveAdUI(): ILiveAdUI = throw NotImplementedError()

    override fun getDynamicConfigAd(): IDynamicConfigAd {
        return config
    }

    override fun getAdFloatUI(): IAdFloatUI {
        return floatUi
    }

    /**
     * reportMgr is declared below; the expression body reads it only at call time, after
     * construction has initialised it.
     */
    override fun getReportAdManager(): IReportAdManager = reportMgr

    /**
     * All three report calls ignore their arguments, including adView.
     */
    private val reportMgr = object : IReportAdManager {
        override fun reportAdClick(adEntity: AdEntity, isFromPush: Boolean, isLandScape: Boolean) {

        }

        override fun reportAdClose(adEntity: AdEntity, isFromPush: Boolean, isLandScape: Boolean) {
        }

        override fun reportAdShow(
            adEntity: AdEntity,
            isFromPush: Boolean,
            isLandScape: Boolean,
            adView: View
        ) {

        }

    }

}
