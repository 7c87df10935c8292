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
 * PropsIdentity: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class PropsIdentity extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sPropsPic108 = "";
    @Nullable
    public String sPropsWeb = "";
    @Nullable
    public String sPropsPicGif = "";

    public PropsIdentity() {
    }

    public PropsIdentity(String sPropsPic108, String sPropsWeb, String sPropsPicGif) {
        this.sPropsPic108 = sPropsPic108;
        this.sPropsWeb = sPropsWeb;
        this.sPropsPicGif = sPropsPicGif;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.sPropsPic108, "sPropsPic108");
        _ds.display(this.sPropsWeb, "sPropsWeb");
        _ds.display(this.sPropsPicGif, "sPropsPicGif");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || PropsIdentity.class != o.getClass()) {
            return false;
        }
        PropsIdentity t = (PropsIdentity) o;
        return JceUtil.equals(this.sPropsPic108, t.sPropsPic108)
                && JceUtil.equals(this.sPropsWeb, t.sPropsWeb)
                && JceUtil.equals(this.sPropsPicGif, t.sPropsPicGif);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sPropsPic108), JceUtil.hashCode(this.sPropsWeb), JceUtil.hashCode(this.sPropsPicGif)});
    }

    public void readFrom(JceInputStream _is) {
        this.sPropsPic108 = _is.readString(0, false);
        this.sPropsWeb = _is.readString(1, false);
        this.sPropsPicGif = _is.readString(2, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sPropsPic108 != null) {
            _os.write(this.sPropsPic108, 0);
        }
        if (this.sPropsWeb != null) {
            _os.write(this.sPropsWeb, 1);
        }
        if (this.sPropsPicGif != null) {
            _os.write(this.sPropsPicGif, 2);
        }
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<PropsIdentity> CREATOR = new Parcelable.Creator<PropsIdentity>() {
        public PropsIdentity createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            PropsIdentity result = new PropsIdentity();
            result.readFrom(_is);
            return result;
        }

        public PropsIdentity[] newArray(int size) {
            return new PropsIdentity[size];
        }
    };

    public String className() {
        return "HUYA.PropsIdentity";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PropsIdentity";
    }
}
