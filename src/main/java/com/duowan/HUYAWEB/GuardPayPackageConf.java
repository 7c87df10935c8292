/*
 * Describes one guard package offer: a name and description, a current and an original price as
 * doubles, a day count, an effect description and an integer custom-package flag. writeTo emits
 * the seven fields under tags 0 to 6 and readFrom reads the same tags back. writeToParcel and
 * CREATOR carry that encoding through Android parcels. GuardPayPackageInfo holds these objects as
 * list elements and decodes them by handing a default instance to the stream as a type sample.
 */
package com.duowan.HUYAWEB;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GuardPayPackageConf extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GuardPayPackageConf> CREATOR = new Parcelable.Creator<GuardPayPackageConf>() {
        @Override // android.os.Parcelable.Creator
        public GuardPayPackageConf createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream bais = new JceInputStream();
            bais.warp(data);
            GuardPayPackageConf jceStruct = new GuardPayPackageConf();
            jceStruct.readFrom(bais);
            return jceStruct;
        }

        @Override // android.os.Parcelable.Creator
        public GuardPayPackageConf[] newArray(int size) {
            return new GuardPayPackageConf[size];
        }
    };
    /**
     * The field declaration order differs from the tag order, so check writeTo, not this block,
     * when matching the wire layout.
     */
    public int guardDays = 0;
    public int isCustomPack = 0;
    public double originalPayTotal = 0.0d;
    public double payTotal = 0.0d;
    @Nullable
    public String packName = "";
    @Nullable
    public String packDesc = "";
    @Nullable
    public String effectiveDesc = "";

    public GuardPayPackageConf() {
    }

    /**
     * Argument order follows the tag order (name, description, price, original price, days, effect
     * text, flag), not the field declaration order.
     */
    public GuardPayPackageConf(String packName_, String packDesc_, double payTotal_, double originalPayTotal_, int guardDays_, String effectiveDesc_, int isCustomPack_) {
        this.packName = packName_;
        this.packDesc = packDesc_;
        this.payTotal = payTotal_;
        this.originalPayTotal = originalPayTotal_;
        this.guardDays = guardDays_;
        this.effectiveDesc = effectiveDesc_;
        this.isCustomPack = isCustomPack_;
    }

    public String className() {
        return "HUYAWEB.GuardPayPackageConf";
    }

    public String fullClassName() {
        return "com.duowan.HUYAWEB.GuardPayPackageConf";
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return (GuardPayPackageConf) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        String name = this.packName;
        // Each string tag is written only when its value is non-null, while numeric tags 2, 3, 4
        // and 6 are always written.
        if (name != null) {
            _os.write(name, 0);
        }
        String desc = this.packDesc;
        if (desc != null) {
            _os.write(desc, 1);
        }
        _os.write(this.payTotal, 2);
        _os.write(this.originalPayTotal, 3);
        _os.write(this.guardDays, 4);
        String effective = this.effectiveDesc;
        if (effective != null) {
            _os.write(effective, 5);
        }
        _os.write(this.isCustomPack, 6);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // readString gets no current value as a fallback, unlike the numeric reads below, so the
        // empty-string default is not what this passes on.
        this.packName = _is.readString(0, false);
        this.packDesc = _is.readString(1, false);
        // The numeric reads pass the current value as the fallback for an absent tag, so a fresh
        // instance keeps 0.0 or 0.
        this.payTotal = _is.read(this.payTotal, 2, false);
        this.originalPayTotal = _is.read(this.originalPayTotal, 3, false);
        this.guardDays = _is.read(this.guardDays, 4, false);
        this.effectiveDesc = _is.readString(5, false);
        this.isCustomPack = _is.read(this.isCustomPack, 6, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.packName, "packName");
        _ds.display(this.packDesc, "packDesc");
        _ds.display(this.payTotal, "payTotal");
        _ds.display(this.originalPayTotal, "originalPayTotal");
        _ds.display(this.guardDays, "guardDays");
        _ds.display(this.effectiveDesc, "effectiveDesc");
        _ds.display(this.isCustomPack, "isCustomPack");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GuardPayPackageConf.class != o.getClass()) {
            return false;
        }
        GuardPayPackageConf t = (GuardPayPackageConf) o;
        // All seven fields must match under JceUtil.equals for two packages to be equal.
        return JceUtil.equals(this.packName, t.packName) && JceUtil.equals(this.packDesc, t.packDesc) && JceUtil.equals(this.payTotal, t.payTotal) && JceUtil.equals(this.originalPayTotal, t.originalPayTotal) && JceUtil.equals(this.guardDays, t.guardDays) && JceUtil.equals(this.effectiveDesc, t.effectiveDesc) && JceUtil.equals(this.isCustomPack, t.isCustomPack);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the seven hashes in tag order, starting from 1 and multiplying by
        // 31 before adding each one.
        int[] arr = {JceUtil.hashCode(this.packName), JceUtil.hashCode(this.packDesc), JceUtil.hashCode(this.payTotal), JceUtil.hashCode(this.originalPayTotal), JceUtil.hashCode(this.guardDays), JceUtil.hashCode(this.effectiveDesc), JceUtil.hashCode(this.isCustomPack)};
        return Arrays.hashCode(arr);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
