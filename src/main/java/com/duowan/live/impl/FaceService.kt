/*
 * Implements IFaceService by applying stored and channel beauty settings to a beauty stream and
 * answering queries about them. It delegates almost all work to BeautyConfigManager,
 * ChannelBeautyConfig and the filter, style and face managers. fetchLiveBeauty sets the mode
 * flags, initializes the config and requests styles, filters and faces. updateBeauty remembers the
 * stream config, then pushes the following to the stream in this order: exposure, face deform,
 * filter, facial algorithm, value map, makeup, thin-face algorithm and finally the beauty on/off
 * switch. getBeautyValue builds stream float values. The private getBeautyMap builds named
 * percents for the report map and APM.
 */
package com.duowan.live.impl

import androidx.fragment.app.FragmentManager

import com.duowan.auk.util.L
import com.duowan.live.beauty.config.BeautyConfigManager
import com.duowan.live.beauty.config.ChannelBeautyConfig
import com.duowan.live.beauty.face.BeautyFaceManager
import com.duowan.live.beauty.filter.BeautyFilterManager
import com.duowan.live.beauty.style.BeautyStyleDataManager
import com.dallevex.live.beauty.api.IFaceService
import com.dallevex.live.beauty.base.api.IBeautyStream
import com.dallevex.live.beauty.base.bean.LBKeyManager
import com.duowan.live.bean.LiveBeautyFilterConfigBean
import com.dallevex.live.beauty.base.bean.LiveBeautyKey
import com.dallevex.live.beauty.base.report.BeautifyAPMCode
import com.dallevex.live.service.InitServiceType

import app.core.BeautyConfig
import app.core.BeautyDialogs
import app.core.BeautyFeatures
import app.core.BeautyFilterPaths2
import app.core.BeautyIdMapper
import app.core.BeautyKeyMapper
import app.core.BeautyStreamConfig
import app.core.BeautyUtils
import app.core.ScreenLifecycle
import app.core.SreConfigHolder
import app.core.StatusSnapshot
import app.core.BeautyFilterPaths

@InitServiceType(type = "ASYN")
class FaceService : ScreenLifecycle(), IFaceService {

    /**
     * Stays null until updateBeauty first runs, so getBeautyStreamConfig can return null before
     * then.
     */
    private var beautyStreamConfig: BeautyStreamConfig? = null

    override fun fetchLiveBeauty(beautyPanelBean: StatusSnapshot) {
        // The HD and new-beauty flags are set before initBeautyConfig runs with the SRE config and
        // the snapshot's timestamp and ready state.
        BeautyConfigManager.getInstance().isHdMode = BeautyFeatures.isHdModeEnabled()
        BeautyConfigManager.getInstance().setUseNewBeauty(BeautyFeatures.isNewBeautyEnabled())
        BeautyConfigManager.getInstance()
            .initBeautyConfig(SreConfigHolder.getInstance().sreConfig, beautyPanelBean.timestamp, beautyPanelBean.isReady)
        BeautyStyleDataManager.INSTANCE.requestBeautyStyle(null)
        BeautyFilterManager.getInstance().requestBeautyFilter(null)
        BeautyFaceManager.INSTANCE.requestBeautyFace(null)
    }

    override fun updateBeauty(beautyStreamConfig: BeautyStreamConfig, iBeautyStream: IBeautyStream, isNewCamera: Boolean, isSelfieMirror: Boolean) {
        this.beautyStreamConfig = beautyStreamConfig
        // With channel override, exposure comes from the channel percent.
        // Otherwise the stored beauty value is used.
        if (beautyStreamConfig.isChannelOverride) {
            iBeautyStream.setExposureCompensation(
                ChannelBeautyConfig.getBeautyPercent("exposure_compensation")
            )
        } else {
            iBeautyStream.setExposureCompensation(
                BeautyConfigManager.getInstance().getBeautyValueByName("exposure_compensation")
            )
        }
        // The face deform switch receives the selfie mirror flag.
        iBeautyStream.switchFaceDeform(isSelfieMirror)

        // This map feeds both setBeautyValueMap and, outside HD mode, the natural thin-face
        // algorithm.
        val beautyData = BeautyDialogs.getBeautyData(isNewCamera)

        //filter: reuse the last one if possible, otherwise none
        val lastFilter = ChannelBeautyConfig.getLastFilter()
        // The last filter is reused only when it exists and the filter manager accepts its id. Its
        // strength is the channel default percent, converted to a float.
        if (lastFilter != null && BeautyFilterManager.getInstance().isCanUseLastFilter(lastFilter.id)) {
            val percentValue = ChannelBeautyConfig.getDefaultFilterPercent(lastFilter.id)
            iBeautyStream.setSingleFilterValue(
                lastFilter, BeautyConfigManager.getInstance().toFloatPercent(percentValue)
            )
            L.info("BeautyFilter/BeautyFilterManager", "new camera use last filter")
        } else {
            // The fallback is the "filter_none" filter, with its path mapped from that id and a
            // strength of 0.
            val filter = LiveBeautyFilterConfigBean()
            filter.id = "filter_none"
            filter.filePath = BeautyFilterPaths2.mapFilterKeyToPath(filter.id)
            iBeautyStream.setSingleFilterValue(filter, 0f)

        }

        iBeautyStream.setFacialAlgorithm(BeautyConfigManager.getInstance().beautyCount)

        iBeautyStream.setBeautyValueMap(beautyData)
        // Applies the channel's makeup-none key, with strength percent / 100, so 80 becomes 0.8.
        // HD mode passes the path as the second argument, otherwise as the first, leaving the
        // other argument empty.
        if (canUseBeautyMakeup()) {
            //有用到美妆
            val key = ChannelBeautyConfig.getMakeupNoneKey()
            val makeupPath: String = BeautyIdMapper.getMakeupEffectPath(key)
            val makeUpValue = ChannelBeautyConfig.getMakeupPercent(key) / 100.0f
            if (BeautyConfigManager.getInstance().isHdMode) {
                iBeautyStream.setBeautyMakeupEffect("", makeupPath, makeUpValue)
            } else {
                iBeautyStream.setBeautyMakeupEffect(makeupPath, "", makeUpValue)
            }
        }
        // In HD mode without face detection, the natural thin-face algorithm is set first and then
        // the channel's thin-face key, both with getBeautyValue. Outside HD mode, only the natural
        // algorithm is set, with beautyData.
        if (BeautyFeatures.isHdModeEnabled()) {
            val thinKey = ChannelBeautyConfig.getThinFaceKey()
            val useFaceDetect = BeautyConfig.faceDetectEnabled.get()
            if (!useFaceDetect) {
                LBKeyManager.fromValue("thin_face_natural")?.let {
                   iBeautyStream.setThinFaceAlgorithm(it, getBeautyValue())
                }
            }
            iBeautyStream.setThinFaceAlgorithm(thinKey, getBeautyValue())
        } else {
            LBKeyManager.fromValue("thin_face_natural")?.let {
                iBeautyStream.setThinFaceAlgorithm(it, beautyData)
            }
        }
        L.info(
            "FaceService",
            "switchBeauty hasBeauty" + ChannelBeautyConfig.isBeauty()
        )
        // The switch comes last, after all values and algorithms are in place.
        iBeautyStream.switchBeauty(ChannelBeautyConfig.isBeauty())

    }


    override fun canUseBeautyMakeup() = BeautyUtils.canUseMakeup()

    override fun getBeautyStreamConfig() = beautyStreamConfig

    /**
     * Each non-null face key gets the converted channel percent when the manager has a config for
     * it. Otherwise it gets the default float for its key name.
     */
    override fun getBeautyValue(): MutableMap<LiveBeautyKey, Float> {
        val dataMap = mutableMapOf<LiveBeautyKey, Float>()
        LBKeyManager.getAllFaceList(false).filterNotNull().forEach { item ->
            val value = if (BeautyConfigManager.getInstance().hasKeyConfig(item)) {
                val value = ChannelBeautyConfig.getBeautyPercent(item)
                BeautyConfigManager.getInstance().getBeautyFloatByKey(item, value)
            } else BeautyConfigManager.getInstance().getDefaultFloatByName(item.key)
            dataMap[item] = value
        }

        // In HD mode, the "thin_face" entry is overwritten with the value of the channel's current
        // thin-face key, so it follows the selected thin-face variant.
        if (BeautyFeatures.isHdModeEnabled()) {
            val thinKey = ChannelBeautyConfig.getThinFaceKey()
            val value = ChannelBeautyConfig.getBeautyPercent(thinKey)
            val realValue =
                BeautyConfigManager.getInstance().getBeautyFloatByKey(thinKey, value)

            LBKeyManager.fromValue("thin_face")?.let {
                dataMap[it] = realValue
            }
        }
        return dataMap
    }

    override fun canUseFliter(): Boolean = BeautyFilterPaths.isFilterUsable()

    override fun getReportMap(): MutableMap<String, Any> {
        // Combines the named percents from getBeautyMap with whether beauty is on.
        return BeautyConfigManager.getReportMap(getBeautyMap(), ChannelBeautyConfig.isBeauty())
    }

    override fun isBeautifyNew(): Boolean = ChannelBeautyConfig.isNewFlagBeautify()

    override fun reportAPM() {
        BeautyConfigManager.reportAPM(
            BeautifyAPMCode.Code.USING_BEAUTY_LIVE,
            getBeautyMap(),
            ChannelBeautyConfig.isBeauty()
        )
    }

    override fun restoreBeautyMakeup() {
       BeautyUtils.applyChannelMakeup()
    }

    override fun setBeautifyNew(result: Boolean) {
        ChannelBeautyConfig.setNewFlagBeautify(false)
    }

    override fun setLastFilter() {
        BeautyFilterManager.getInstance().sendFilterEvent()
    }

    override fun showLandBeautyDialog(
        manager: FragmentManager,
        enableExposureCompensation: Boolean,
        enableFaceDetect: Boolean,
        isLivePreviewMode: Boolean,
        enableHdMode: Boolean
    ) {
        BeautyDialogs.showLandBeautyDialog(
            manager,
            enableExposureCompensation,
            enableFaceDetect,
            isLivePreviewMode,
            enableHdMode
        )
    }

    override fun showPortBeautyDialog(
        manager: FragmentManager,
        enableExposureCompensation: Boolean,
        isLivePreviewMode: Boolean,
        enableHdMode: Boolean
    ) {
        BeautyDialogs.showPortBeautyDialog(manager, enableExposureCompensation, isLivePreviewMode, enableHdMode)
    }


    /**
     * Keys that have no beauty name are skipped. Values are raw channel percents and are not
     * converted to floats.
     */
    private fun getBeautyMap(): Map<String?, Int?> {
        val dataMap = HashMap<String?, Int?>()
        LBKeyManager.getAllList().forEach { item ->
            val name = BeautyKeyMapper.keyToBeautyName(item) ?: return@forEach
            val value = ChannelBeautyConfig.getBeautyPercent(item)
            dataMap.put(name, value)
        }
        return dataMap
    }
}
