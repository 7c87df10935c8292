/*
 * Supplies the data the editor starts from and stores what it ends with. initFloatData gives the
 * float slots padded with empty placeholders, and initSoundData and initEffectData take the tab
 * lists from AtmosphereResManager and mark the ones present in the slots as float. onCreate and
 * onDestroy send a ShortcutEvent through ArkUtils with false and then true, bracketing the
 * presenter's life. saveFloat writes the slots to AtmosphereConfig and sends a feature report and
 * a click report.
 */
package com.duowan.live.music.atmosphere.edit;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.util.L;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.music.atmosphere.data.Atmosphere;
import com.duowan.live.music.atmosphere.data.AtmosphereConfig;
import com.duowan.live.music.atmosphere.data.AtmosphereResManager;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.features.FeaturesReportApi;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.core.CrashSafeListUtil;
import app.core.ShortcutEvent;
import app.core.StatReporter2;

public class AtmosphereEditPresenter extends BasePresenter {
    public static final String TAG = "AtmosphereEditPresenter";

    /**
     * Saved items are read only when resource data is ready; otherwise the list starts empty.
     * Short lists are padded to three slots: a saved list of one item gets two placeholders
     * appended. A list of three or more is returned as it is.
     */
    public List<Atmosphere> initFloatData() {
        List<Atmosphere> floatAtmosphere = null;
        if (AtmosphereResManager.isDataReady()) {
            floatAtmosphere = AtmosphereConfig.getFloatItems();
        }
        if (floatAtmosphere == null) {
            floatAtmosphere = new ArrayList<>();
        }

        if (floatAtmosphere.size() < 3) {
            for (int i = floatAtmosphere.size(); i < 3; ++i) {
                CrashSafeListUtil.add(floatAtmosphere, Atmosphere.createEmptyData());
            }
        }
        return floatAtmosphere;
    }

    /**
     * Returns null when the manager has no sound data. Placeholders and effect items are skipped,
     * and a float item not found by indexOf is ignored; each match has its float flag set.
     */
    public List<Atmosphere> initSoundData(List<Atmosphere> extraData) {
        List<Atmosphere> soundData = AtmosphereResManager.getSoundData();
        if (soundData == null) {
            return null;
        }
        for (Atmosphere extraDatum : extraData) {
            if (extraDatum.isEmptyData() || extraDatum.isEffect()) {
                continue;
            }
            int index = CrashSafeListUtil.indexOf(soundData, extraDatum);
            if (index >= 0) {
                CrashSafeListUtil.get(soundData, index, null).setFloat(true);
            }
        }
        return soundData;
    }

    /**
     * Mirrors initSoundData for effects: only non-placeholder effect items are matched, and null
     * is returned when there is no effect data.
     */
    public List<Atmosphere> initEffectData(List<Atmosphere> extraData) {
        List<Atmosphere> effectData = AtmosphereResManager.getEffectData();
        if (effectData == null) {
            return null;
        }

        for (Atmosphere extraDatum : extraData) {
            if (extraDatum.isEmptyData() || !extraDatum.isEffect()) {
                continue;
            }
            int index = CrashSafeListUtil.indexOf(effectData, extraDatum);
            if (index >= 0) {
                CrashSafeListUtil.get(effectData, index, null).setFloat(true);
            }
        }
        return effectData;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ShortcutEvent event = new ShortcutEvent(false);
        ArkUtils.call(event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ShortcutEvent event = new ShortcutEvent(true);
        ArkUtils.call(event);
    }

    /**
     * Nothing is stored or reported while resource data is not ready. A save also turns the float
     * display on.
     */
    public void saveFloat(List<Atmosphere> dataList) {
        if (!AtmosphereResManager.isDataReady()) {
            return;
        }

        AtmosphereConfig.setFloatItems(dataList);
        AtmosphereConfig.setFloatShow(true);

        if (BaseApi.getApi(FeaturesReportApi.class) != null) {
            BaseApi.getApi(FeaturesReportApi.class).report("FWXF", true);
        }

        try {
            // amount counts the filled slots: for [A, empty, B] it is 2. A failure while building
            // the report is logged, after the data has already been saved.
            int amount = 0;
            if (dataList != null) {
                for (Atmosphere a : dataList) {
                    if (!a.isEmptyData()) {
                        amount++;
                    }
                }
            }

            JSONObject jo = new JSONObject();
            jo.put("amount", amount);
            StatReporter2.event("usr/click/sound-edit-save/live", "用户/点击/保存氛围音效/开播中", "", jo.toString());
        } catch (Exception e) {
            L.error(TAG, e.getMessage());
        }
    }
}
