/*
 * Holds process-wide observable values for multi-party PK and pet PK mode, each a static Property
 * built from a default value and a string key. Callers read and set these shared holders directly.
 * Only the mode type adds behaviour, logging every set together with its result and call stack.
 */
package com.duowan.live.multipk;

import android.util.Log;

import com.duowan.auk.asignal.BooleanProperty;
import com.duowan.auk.asignal.Property;
import com.duowan.auk.asignal.StringProperty;
import com.duowan.auk.util.L;

/**
 * No instances are needed: every field is a static final holder, so the references never change
 * while their values do.
 */
public class MultiPkProperties {

    /**
     * pk 是否开始
     */
    public final static Property<Boolean> atomicPKStart = new Property<>(false, "PkStart");
    /**
     * 是否开启PK榜单入口
     */
    public final static BooleanProperty pkBoardEntranceEnabled = new BooleanProperty(false, "enablePKBoardEntrance");
    /**
     * pk 排行的外部id
     */
    public final static StringProperty pkRankExtId = new StringProperty("", "pkRankExtId");
    /**
     * 宠物pk模式是否允许打开
     */
    public final static BooleanProperty enablePetPk = new BooleanProperty(false, "enablePetPk");
    /**
     * 宠物pk模式下默认允许pk
     */
    public final static BooleanProperty defaultOpenPetPk = new BooleanProperty(true, "isDefaultOpenPetPk");

    /**
     * 宠物pk是否打开
     */
    public final static Property<Boolean> openPetPk = new Property<>(false, "isOpenPetPk");

    /**
     * 是否允许进行宠物pk模式
     */
    public final static BooleanProperty enablePetPkMode = new BooleanProperty(false, "enablePetPkMode");

    /**
     * 宠物pk模式下默认状态
     */
    public final static BooleanProperty defaultOpenPetPkMode = new BooleanProperty(false, "isDefaultOpenPetPkMode");

    /**
     * 宠物pk模式是否打开
     */
    public final static Property<Boolean> openPetPkMode = new Property<>(false, "isOpenPetPkMode");


    /**
     * PK模式下，自己是否同时同步发送音视频流给对方主播
     */
    public final static Property<Boolean> isSelfOpenSegInPetPkMode = new Property<>(true, "isSelfOpenSegInPetPkMode");

    /**
     * PK模式下，对方是否同时同步发送音视频流给自己
     */
    public final static Property<Boolean> isEnemyOpenSegInPetPkMode = new Property<>(true, "isEnemyOpenSegInPetPkMode");

    /**
     * pk 进行的总时长
     */
    public final static Property<Integer> pkDurationMs = new Property<>(0, "pk_duration");

    /**
     * PK模式type
     */
    public final static Property<Integer> mPkModeType = new Property<Integer>(-1, "modeType") {
        @Override
        public boolean set(Integer val) {
            // Delegates to Property.set and returns its result unchanged, so callers see the same
            // outcome as with a plain property.
            boolean result = super.set(val);
            // Logs the mark, the new value, the set result and the full current stack on every
            // set, so each change of the mode (default -1) can be traced to its caller.
            L.info("MultiPkProperties", mDynamicMark + "_set: " + val + " result " + result + " stack= " + Log.getStackTraceString(new Throwable()));
            return result;
        }
    };

}
