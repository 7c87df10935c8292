/*
 * Holds one banner record of eight fields and converts it to and from the JCE tag-numbered binary
 * form. readFrom and writeTo map each field to a fixed tag from 0 to 7. The Parcelable methods
 * reuse that encoding, so a Parcel carries a single JCE byte array rather than separate fields.
 * equals, hashCode and display walk the same eight fields in the same order.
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

public class MobileSearchBanner extends JceStruct implements Cloneable, Parcelable {

    /**
     * Rebuilds an instance by unwrapping the byte array that writeToParcel stored and decoding it
     * with readFrom; the array must be read with createByteArray because it was written with
     * writeByteArray.
     */
    public static final Creator<MobileSearchBanner> CREATOR = new Creator<MobileSearchBanner>() {
        @Override
        public MobileSearchBanner createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream jceis = new JceInputStream();
            jceis.warp(buf);
            MobileSearchBanner mobileSearchbanner = new MobileSearchBanner();
            mobileSearchbanner.readFrom(jceis);
            return mobileSearchbanner;
        }

        @Override
        public MobileSearchBanner[] newArray(int size) {
            return new MobileSearchBanner[size];
        }
    } ;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the whole object through writeTo and stores the result as one byte array; flags are
     * not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    /**
     * Strings start empty rather than null, so a freshly built instance writes every tag; a null
     * assigned later makes writeTo skip that tag.
     */
    @Nullable
    public String sPicUrl = "";

    @Nullable
    public String sJumpUrl = "";

    /**
     * Int fields are written unconditionally, so tags 2, 3, 6 and 7 appear in every encoded
     * banner.
     */
    public int iBannerId = 0;

    public int iNewFlag = 0;

    @Nullable
    public String sNewActionAdr = "";

    @Nullable
    public String sNewActionIOS = "";

    public int iWidth = 0;

    public int iHeight = 0;

    public MobileSearchBanner() {
    }

    public MobileSearchBanner(String sPicUrl, String sJumpUrl, int iBannerId, int iNewFlag, String sNewActionAdr, String sNewActionIOS, int iWidth, int iHeight) {
        this.sPicUrl = sPicUrl;
        this.sJumpUrl = sJumpUrl;
        this.iBannerId = iBannerId;
        this.iNewFlag = iNewFlag;
        this.sNewActionAdr = sNewActionAdr;
        this.sNewActionIOS = sNewActionIOS;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
    }

    /**
     * Returns whatever super.clone() produces, or null if that call throws
     * CloneNotSupportedException; no field is copied here.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.MobileSearchBanner";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MobileSearchBanner";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sPicUrl, "sPicUrl");
        _ds.display(sJumpUrl, "sJumpUrl");
        _ds.display(iBannerId, "iBannerId");
        _ds.display(iNewFlag, "iNewFlag");
        _ds.display(sNewActionAdr, "sNewActionAdr");
        _ds.display(sNewActionIOS, "sNewActionIOS");
        _ds.display(iWidth, "iWidth");
        _ds.display(iHeight, "iHeight");
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a
     * MobileSearchBanner, then compares all eight fields through JceUtil, stopping at the first
     * mismatch.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        if (com.duowan.HUYA.MobileSearchBanner.class != obj.getClass()) {
            return false;
        }
        com.duowan.HUYA.MobileSearchBanner tmp = (com.duowan.HUYA.MobileSearchBanner)obj;
        return JceUtil.equals(sPicUrl, tmp.sPicUrl)
                && JceUtil.equals(sJumpUrl, tmp.sJumpUrl)
                && JceUtil.equals(iBannerId, tmp.iBannerId)
                && JceUtil.equals(iNewFlag, tmp.iNewFlag)
                && JceUtil.equals(sNewActionAdr, tmp.sNewActionAdr)
                && JceUtil.equals(sNewActionIOS, tmp.sNewActionIOS)
                && JceUtil.equals(iWidth, tmp.iWidth)
                && JceUtil.equals(iHeight, tmp.iHeight);
    }

    /**
     * Hashes the same eight fields that equals compares, which keeps equal objects' hashes equal;
     * adding a field to one method means adding it to the other.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(sPicUrl),
                JceUtil.hashCode(sJumpUrl),
                JceUtil.hashCode(iBannerId),
                JceUtil.hashCode(iNewFlag),
                JceUtil.hashCode(sNewActionAdr),
                JceUtil.hashCode(sNewActionIOS),
                JceUtil.hashCode(iWidth),
                JceUtil.hashCode(iHeight)
        });
    }

    /**
     * Tags must match writeTo one for one; every read is marked not required, and each int read
     * hands the reader the field's present value as its default.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.sPicUrl = _is.readString(0, false);
        this.sJumpUrl = _is.readString(1, false);
        this.iBannerId = _is.read(iBannerId, 2, false);
        this.iNewFlag = _is.read(iNewFlag, 3, false);
        this.sNewActionAdr = _is.readString(4, false);
        this.sNewActionIOS = _is.readString(5, false);
        this.iWidth = _is.read(iWidth, 6, false);
        this.iHeight = _is.read(iHeight, 7, false);
    }

    /**
     * Null strings are left out of the stream instead of being written; for example, a banner
     * whose sJumpUrl is null produces tags 0, 2, 3, 4, 5, 6 and 7.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.sPicUrl) {
            _os.write(sPicUrl, 0);
        }
        if (null != this.sJumpUrl) {
            _os.write(sJumpUrl, 1);
        }
        _os.write(iBannerId, 2);
        _os.write(iNewFlag, 3);
        if (null != this.sNewActionAdr) {
            _os.write(sNewActionAdr, 4);
        }
        if (null != this.sNewActionIOS) {
            _os.write(sNewActionIOS, 5);
        }
        _os.write(iWidth, 6);
        _os.write(iHeight, 7);
    }
}
