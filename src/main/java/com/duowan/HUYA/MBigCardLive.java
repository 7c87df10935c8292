/*
 * Pairs an optional nested UserRecItem with an int status and converts both to and from JCE bytes,
 * the item at tag 0 and the status at tag 1, which writeTo and readFrom must keep matched.
 * Parcelling wraps the JCE bytes in one byte array, and CREATOR decodes them back with readFrom.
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
 * 大片直播间
 */
public class MBigCardLive extends JceStruct implements Cloneable,Parcelable{

    @Nullable
    public UserRecItem tLive = null;

    /**
     * Unlike tLive, the status is written on every writeTo, even when it is 0.
     */
    public int iStatus = 0;

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer _os = new JceDisplayer(sb, l);
        _os.display(tLive, "tLive");
        _os.display(iStatus, "iStatus");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || MBigCardLive.class != o.getClass())
            return false;

        MBigCardLive that = (MBigCardLive) o;
        return JceUtil.equals(tLive, that.tLive) &&
                JceUtil.equals(iStatus, that.iStatus);

    }
    @Override
    public int hashCode() {
        // With field hashes a and b, Arrays.hashCode gives 31*(31+a)+b; for a=0 and b=2 that is
        // 961+2 = 963.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(tLive),
                        JceUtil.hashCode(iStatus)});
    }

    /**
     * cache_tLive is created on first use and shared by all instances as the template whose type
     * the stream decodes tag 0 into; both reads are optional.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_tLive) {
            cache_tLive = new UserRecItem();
        }
        tLive = _is.read(cache_tLive, 0, false);

        iStatus = _is.read(iStatus, 1, false);
    }

    /**
     * A null tLive is left out, so the output may hold only tag 1.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != tLive) {
            _os.write(tLive, 0);
        }
        _os.write(iStatus, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<com.duowan.HUYA.MBigCardLive> CREATOR = new Parcelable.Creator<com.duowan.HUYA.MBigCardLive>() {
        @Override
        public com.duowan.HUYA.MBigCardLive createFromParcel(Parcel source) {
            byte[] byteArray = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(byteArray);
            com.duowan.HUYA.MBigCardLive mBigCardLive = new com.duowan.HUYA.MBigCardLive();
            mBigCardLive.readFrom(_is);
            return mBigCardLive;
        }

        @Override
        public com.duowan.HUYA.MBigCardLive[] newArray(int size) {
            return new com.duowan.HUYA.MBigCardLive[size];
        }
    };

    public MBigCardLive() {
    }

    /**
     * Keeps the given item by reference.
     */
    public MBigCardLive(UserRecItem tLive, int iStatus) {
        this.tLive = tLive;
        this.iStatus = iStatus;
    }

    public String className() {
        return "HUYA.MBigCardLive";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MBigCardLive";
    }

    public static UserRecItem cache_tLive = null;

}
