/*
 * Fetches one ad for a fixed slot and drives the RTB_AD interaction component from the result,
 * including the web fragment that shows the ad. queryAd first calls clear, which cancels any
 * pending request and broadcasts that the component is hidden. It then builds the request from the
 * current live room and presenter and runs it through QueryAdUseCase. The callback validates the
 * response, stores the ad and its landing URL, marks the module visible and broadcasts the change.
 * registerInteraction installs a config whose isVisible reads that flag, and whose createFragment
 * uses the stored ad and URL, so fragments are meaningful only after a successful query.
 */
package com.duowan.kiwi.interaction.impl

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import app.core.AdConfigParser
import app.core.ListUtils
import app.core.ServiceCenter2
import com.duowan.HUYA.ADImp
import com.duowan.HUYA.AdInfo
import com.duowan.HUYA.Content
import com.duowan.HUYA.Presenter
import com.duowan.HUYA.SlotAd
import com.duowan.HUYA.interactiveComInfo
import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.kiwi.ad.api.IHyAdModule
import com.duowan.kiwi.ad.usecase.QueryAdUseCase
import com.duowan.kiwi.interaction.api.IAdInInteractionModule
import com.duowan.kiwi.interaction.api.IInteractionComponent
import com.duowan.kiwi.interaction.api.IInteractionConfig
import com.duowan.kiwi.interaction.api.InteractionType
import com.duowan.kiwi.interaction.api.data.InteractionComponentType
import com.duowan.kiwi.interaction.api.events.InteractionEvents
import com.duowan.kiwi.interaction.api.view.button.ComponentView
import com.duowan.kiwi.interaction.api.view.button.IComponentLayout
import com.duowan.kiwi.interaction.api.view.button.IInteractionButton
import com.duowan.kiwi.interaction.impl.fragment.IInteractionWebFragment
import com.duowan.kiwi.interaction.impl.fragment.oakweb.InteractionOakRemoteWebFragment
import com.duowan.kiwi.interaction.impl.fragment.oakweb.InteractionOakWebFragment
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.liveroom.api.ILiveRoomModule
import com.dallevex.hybrid.webview.utils.UrlHelper
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service
import java.util.UUID

@Service
class AdInInteractionModule : AbsXService(), IAdInInteractionModule {
    companion object {
        const val TAG = "AdInInteractionModule"

        const val SLOT_CODE = "2022zbjhdtdrym"
    }

    /**
     * Becomes true only at the end of a fully validated onSuccess, and false again on every clear.
     */
    private var isVisible = false
    /**
     * Kept so the next query or clear can cancel a request that is still running.
     */
    private var mQueryAdUseCase: QueryAdUseCase? = null
    /**
     * Assigned in onSuccess before the config checks, so it can hold an ad even when validation
     * later fails and isVisible stays false; clear leaves it and landingUrl untouched.
     */
    private var adInfo: AdInfo? = null
    private var landingUrl: String? = null

    override fun onStart() {

    }

    override fun onStop() {

    }

    /**
     * Runs at the start of every query and on request error, as well as when called from outside.
     */
    override fun clear() {
        KLog.info(TAG, "clear")
        isVisible = false
        mQueryAdUseCase?.also {
            it.cancel()
            mQueryAdUseCase = null
        }
        ArkUtils.send(
            InteractionEvents.OnInteractionVisibleChangeEvent(
                ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid,
                InteractionComponentType.RTB_AD,
                false
            )
        )
    }

    override fun getCurrentAdInfo(): AdInfo? {
        return adInfo
    }

    override fun isVisible(): Boolean {
        return isVisible
    }

    override fun queryAd() {
        // Returning here skips clear, so an ad shown earlier keeps its visible state.
        if (ServiceCenter2.getService(IHyAdModule::class.java).isNeedShieldAdInLivingRoom) {
            KLog.info(TAG, "queryAd return, cause: not allow show ad in living room")
            return
        }

        KLog.info(TAG, "queryAd")
        clear()
        // A single impression with id 0 that asks the fixed slot for one ad.
        val slotAdReq = ArrayList<ADImp>(1)
        val adImp = ADImp().also { imp ->
            imp.id = 0
            imp.slotCode = SLOT_CODE
            imp.slotCnt = 1
        }
        ListUtils.add(slotAdReq, adImp)
        val params = ServiceCenter2.getService(IHyAdModule::class.java).getAdQueryParams(-1)
        val liveInfo = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo
        val content = Content().also { ctnt ->
            ctnt.gameId = liveInfo.gameId.toString()
            ctnt.gameName = liveInfo.gameName
            ctnt.title = liveInfo.liveDesc
        }
        val presenter = Presenter().also { pst ->
            pst.nick = liveInfo.presenterName
            pst.uid = liveInfo.presenterUid.toString()
            pst.level = null
            pst.gender = null
            pst.attendeeCount = null
            // The presenter type is 1 under the immersive live template and 0 otherwise; level,
            // gender and attendee count are sent as null.
            pst.type =
                if (ServiceCenter2.getService(ILiveRoomModule::class.java).isImmerseLiveTemplate) 1 else 0
        }

        val callback = object : QueryAdUseCase.AdCallback {
            override fun onSuccess(rsp: List<SlotAd>?, requestAdSize: Int, rspAdSize: Int) {
                KLog.info(TAG, "queryAd onSuccess")
                // The response passes four checks in order, each logged with its own number: a
                // non-empty list with a first slot; that slot has a first ad; the ad's sdkConf
                // parses to a config; and the config has a landing URL. Any failure returns with
                // isVisible still false from clear.
                if (rsp.isNullOrEmpty() || ListUtils.get(rsp, 0, null) == null) {
                    KLog.error(TAG, "queryAd failed, cause: invalid rsp 1")
                    return
                }

                if (ListUtils.empty(
                        ListUtils.get(rsp, 0, null)?.ads
                    ) || ListUtils.get(ListUtils.get(rsp, 0, null)?.ads!!, 0, null) == null
                ) {
                    KLog.error(TAG, "queryAd failed, cause: invalid rsp 2")
                    return
                }

                // Only the first ad of the first slot is used; any others are ignored.
                adInfo = ListUtils.get(ListUtils.get(rsp, 0, null)?.ads!!, 0, null)
                val adConfig = AdConfigParser.translateAdConfig(adInfo?.sdkConf)
                if (adInfo == null || adConfig == null) {
                    KLog.error(TAG, "queryAd failed, cause: invalid rsp 3")
                    return
                }

                if (TextUtils.isEmpty(adConfig.landingUrl)) {
                    KLog.error(TAG, "queryAd failed, cause: invalid rsp 4")
                    return
                }

                KLog.info(TAG, "queryAd onSuccess, start show ad")
                // The flag is set before the event goes out, so listeners that call isVisible see
                // true.
                isVisible = true
                landingUrl = adConfig.landingUrl
                ArkUtils.send(
                    InteractionEvents.OnInteractionVisibleChangeEvent(
                        ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid,
                        InteractionComponentType.RTB_AD,
                        true))
            }

            override fun onError(requestAdSize: Int) {
                KLog.error(TAG, "queryAd onError")
                clear()
            }
        }
        // Each query gets a fresh use case bound to this callback.
        mQueryAdUseCase = QueryAdUseCase(callback)
        mQueryAdUseCase?.queryAd(slotAdReq, params, content, presenter, null)
    }

    override fun registerInteraction() {
        KLog.info(TAG, "registerInteraction")
        ServiceCenter2.getService(IInteractionComponent::class.java).configManager.register(InteractionComponentType.RTB_AD, object : IInteractionConfig {
            override fun createEntranceView(
                mContext: Context?,
                interactionComInfo: interactiveComInfo?,
                isLandScape: Boolean,
                isBackColorBlack: Boolean
            ): IInteractionButton? {
                // The black-background layout is picked for dark backgrounds, the other layout for
                // the rest.
                val layoutId = if (isBackColorBlack) R.layout.apj else R.layout.apk
                val view = LayoutInflater.from(mContext).inflate(layoutId, null) as ComponentView
                view.setStyleType(IComponentLayout.StyleType.DEFAULT_BUTTON)
                view.setComponentInfo(interactionComInfo, isLandScape, isBackColorBlack)
                return view
            }

            override fun createPageTitleView(
                mContext: Context?,
                interactionComInfo: interactiveComInfo?,
                type: InteractionType?
            ): IInteractionButton? {
                // Title views always use the non-black layout with landscape and black background
                // off, whatever the caller's context.
                val v = LayoutInflater.from(mContext).inflate(
                    R.layout.apk,
                    null) as ComponentView
                v.setStyleType(IComponentLayout.StyleType.PAGER_TITLE_BUTTON)
                v.setComponentInfo(interactionComInfo, false, false)
                return v
            }

            override fun createFragment(info: interactiveComInfo): Fragment? {
                val staticInfo = info.tStaticInfo ?: return null
                val dynamicInfo = info.tDynInfo ?: return null
                // Component ids that support remote web get the remote fragment; the others get
                // the local one.
                val fragment: IInteractionWebFragment = if (InteractionConfigInitiator.isRemoteWebSupported(staticInfo.iComID)) {
                    InteractionOakRemoteWebFragment()
                } else {
                    InteractionOakWebFragment()
                }
                // Each fragment gets a new random webId. The ad's sdkConf is stored under that id,
                // and the id is appended to the landing URL as webId, so the page and the ad
                // module share the same key.
                val webId = UUID.randomUUID().toString()
                ServiceCenter2.getService(IHyAdModule::class.java).tryRegisterReceiver()
                ServiceCenter2.getService(IHyAdModule::class.java).putAdConfig(webId, adInfo?.sdkConf)
                val landingUrl = UrlHelper.append(landingUrl, "webId=$webId")
                ServiceCenter2.getService(IInteractionComponent::class.java).module.setStatus(dynamicInfo.mStatus)
                // The tagged landing URL is passed for both URL slots.
                fragment.setUrls(staticInfo.iComID, landingUrl!!, landingUrl, webId)
                return fragment.asFragment()
            }

            override fun isVisible(): Boolean {
                // Delegates to the module's flag, so the component appears only after a query
                // succeeds.
                return this@AdInInteractionModule.isVisible()
            }
        })
    }
}
