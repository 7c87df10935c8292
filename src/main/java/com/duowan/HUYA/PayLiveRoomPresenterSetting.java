/*
 * Holds one presenter's paid-room setting: presenter id, durations, price, a pay description, a
 * welfare type and an opaque welfare byte payload. It moves that setting between memory, the JCE
 * tagged binary format and Android Parcels. writeTo and readFrom give each field a fixed tag from
 * 0 to 6. The Parcel path reuses them: writeToParcel wraps the JCE bytes in one byte array, and
 * CREATOR unwraps them into a fresh instance. The tags in writeTo and readFrom must stay
 * identical, or decoded values land in the wrong fields.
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

/**
 * 主播配置的付费
 */
public class PayLiveRoomPresenterSetting extends JceStruct implements Cloneable, Parcelable {

    /**
     * 主播ID
     */
    public long lPid = 0;
    /**
     * 观看时长
     */
    public long lSecond = 0;
    /**
     * 价格
     */
    public long lPrice = 0;
    /**
     * 免费试看时长
     */
    public long lFreeSecond = 0;
    /**
     * 付费描述
     */
    @Nullable
    public String sPayDesc = "";
    /**
     * 福利功能类型
     */
    public int iWelfareType = 0;
    /**
     * 福利功能数据
     */
    @Nullable
    public byte[] vWelfareData = null;

    public PayLiveRoomPresenterSetting() {

    }

    /**
     * Returns the result of super.clone(), or null if that call throws CloneNotSupportedException,
     * so a caller cannot assume a non-null copy.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    /**
     * Appends each of the seven fields, in tag order, to the builder at the given indent level
     * through JceDisplayer, giving a readable dump.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lPid, "lPid");
        _ds.display(this.lSecond, "lSecond");
        _ds.display(this.lPrice, "lPrice");
        _ds.display(this.lFreeSecond, "lFreeSecond");
        _ds.display(this.sPayDesc, "sPayDesc");
        _ds.display(this.iWelfareType, "iWelfareType");
        _ds.display(this.vWelfareData, "vWelfareData");
    }

    /**
     * Equal only to an object of exactly this class, since a subclass fails the getClass check,
     * whose seven fields all match according to JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (PayLiveRoomPresenterSetting.class != o.getClass()) return false;
        PayLiveRoomPresenterSetting t = (PayLiveRoomPresenterSetting) o;
        return JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals(this.lSecond, t.lSecond) && JceUtil.equals(this.lPrice, t.lPrice) && JceUtil.equals(this.lFreeSecond, t.lFreeSecond) && JceUtil.equals(this.sPayDesc, t.sPayDesc) && JceUtil.equals(this.iWelfareType, t.iWelfareType) && JceUtil.equals(this.vWelfareData, t.vWelfareData);
    }

    @Override
    public int hashCode() {
        // Folds the seven per-field JceUtil hashes with Arrays.hashCode, so field order matters;
        // the list must stay in step with equals to keep equal objects hashing alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lSecond), JceUtil.hashCode(this.lPrice), JceUtil.hashCode(this.lFreeSecond), JceUtil.hashCode(this.sPayDesc), JceUtil.hashCode(this.iWelfareType), JceUtil.hashCode(this.vWelfareData)});
    }

    /**
     * Fills the fields by tag, marking every tag optional with false; the numeric reads pass the
     * field's current value, which the reader returns when that tag is absent.
     */
    public void readFrom(JceInputStream _is) {
        this.lPid = _is.read(this.lPid, 0, false);
        this.lSecond = _is.read(this.lSecond, 1, false);
        this.lPrice = _is.read(this.lPrice, 2, false);
        this.lFreeSecond = _is.read(this.lFreeSecond, 3, false);
        this.sPayDesc = _is.readString(4, false);
        this.iWelfareType = _is.read(this.iWelfareType, 5, false);
        // The one-byte cache is a template that tells the reader tag 6 holds a byte array; it is
        // built on first use and then shared by all instances.
        if (cache_vWelfareData == null) {
            cache_vWelfareData = new byte[1];
            cache_vWelfareData[0] = 0;
        }
        this.vWelfareData = _is.read(cache_vWelfareData, 6, false);
    }

    /**
     * Writes the fields under the same tags readFrom expects; a null sPayDesc or vWelfareData is
     * skipped, so with both null only tags 0, 1, 2, 3 and 5 are written.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lPid, 0);
        _os.write(this.lSecond, 1);
        _os.write(this.lPrice, 2);
        _os.write(this.lFreeSecond, 3);
        // Read into a local once so the null check and the write see the same reference.
        String payDesc = this.sPayDesc;
        if (payDesc != null) {
            _os.write(payDesc, 4);
        }
        _os.write(this.iWelfareType, 5);
        byte[] welfareData = this.vWelfareData;
        if (welfareData != null) {
            _os.write(welfareData, 6);
        }
    }

    /**
     * Static and shared across every instance; once set it is never reset.
     */
    public static byte[] cache_vWelfareData;

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.PayLiveRoomPresenterSetting";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PayLiveRoomPresenterSetting";
    }

    /**
     * Parcels the object by JCE-encoding it and writing the result as a single byte array; flags
     * is not used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream tJceOutputStream = new JceOutputStream();
        this.writeTo(tJceOutputStream);
        dest.writeByteArray(tJceOutputStream.toByteArray());
    }

    /**
     * Stores each argument as given, including the array reference, so later changes to the
     * caller's array show in this object.
     */
    public PayLiveRoomPresenterSetting(long lPid, long lSecond, long lPrice, long lFreeSecond, String sPayDesc, int iWelfareType, byte[] vWelfareData) {
        this.lPid = lPid;
        this.lSecond = lSecond;
        this.lPrice = lPrice;
        this.lFreeSecond = lFreeSecond;
        this.sPayDesc = sPayDesc;
        this.iWelfareType = iWelfareType;
        this.vWelfareData = vWelfareData;
    }

    /**
     * Rebuilds an instance from the byte array written by writeToParcel. It wraps the bytes in a
     * JceInputStream and runs readFrom on a default-constructed object, so numeric fields whose
     * tags are absent stay 0.
     */
    public static final Parcelable.Creator<PayLiveRoomPresenterSetting> CREATOR = new Parcelable.Creator<PayLiveRoomPresenterSetting>() {
        public PayLiveRoomPresenterSetting createFromParcel(Parcel source) {
            byte[] b = source.createByteArray();
            JceInputStream tJceInputStream = new JceInputStream();
            tJceInputStream.warp(b);
            PayLiveRoomPresenterSetting ret = new PayLiveRoomPresenterSetting();
            ret.readFrom(tJceInputStream);
            return ret;
        }

        public PayLiveRoomPresenterSetting[] newArray(int size) {
            return new PayLiveRoomPresenterSetting[size];
        }
    };

}
