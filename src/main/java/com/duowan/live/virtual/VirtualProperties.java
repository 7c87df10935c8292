/*
 * Holds the virtual live switches and tuning values as shared static properties. Most are keyed
 * properties that carry a default and a config key. Two of them override onConfigGetImpl so that
 * each parsed value is also pushed into LiveConfigManager.
 */
package com.duowan.live.virtual;

import com.duowan.auk.asignal.BooleanProperty;
import com.duowan.auk.asignal.IntegerProperty;
import com.duowan.auk.asignal.Property;
import com.duowan.auk.asignal.StringProperty;

import java.util.Map;

import app.core.LiveConfigManager;

/**
 * 虚拟形象相关配置
 */
public class VirtualProperties {
    /**
     * Both int constants equal 102, the same value as the defaults of the two IntegerProperty
     * fields below.
     */
    public static final int StartNewVirtual3DPKGameIdInt = 102;
    public static final int StartNewVirtual3DPKPlayModeTypeInt = 102;

    public static final StringProperty virtualMatrixConfig = new StringProperty("","virtualMatrixConfig");

    public static final BooleanProperty liveVirtual3DHardDecode = new BooleanProperty(false,"liveVirtual3DHardDecode");
    //虚拟直播开启
    public static final boolean VirtualGameOpen = false;

    //虚拟直播人物显示一个延迟的开关
    public static final BooleanProperty virtualShowDelay = new BooleanProperty(false,"virtualShowDelay");
    /**
     * Unlike the other fields these two are not final, so any code can replace the property object
     * itself.
     */
    public static IntegerProperty StartNewVirtual3DPKGameId = new IntegerProperty(102,"StartNewVirtual3DPKGameId");
    public static IntegerProperty StartNewVirtual3DPKPlayMode = new IntegerProperty(102,"StartNewVirtual3DPKPlayMode");

    //根据不同手机调整相应的3D直播的FPS
    public static final IntegerProperty virtual3DFpsByPhone = new IntegerProperty(0,"virtual3DFpsByPhone");

    public static final BooleanProperty virtualLimitRate = new BooleanProperty(false,"virtualLimitRate");

    /**
     * Built with only a default of 24 and no config key, unlike the keyed properties around it.
     */
    public static final Property<Integer> virtual3DFpsByPhoneInPk = new Property<>(24);

    public static final BooleanProperty isLocationGd = new BooleanProperty(true,"isLocationGd");

    public static final BooleanProperty VirtualGameOpenBtn = new BooleanProperty(false,"VirtualGameOpenBtn");

    public static final BooleanProperty virtualOpenLipSync = new BooleanProperty(true,"virtualOpenLipSync");

    public static final StringProperty LipSyncSoDownLoadUrl = new StringProperty("","LipSyncSoDownLoadUrl");

    /**
     * The game id is held as the string "13", not as an int.
     */
    public static final StringProperty virtualGameId = new StringProperty("13","VirtualGameId");

    /**
     * Four ids held in one comma-separated string; callers must split and parse it themselves.
     */
    public static final StringProperty virtualLandOpen = new StringProperty("2752,2633,3793,2356","virtualLandOpen");

    /**
     * Another keyless Property, default true.
     */
    public static final Property<Boolean> virtual3DSoundDriver = new Property<Boolean>(true);
    public static final BooleanProperty virtualSpeech2Face = new BooleanProperty(true,"virtualSpeech2Face");

    /**
     * Keeps the value that the parent parses and also hands it to LiveConfigManager.setFlagQ
     * before returning it, so the manager sees every value read here.
     */
    public static final BooleanProperty virtualDriverAppleOpen = new BooleanProperty(false,"virtualDriverAppleOpen"){
        @Override
        public Boolean onConfigGetImpl(Map<String, String> configMap, long timestamp, boolean userCache) {
            Boolean flag = super.onConfigGetImpl(configMap, timestamp, userCache);
            LiveConfigManager.getInstance().setFlagQ(flag);
            return flag;
        }
    };

    /**
     * Same pattern: the parsed value is forwarded to LiveConfigManager.setAutoRetry. Note that the
     * field name and the config key "virtualIsUse240Face" differ in case.
     */
    public static final BooleanProperty virtualisUse240Face = new BooleanProperty(true,"virtualIsUse240Face"){
        @Override
        public Boolean onConfigGetImpl(Map<String, String> configMap, long timestamp, boolean userCache) {
            Boolean flag = super.onConfigGetImpl(configMap, timestamp, userCache);
            LiveConfigManager.getInstance().setAutoRetry(flag);
            return flag;
        }
    };
}
