/*
 * Builds the list of playback rates offered by a TV screencast panel for an on-demand video, and
 * reloads the local player when the user picks one. initData must run first, because it supplies
 * the video id, activity and callback that every later lookup relies on. initBitrateList and
 * showRateChangePanel fill mBitrateInfo from the video ticket's definitions, keeping only those
 * within the TV module's maximum bitrate. onBitrateSelected asks the TV API to change the rate.
 * Just before that change, it finds the matching definition and passes it to the callback so the
 * player source can be reloaded.
 */
package com.duowan.kiwi.videocontroller

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import com.duowan.HUYA.VideoDefinition
import com.duowan.ark.util.ref.data.RefInfo
import com.duowan.kiwi.tvscreen.api.ITVPlayingModule
import com.duowan.kiwi.tvscreen.api.ITVScreenCallback
import com.duowan.kiwi.tvscreen.api.TVScreenApi
import com.duowan.kiwi.tvscreen.api.TVScreenRateData
import com.duowan.kiwi.tvscreen.api.TVScreenView
import com.duowan.kiwi.videocontroller.data.IHYVideoDataModule
import com.dallevex.mtp.utils.FP

import app.core.ParseUtil2
import app.core.ListUtils
import app.core.ServiceCenter2
import app.core.VodDefinitionInfo

class TVScreenVodView : TVScreenView {

    /**
     * Id of the video whose ticket is looked up; it stays 0 until initData runs.
     */
    private var mVid : Long = 0
    private var mCallback : TVScreenVodViewCallback? = null
    private var mActivity : Activity? = null

    /**
     * Implemented by the owning node. kUrl supplies the current definition, used as a fallback
     * rate entry, and updateSourceAndPlay reloads the player with a chosen definition.
     */
    interface TVScreenVodViewCallback {
        val kUrl: VodDefinitionInfo?
        fun updateSourceAndPlay(info: VodDefinitionInfo)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /* Keeps the definitions the TV device can play; falls back to the current url's definition */
    private fun filteredVideoDefinitions() {
        val videoDefinitions = findVideoDefinitions()
        // With no ticket or no definitions, mBitrateInfo is left untouched, so the panel can end
        // up showing an empty list.
        if (videoDefinitions == null || videoDefinitions.isEmpty()) {
            return
        }
        val maxBitrate = ServiceCenter2.getService(ITVPlayingModule::class.java).getMaxVodBitrateForHuyaDevice()

        val kResult = mCallback?.kUrl

        val validDefinitions = ArrayList<VideoDefinition>()
        for (definition in videoDefinitions) {
            // A definition whose value is not a number counts as 0 and so always passes. For
            // example, with a maximum of 2000, the values 1200 and 2000 are kept while 4000 is
            // dropped.
            if ((definition.sDefinition?.toIntOrNull() ?: 0) <= maxBitrate) {
                validDefinitions.add(definition)
            }
        }

        // When every definition exceeds the cap, a single entry built from the callback's current
        // url is added instead. If that url is null as well, nothing is added.
        if (!FP.empty(validDefinitions)) {
            for (definition in validDefinitions) {
                ListUtils.add(mBitrateInfo!!, TVScreenRateData(ParseUtil2.parseInt(definition.sDefinition, 0), getNewDefName(definition.sDefName)))
            }
        } else if (kResult != null) {
            ListUtils.add(mBitrateInfo!!, TVScreenRateData(ParseUtil2.parseInt(kResult.definition, 0), getNewDefName(kResult.bufferPosition)))
        }
    }

    private fun findVideoDefinitions(): MutableList<VideoDefinition>? {
        // The ticket is looked up by video id first and then by activity; a null activity ends the
        // search with null.
        var videoTicket = ServiceCenter2.getService(IHYVideoDataModule::class.java).getVideoTicket(mVid)

        if (videoTicket == null) {
            if (mActivity == null) {
                return null
            }
            videoTicket = ServiceCenter2.getService(IHYVideoDataModule::class.java).getVideoTicket(mActivity)
            if (videoTicket == null) {
                return null
            }
        }

        return videoTicket.getVideoDefinitions()
    }

    private fun getNewDefName(sBitrateName: String?): String {
        // A null name is shown as the fixed label 360P rather than blank.
        return if (sBitrateName != null) sBitrateName else "360P"
    }

    override fun getOnAlertShowLocation(refInfo: RefInfo): String {
        // Only the one matching page value gets the alternative location label for the alert
        // report; every other page gets the default label.
        if (TextUtils.equals(refInfo.curpage,"首页")) {
            return "有料/投屏中播放窗";
        }
        return "投屏中播放窗";
    }

    override fun initBitrateList() {
        // The base list is initialised first, and the filtered definitions are then appended to
        // it.
        super.initBitrateList()
        filteredVideoDefinitions()
    }

    override fun isLive(): Boolean {
        return false
    }

    fun initData(activity: Activity?, vid: Long, isFromSingleTab: Boolean, callback: TVScreenVodViewCallback) {
        this.mActivity = activity
        this.mVid = vid
        this.mCallback = callback
        // Only when opened from a single tab is the close button's top margin set to 48dp,
        // converted with the system display density; for example, 144 px at density 3.0.
        if (isFromSingleTab) {
            var lp = mBtnCloseTVPlay.layoutParams as ViewGroup.MarginLayoutParams
            val metric = Resources.getSystem().displayMetrics
            lp.topMargin = (48 * metric.density).toInt()
        }
    }

    override fun onBitrateSelected(view: View, bitrateInfo: TVScreenRateData) {
        // The TV API performs the rate change; the two callbacks run before and after it.
        ServiceCenter2.getService(TVScreenApi::class.java).changeVodRate(bitrateInfo.bitrate, bitrateInfo.displayName, object : ITVScreenCallback {
            override fun onPreChangeVodRate() {
                // Before the rate changes, the first definition whose numeric value equals the
                // chosen bitrate is picked. With no match, the player source is left as it is, but
                // the button label is still updated.
                val videoDefinitions = findVideoDefinitions()
                if (videoDefinitions != null && !videoDefinitions.isEmpty()) {
                    var selectVodDef: VideoDefinition? = null
                    for (definition in videoDefinitions) {
                        if (ParseUtil2.parseInt(definition.sDefinition, 0) == bitrateInfo.bitrate) {
                            selectVodDef = definition
                            break
                        }
                    }
                    if (selectVodDef != null) {
                        var kVodDefinitionInfo = VodDefinitionInfo(videoDefinitions, selectVodDef.sDefinition, mVid)
                        mCallback?.updateSourceAndPlay(kVodDefinitionInfo)
                    }
                }

                mBtnChangeRate?.text = bitrateInfo.displayName
            }
            override fun onAfterChangeVodRate() {
                // Reporting after the change means the alert records the newly chosen rate name.
                this@TVScreenVodView.reportOnAlertShow(bitrateInfo.displayName)
            }
        })
    }

    override fun showRateChangePanel() {
        // If the list is still empty when the panel opens, a new list is created and filtered
        // again, so definitions that are available only now are picked up.
        if (FP.empty(mBitrateInfo)) {
            mBitrateInfo = ArrayList()
            filteredVideoDefinitions() //二次检查
        }
        super.showRateChangePanel()
    }
}
