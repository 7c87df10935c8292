/*
 * Guard status paired with the guard packages on offer: an integer level at tag 0, a long end time
 * at tag 1 and a list of GuardPayPackageConf at tag 2. writeTo and readFrom walk the tags in that
 * order. The Parcelable side stores the JCE bytes, so parcels and the wire share one format. To
 * decode the list, readFrom hands the stream a static one-element sample list, which every
 * instance shares and which is built on first use.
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

import java.util.ArrayList;
import java.util.Arrays;

public class GuardPayPackageInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GuardPayPackageInfo> CREATOR = new Parcelable.Creator<GuardPayPackageInfo>() {
        @Override // android.os.Parcelable.Creator
        public GuardPayPackageInfo createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream bais = new JceInputStream();
            bais.warp(data);
            GuardPayPackageInfo jceStruct = new GuardPayPackageInfo();
            jceStruct.readFrom(bais);
            return jceStruct;
        }

        @Override // android.os.Parcelable.Creator
        public GuardPayPackageInfo[] newArray(int size) {
            return new GuardPayPackageInfo[size];
        }
    };
    /**
     * Type sample for tag 2, holding a single default GuardPayPackageConf and shared by all
     * instances.
     */
    public static ArrayList<GuardPayPackageConf> cache_vPackageConf = null;
    /**
     * Written and read as a long at tag 1, so values beyond the int range survive a round trip.
     */
    public long guardEndTime = 0;
    public int guardLevel = 0;
    @Nullable
    public ArrayList<GuardPayPackageConf> vPackageConf = null;

    public GuardPayPackageInfo() {
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public GuardPayPackageInfo(int guardLevel_, long guardEndTime_, ArrayList<GuardPayPackageConf> vPackageConf_) {
        this.guardLevel = guardLevel_;
        this.guardEndTime = guardEndTime_;
        this.vPackageConf = vPackageConf_;
    }

    public String className() {
        return "HUYAWEB.GuardPayPackageInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYAWEB.GuardPayPackageInfo";
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return (GuardPayPackageInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.guardLevel, 0);
        _os.write(this.guardEndTime, 1);
        ArrayList<GuardPayPackageConf> packageConfs = this.vPackageConf;
        // A null list leaves out tag 2, while level and end time are always written.
        if (packageConfs != null) {
            _os.write(packageConfs, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.guardLevel = _is.read(this.guardLevel, 0, false);
        this.guardEndTime = _is.read(this.guardEndTime, 1, false);
        // the sample element tells the stream which element type to decode
        if (cache_vPackageConf == null) {
            // Created once; every later decode, by any instance, reuses this same sample.
            cache_vPackageConf = new ArrayList<>();
            cache_vPackageConf.add(new GuardPayPackageConf());
        }
        // The raw cast drops the generic type; the field is replaced by whatever the stream
        // decodes for optional tag 2 from the GuardPayPackageConf sample.
        this.vPackageConf = (ArrayList) _is.read(cache_vPackageConf, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.guardLevel, "guardLevel");
        _ds.display(this.guardEndTime, "guardEndTime");
        _ds.display(this.vPackageConf, "vPackageConf");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GuardPayPackageInfo.class != o.getClass()) {
            return false;
        }
        GuardPayPackageInfo t = (GuardPayPackageInfo) o;
        // Level, end time and the package list must all match under JceUtil.equals.
        return JceUtil.equals(this.guardLevel, t.guardLevel) && JceUtil.equals(this.guardEndTime, t.guardEndTime) && JceUtil.equals(this.vPackageConf, t.vPackageConf);
    }

    @Override
    public int hashCode() {
        int[] arr = {JceUtil.hashCode(this.guardLevel), JceUtil.hashCode(this.guardEndTime), JceUtil.hashCode(this.vPackageConf)};
        // The hash follows tag order: 31 * (31 * (31 + hLevel) + hEnd) + hList.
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
        // Writes the same bytes that writeTo produces; createFromParcel decodes them again through
        // readFrom.
        parcel.writeByteArray(jos.toByteArray());
    }
}
