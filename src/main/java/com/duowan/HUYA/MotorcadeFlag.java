/*
 * Holds a name and URL pair as a two-field JCE struct that can also travel between Android
 * components as a Parcelable. writeTo and readFrom fix the wire layout, with tag 0 for the name
 * and tag 1 for the URL. The Parcelable path reuses them by wrapping the whole JCE encoding in a
 * single byte array, so any change to the tags affects both paths at once.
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

public class MotorcadeFlag extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String sName = "";

    @Nullable
    public String sUrl = "";

    public MotorcadeFlag() {
    }

    public MotorcadeFlag(String sName, String sUrl) {
        this.sName = sName;
        this.sUrl = sUrl;
    }

    public String className() {
        return "HUYA.MotorcadeFlag";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException exception) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MotorcadeFlag";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer __jd = new JceDisplayer(sb, level);
        __jd.display(this.sName, "sName");
        __jd.display(this.sUrl, "sUrl");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // The classes must match exactly, so an instance of a subclass is never equal to a plain
        // MotorcadeFlag.
        if (MotorcadeFlag.class != obj.getClass()) {
            return false;
        }

        MotorcadeFlag that = (MotorcadeFlag) obj;
        return JceUtil.equals(this.sName, that.sName) && JceUtil.equals(this.sUrl, that.sUrl);
    }

    @Override
    public int hashCode() {
        // Combines the per-field hashes of the same two fields that equals compares, so two equal
        // flags always produce the same hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sUrl)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Both tags are read as optional, so a payload that carries only tag 0 still decodes
        // without error.
        this.sName = _is.readString(0, false);
        this.sUrl = _is.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null fields are left out of the encoding. For example, sName "a" with sUrl null writes
        // only tag 0.
        if (this.sName != null) {
            _os.write(this.sName, 0);
        }
        if (this.sUrl != null) {
            _os.write(this.sUrl, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds the JCE bytes rather than the separate fields, so createFromParcel must
        // decode them with readFrom in the same layout.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] bytes = jos.toByteArray();
        dest.writeByteArray(bytes);
    }

    public static final Creator<MotorcadeFlag> CREATOR = new Creator<MotorcadeFlag>() {
        public MotorcadeFlag createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            MotorcadeFlag msg = new MotorcadeFlag();
            msg.readFrom(_is);
            return msg;
        }

        public MotorcadeFlag[] newArray(int size) {
            return new MotorcadeFlag[size];
        }
    };
}
