/*
 * Holds one reward-ad configuration as a JCE struct with sixteen tagged fields, numbered 0 through
 * 15 in declaration order, and moves it three ways. readFrom and writeTo handle the JCE wire form,
 * writeToParcel and CREATOR carry those same bytes across an Android Parcel, and display renders
 * the fields as text. readFrom and writeTo must use the same tag and type for each field, because
 * a peer matches a value to its field by tag number, not by position. The static cache_layout is
 * shared by all instances, and only readFrom touches it.
 */
package com.duowan.PresenterServer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * The fields are public and mutable. display, equals, hashCode, readFrom and writeTo each list all
 * sixteen of them, so a new field has to be added to every one of those methods and given an
 * unused tag.
 */
public class RewardAdConfigVo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Tag 0. writeTo always writes this long, including when it is zero.
     */
    public long presenterId = 0;

    /**
     * Tag 1. When this is null, writeTo leaves the tag out. readFrom decodes it using cache_layout
     * as the type template.
     */
    @Nullable
    public AdLayout layout = null;

    /**
     * Defaults to true and writeTo always writes it, so a false value does reach the peer. When
     * tag 2 is absent, readFrom keeps the current value.
     */
    public boolean initShow = true;//是否进入房间后立即展示广告

    public boolean turnShow = true;

    public int interval = 0;//开播中的循环时间

    public int maxDuration = 0;//单次播放的最大时长

    @Nullable
    public String slotCode = "";//显示广告的paasSlotCode

    public int slotCnt = 0;//显示广告的paasSlotCode个数

    @Nullable
    public String turnSlotCode = "";

    public int turnSlotCnt = 0;

    public int initShowDelay = 0;//进入房间时显示广告的延迟时间

    public int configType = 0;//配置类型

    public int position = 0;//广告位的位置

    @Nullable
    public String pushSlotCode = "";//push广告code

    public int pushSlotCnt = 0;//push播放最大次数

    public int closeButtonAppear = 0;//close关闭按钮出现时间


    public RewardAdConfigVo () {
    }

    public String className() {
        return "PresenterServer.RewardAdConfigVo";
    }

    public String fullClassName() {
        return "com.duowan.PresenterServer.RewardAdConfigVo";
    }


    /**
     * Appends each field with its name, in tag order, at the given indentation level. The nested
     * layout is rendered through the same JceDisplayer.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.presenterId, "presenterId");
        jd.display(this.layout, "layout");
        jd.display(this.initShow, "initShow");
        jd.display(this.turnShow, "turnShow");
        jd.display(this.interval, "interval");
        jd.display(this.maxDuration, "maxDuration");
        jd.display(this.slotCode, "slotCode");
        jd.display(this.slotCnt, "slotCnt");
        jd.display(this.turnSlotCode, "turnSlotCode");
        jd.display(this.turnSlotCnt, "turnSlotCnt");
        jd.display(this.initShowDelay, "initShowDelay");
        jd.display(this.configType, "configType");
        jd.display(this.position, "position");
        jd.display(this.pushSlotCode, "pushSlotCode");
        jd.display(this.pushSlotCnt, "pushSlotCnt");
        jd.display(this.closeButtonAppear, "closeButtonAppear");
    }

    /**
     * Requires exactly the same class, so an instance of a subclass never compares equal. Then
     * compares all sixteen fields pair by pair through JceUtil. hashCode uses the same sixteen
     * fields, which keeps the two methods consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || RewardAdConfigVo.class != o.getClass()) return false;
        RewardAdConfigVo pojo = (RewardAdConfigVo) o;
        return 
                JceUtil.equals(this.presenterId, pojo.presenterId) && 
                JceUtil.equals(this.layout, pojo.layout) && 
                JceUtil.equals(this.initShow, pojo.initShow) && 
                JceUtil.equals(this.turnShow, pojo.turnShow) && 
                JceUtil.equals(this.interval, pojo.interval) && 
                JceUtil.equals(this.maxDuration, pojo.maxDuration) && 
                JceUtil.equals(this.slotCode, pojo.slotCode) && 
                JceUtil.equals(this.slotCnt, pojo.slotCnt) && 
                JceUtil.equals(this.turnSlotCode, pojo.turnSlotCode) && 
                JceUtil.equals(this.turnSlotCnt, pojo.turnSlotCnt) && 
                JceUtil.equals(this.initShowDelay, pojo.initShowDelay) && 
                JceUtil.equals(this.configType, pojo.configType) && 
                JceUtil.equals(this.position, pojo.position) && 
                JceUtil.equals(this.pushSlotCode, pojo.pushSlotCode) && 
                JceUtil.equals(this.pushSlotCnt, pojo.pushSlotCnt) && 
                JceUtil.equals(this.closeButtonAppear, pojo.closeButtonAppear);
    }

    /**
     * Puts one JceUtil hash per field into a sixteen-slot array in tag order and folds it with
     * Arrays.hashCode, which starts at 1 and computes 31 * acc + slot for each slot. For example,
     * two slots a and b alone would give (31 + a) * 31 + b. Reordering the slots changes every
     * resulting hash.
     */
    @Override
    public int hashCode() {
        int[] __result = new int[16];
        __result[0] = JceUtil.hashCode(this.presenterId);
        __result[1] = JceUtil.hashCode(this.layout);
        __result[2] = JceUtil.hashCode(this.initShow);
        __result[3] = JceUtil.hashCode(this.turnShow);
        __result[4] = JceUtil.hashCode(this.interval);
        __result[5] = JceUtil.hashCode(this.maxDuration);
        __result[6] = JceUtil.hashCode(this.slotCode);
        __result[7] = JceUtil.hashCode(this.slotCnt);
        __result[8] = JceUtil.hashCode(this.turnSlotCode);
        __result[9] = JceUtil.hashCode(this.turnSlotCnt);
        __result[10] = JceUtil.hashCode(this.initShowDelay);
        __result[11] = JceUtil.hashCode(this.configType);
        __result[12] = JceUtil.hashCode(this.position);
        __result[13] = JceUtil.hashCode(this.pushSlotCode);
        __result[14] = JceUtil.hashCode(this.pushSlotCnt);
        __result[15] = JceUtil.hashCode(this.closeButtonAppear);
        return Arrays.hashCode(__result);
    }

    /**
     * Decodes every field by tag, and no tag is required. Each primitive read is passed the
     * field's current value as the fallback, so a missing tag leaves the constructor default in
     * place. String fields are replaced outright by what readString returns.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.presenterId = _is.read(this.presenterId, 0, false);
        // The template is built lazily, once, and then shared by every instance. Its only job is
        // to tell the stream which struct type to decode at tag 1.
        if (null == cache_layout) {
            cache_layout = new AdLayout();
        }
        this.layout = (AdLayout) _is.read(cache_layout, 1, false);
        this.initShow = _is.read(this.initShow, 2, false);
        this.turnShow = _is.read(this.turnShow, 3, false);
        this.interval = _is.read(this.interval, 4, false);
        this.maxDuration = _is.read(this.maxDuration, 5, false);
        this.slotCode = _is.readString(6, false);
        this.slotCnt = _is.read(this.slotCnt, 7, false);
        this.turnSlotCode = _is.readString(8, false);
        this.turnSlotCnt = _is.read(this.turnSlotCnt, 9, false);
        this.initShowDelay = _is.read(this.initShowDelay, 10, false);
        this.configType = _is.read(this.configType, 11, false);
        this.position = _is.read(this.position, 12, false);
        this.pushSlotCode = _is.readString(13, false);
        this.pushSlotCnt = _is.read(this.pushSlotCnt, 14, false);
        this.closeButtonAppear = _is.read(this.closeButtonAppear, 15, false);
    }

    /**
     * Writes primitive fields unconditionally. The layout and the three strings are written only
     * when non-null, so a null leaves its tag out of the output instead of causing an error.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.presenterId, 0);
        if (null != this.layout) {
            _os.write(this.layout, 1);
        }
        _os.write(this.initShow, 2);
        _os.write(this.turnShow, 3);
        _os.write(this.interval, 4);
        _os.write(this.maxDuration, 5);
        if (null != this.slotCode) {
            _os.write(this.slotCode, 6);
        }
        _os.write(this.slotCnt, 7);
        if (null != this.turnSlotCode) {
            _os.write(this.turnSlotCode, 8);
        }
        _os.write(this.turnSlotCnt, 9);
        _os.write(this.initShowDelay, 10);
        _os.write(this.configType, 11);
        _os.write(this.position, 12);
        if (null != this.pushSlotCode) {
            _os.write(this.pushSlotCode, 13);
        }
        _os.write(this.pushSlotCnt, 14);
        _os.write(this.closeButtonAppear, 15);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the object to JCE bytes through writeTo and stores them as one byte array. The flags
     * argument is ignored. createFromParcel must read back that same single array.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Rebuilds an instance from the byte array written by writeToParcel: it wraps the bytes in a
     * JceInputStream and decodes them into a new default instance through readFrom.
     */
    public static final Creator<RewardAdConfigVo> CREATOR = new Creator<RewardAdConfigVo>() {
        @Override
        public RewardAdConfigVo createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            byte[] bytes = parcel.createByteArray();
            _is.warp(bytes);
            RewardAdConfigVo result = new RewardAdConfigVo();
            result.readFrom(_is);
            return result;
        }

        @Override
        public RewardAdConfigVo[] newArray(int size) {
            return new RewardAdConfigVo[size];
        }
    };

    /**
     * Delegates to the superclass clone. If that throws CloneNotSupportedException, the exception
     * is dropped and null is returned.
     */
    @Override
    public Object clone()  {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Type template for decoding tag 1, created on the first readFrom call. It is public and
     * static, so replacing it changes how every later readFrom decodes layout.
     */
    static public AdLayout cache_layout;

    /**
     * Assigns each field exactly as given, with no copying and no null checks. A null layout or
     * string is stored as is, and writeTo later skips it.
     */
    public RewardAdConfigVo (long presenterId,
                             AdLayout layout,
                             boolean initShow,
                             boolean turnShow,
                             int interval,
                             int maxDuration,
                             String slotCode,
                             int slotCnt,
                             String turnSlotCode,
                             int turnSlotCnt,
                             int initShowDelay,
                             int configType,
                             int position,
                             String pushSlotCode,
                             int pushSlotCnt,
                             int closeButtonAppear) {
        this.presenterId = presenterId;
        this.layout = layout;
        this.initShow = initShow;
        this.turnShow = turnShow;
        this.interval = interval;
        this.maxDuration = maxDuration;
        this.slotCode = slotCode;
        this.slotCnt = slotCnt;
        this.turnSlotCode = turnSlotCode;
        this.turnSlotCnt = turnSlotCnt;
        this.initShowDelay = initShowDelay;
        this.configType = configType;
        this.position = position;
        this.pushSlotCode = pushSlotCode;
        this.pushSlotCnt = pushSlotCnt;
        this.closeButtonAppear = closeButtonAppear;
    }
}
