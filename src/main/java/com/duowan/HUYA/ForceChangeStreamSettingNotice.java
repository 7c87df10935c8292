/*
 * Carries a forced change of stream settings as a Jce struct of nine fields under tags 0 to 8.
 * writeTo and readFrom must use the same tag for each field, because the tags are what match the
 * two sides on the wire, not the field order. The Parcelable methods reuse that encoding:
 * writeToParcel stores the bytes from writeTo, and CREATOR feeds them back through readFrom into a
 * new instance. readFrom also relies on the static cache_mpMultiStream, which it creates on the
 * first call and then shares across every instance.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 强制修改推流设置的通知
 */
public class ForceChangeStreamSettingNotice extends JceStruct implements Cloneable, Parcelable {
    /**
     * When readFrom finds no matching tag, a field keeps its current value. A fresh instance
     * therefore reads an absent iResolution or iCodecType as -1, not 0.
     */
    public long lUid = 0L;

    /**
     * 码率设置
     */
    public int iBitRate = 0;

    /**
     * 分辨率设置
     */
    public int iResolution = -1;

    /**
     * 帧率设置
     */
    public int iFrameRate = 0;

    /**
     * 多流设置
     */
    public int iSetMultiStream = 0;

    /**
     * 是否保存此配置
     */
    public int iIsSave = 0;

    /**
     * DX优化等级
     */
    public int iDXOptimizationLevel = 0;

    /**
     * 编码方式
     */
    public int iCodecType = -1;

    /**
     * 多码率配置
     */
    @Nullable
    public Map<Long, Long> mpMultiStream = null;

    /**
     * Leaves every field at its initializer, which is the state CREATOR builds on before readFrom
     * fills it in.
     */
    public ForceChangeStreamSettingNotice() {

    }

    /**
     * Keeps the map reference as given, so later changes made by the caller show through this
     * object.
     */
    public ForceChangeStreamSettingNotice(long lUid, int iBitRate, int iResolution, int iFrameRate, int iSetMultiStream, int iIsSave, int iDXOptimizationLevel, int iCodecType, Map<Long, Long> mpMultiStream) {
        this.lUid = lUid;
        this.iBitRate = iBitRate;
        this.iResolution = iResolution;
        this.iFrameRate = iFrameRate;
        this.iSetMultiStream = iSetMultiStream;
        this.iIsSave = iIsSave;
        this.iDXOptimizationLevel = iDXOptimizationLevel;
        this.iCodecType = iCodecType;
        this.mpMultiStream = mpMultiStream;
    }

    /**
     * Returns null instead of throwing when super.clone raises CloneNotSupportedException, so
     * callers must handle a null result.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public String className() {
        return "HUYA.ForceChangeStreamSettingNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ForceChangeStreamSettingNotice";
    }

    /**
     * Writes fields in tag order 0 to 8. The primitives always go out, but mpMultiStream is left
     * out entirely when null, so a reader then finds tag 8 absent.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(lUid, 0);
        jceOutputStream.write(iBitRate, 1);
        jceOutputStream.write(iResolution, 2);
        jceOutputStream.write(iFrameRate, 3);
        jceOutputStream.write(iSetMultiStream, 4);
        jceOutputStream.write(iIsSave, 5);
        jceOutputStream.write(iDXOptimizationLevel, 6);
        jceOutputStream.write(iCodecType, 7);
        if (null != mpMultiStream) {
            jceOutputStream.write(mpMultiStream, 8);
        }
    }

    /**
     * Appends each field with its name to the builder at the given indent level, in the same order
     * as writeTo.
     */
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.iBitRate, "iBitRate");
        jceDisplayer.display(this.iResolution, "iResolution");
        jceDisplayer.display(this.iFrameRate, "iFrameRate");
        jceDisplayer.display(this.iSetMultiStream, "iSetMultiStream");
        jceDisplayer.display(this.iIsSave, "iIsSave");
        jceDisplayer.display(this.iDXOptimizationLevel, "iDXOptimizationLevel");
        jceDisplayer.display(this.iCodecType, "iCodecType");
        jceDisplayer.display(this.mpMultiStream, "mpMultiStream");
    }

    /**
     * Requires exactly the same class, so an instance of a subclass never equals this one; all
     * nine fields, the map included, are then compared through JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || ForceChangeStreamSettingNotice.class != o.getClass()) return false;
        ForceChangeStreamSettingNotice that = (ForceChangeStreamSettingNotice) o;
        return JceUtil.equals(lUid, that.lUid) &&
                JceUtil.equals(iBitRate, that.iBitRate) &&
                JceUtil.equals(iResolution, that.iResolution) &&
                JceUtil.equals(iFrameRate, that.iFrameRate) &&
                JceUtil.equals(iSetMultiStream, that.iSetMultiStream) &&
                JceUtil.equals(iIsSave, that.iIsSave) &&
                JceUtil.equals(iDXOptimizationLevel, that.iDXOptimizationLevel) &&
                JceUtil.equals(iCodecType, that.iCodecType) &&
                JceUtil.equals(mpMultiStream, that.mpMultiStream);
    }

    /**
     * Hashes the same nine fields that equals compares, combined in a fixed order by
     * Arrays.hashCode.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(lUid),
                JceUtil.hashCode(iBitRate),
                JceUtil.hashCode(iResolution),
                JceUtil.hashCode(iFrameRate),
                JceUtil.hashCode(iSetMultiStream),
                JceUtil.hashCode(iIsSave),
                JceUtil.hashCode(iDXOptimizationLevel),
                JceUtil.hashCode(iCodecType),
                JceUtil.hashCode(mpMultiStream)
        });
    }

    /**
     * Each primitive read passes the current field value as its default, so a missing tag keeps
     * that value. For example, a fresh object whose input lacks tag 2 keeps iResolution at -1.
     */
    public void readFrom(JceInputStream jceInputStream) {
        lUid = jceInputStream.read(lUid, 0, false);
        iBitRate = jceInputStream.read(iBitRate, 1, false);
        iResolution = jceInputStream.read(iResolution, 2, false);
        iFrameRate = jceInputStream.read(iFrameRate, 3, false);
        iSetMultiStream = jceInputStream.read(iSetMultiStream, 4, false);
        iIsSave = jceInputStream.read(iIsSave, 5, false);
        iDXOptimizationLevel = jceInputStream.read(iDXOptimizationLevel, 6, false);
        iCodecType = jceInputStream.read(iCodecType, 7, false);
        // The map read needs a sample entry to learn the key and value types. A single 0L to 0L
        // entry in a static map serves that purpose; it is built on the first call and reused by
        // every later read.
        if (cache_mpMultiStream == null) {
            cache_mpMultiStream = new HashMap<Long, Long>();
            cache_mpMultiStream.put(0L, 0L);
        }
        mpMultiStream = jceInputStream.read(cache_mpMultiStream, 8, false);
    }

    /**
     * Type sample for the tag 8 map read, not this object's data; it must keep its Long to Long
     * entry.
     */
    public static Map<Long, Long> cache_mpMultiStream = null;

    /**
     * Decodes the byte array written by writeToParcel into a freshly constructed instance via
     * readFrom.
     */
    public static final Creator<ForceChangeStreamSettingNotice> CREATOR = new Creator<ForceChangeStreamSettingNotice>() {
        public ForceChangeStreamSettingNotice createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream reader = new JceInputStream();
            reader.warp(bytes);
            ForceChangeStreamSettingNotice cls = new ForceChangeStreamSettingNotice();
            cls.readFrom(reader);
            return cls;
        }

        public ForceChangeStreamSettingNotice[] newArray(int size) {
            return new ForceChangeStreamSettingNotice[size];
        }
    };

    /**
     * Zero tells the Parcel framework that the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags and writes the whole Jce encoding as one byte array, the form CREATOR expects
     * to read back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }
}
