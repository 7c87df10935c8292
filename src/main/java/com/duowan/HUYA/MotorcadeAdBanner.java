/*
 * Holds a banner's status code, image URL and jump URL, and converts them to and from JCE
 * tag-numbered binary and Android parcels. writeTo and readFrom pair the fields with tags 0, 1 and
 * 2. The Parcelable side stores the JCE encoding as a single byte array and rebuilds the object
 * from it, so both directions depend on those tag numbers staying in step.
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

public class MotorcadeAdBanner extends JceStruct implements Cloneable, Parcelable {
    public int iStatus = 0;
    @Nullable
    public String sImageUrl = "";
    @Nullable
    public String sJumpUrl = "";

    public MotorcadeAdBanner() {
    }

    /**
     * Keeps the arguments as given. Null URLs are allowed and are then left out when encoding.
     */
    public MotorcadeAdBanner(int iStatus, String sImageUrl, String sJumpUrl) {
        this.iStatus = iStatus;
        this.sImageUrl = sImageUrl;
        this.sJumpUrl = sJumpUrl;
    }

    public String className() {
        return "HUYA.MotorcadeAdBanner";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MotorcadeAdBanner";
    }

    /**
     * Every field is a primitive or a String, so this shallow copy behaves like a full copy.
     */
    public Object clone() {
        MotorcadeAdBanner o = null;

        try {
            o = (MotorcadeAdBanner) super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.sImageUrl, "sImageUrl");
        _ds.display(this.sJumpUrl, "sJumpUrl");
    }

    /**
     * The class must be exactly MotorcadeAdBanner, and all three fields must match, checked in
     * declaration order.
     */
    public boolean equals(Object p) {
        if (this == p) {
            return true;
        } else if (p == null) {
            return false;
        } else {
            if (MotorcadeAdBanner.class != p.getClass()) {
                return false;
            } else {
                MotorcadeAdBanner tmp = (MotorcadeAdBanner) p;
                return !JceUtil.equals(this.iStatus, tmp.iStatus) ? false : (!JceUtil.equals(this.sImageUrl, tmp.sImageUrl) ? false : JceUtil.equals(this.sJumpUrl, tmp.sJumpUrl));
            }
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.sImageUrl), JceUtil.hashCode(this.sJumpUrl)});
    }

    /**
     * All three tags are read as optional. For tag 0, the existing iStatus is passed as the
     * default.
     */
    public void readFrom(JceInputStream _is) {
        this.iStatus = _is.read(this.iStatus, 0, false);
        this.sImageUrl = _is.readString(1, false);
        this.sJumpUrl = _is.readString(2, false);
    }

    /**
     * iStatus is written unconditionally. Each URL is written only when non-null, which keeps the
     * output readable by the optional reads in readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iStatus, 0);
        if (this.sImageUrl != null) {
            _os.write(this.sImageUrl, 1);
        }

        if (this.sJumpUrl != null) {
            _os.write(this.sJumpUrl, 2);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The parcel carries only the JCE bytes from writeTo. The flags argument plays no part.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<MotorcadeAdBanner> CREATOR = new Creator<MotorcadeAdBanner>() {
        // The bytes must be handed to the stream with warp before readFrom runs. Decoding then
        // fills a freshly constructed banner.
        public MotorcadeAdBanner createFromParcel(Parcel source) {
            byte[] readByteArray = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(readByteArray);
            MotorcadeAdBanner result = new MotorcadeAdBanner();
            result.readFrom(_is);
            return result;
        }

        public MotorcadeAdBanner[] newArray(int size) {
            return new MotorcadeAdBanner[size];
        }
    };
}
