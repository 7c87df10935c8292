/*
 * Carries four optional strings at JCE tags 0 to 3 and moves them through JCE binary streams and
 * Android Parcels. readFrom and writeTo fix the tag for each field. writeToParcel and CREATOR wrap
 * that same encoding in one byte array, so a tag change must be made in both readFrom and writeTo
 * at once. display, equals and hashCode go through the fields in tag order.
 */
package com.duowan.HUYAUDB;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BanRequestHeader extends JceStruct implements Cloneable, Parcelable{

    @Nullable
    public String appSign = "";

    @Nullable
    public String appVer = "";

    @Nullable
    public String appid = "";

    @Nullable
    public String lcid = "";

    public BanRequestHeader() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.appSign, "appSign");
        _ds.display(this.appVer, "appVer");
        _ds.display(this.appid, "appid");
        _ds.display(this.lcid, "lcid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Classes must match exactly, so a subclass instance is never equal to this class even
        // when every string matches.
        if (BanRequestHeader.class != o.getClass()) {
            return false;
        }
        BanRequestHeader t = (BanRequestHeader)o;
        return (
            JceUtil.equals(this.appSign, t.appSign) 
            && JceUtil.equals(this.appVer, t.appVer) 
            && JceUtil.equals(this.appid, t.appid) 
            && JceUtil.equals(this.lcid, t.lcid) 
        );
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the four field hashes as ((((31 + h0) * 31 + h1) * 31 + h2) * 31 +
        // h3). For example, field hashes 1, 2, 3 and 4 give 32, then 994, then 30817, then 955331.
        return Arrays.hashCode(
            new int[] {
                JceUtil.hashCode(this.appSign),
                JceUtil.hashCode(this.appVer),
                JceUtil.hashCode(this.appid),
                JceUtil.hashCode(this.lcid)
            }
        );
    }

    public void readFrom(JceInputStream _is) {
        // All four tags are read as optional, which matches writeTo, since writeTo leaves out any
        // field that is null.
        this.appSign = _is.readString(0, false);
        this.appVer = _is.readString(1, false);
        this.appid = _is.readString(2, false);
        this.lcid = _is.readString(3, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Each null string is skipped rather than written, so its tag is absent from the stream
        // instead of being encoded as an empty value.
        if (this.appSign != null) {
            _os.write(this.appSign, 0);
        }
        if (this.appVer != null) {
            _os.write(this.appVer, 1);
        }
        if (this.appid != null) {
            _os.write(this.appid, 2);
        }
        if (this.lcid != null) {
            _os.write(this.lcid, 3);
        }
    }

    /**
     * Stores the arguments as given, nulls included, and writeTo later omits any null ones.
     */
    public  BanRequestHeader(
            String appSign, 
            String appVer, 
            String appid, 
            String lcid
    ) {
        this.appSign = appSign;
        this.appVer = appVer;
        this.appid = appid;
        this.lcid = lcid;
    }

    public static final Parcelable.Creator<BanRequestHeader> CREATOR =
            new Parcelable.Creator<BanRequestHeader>() {
        public BanRequestHeader createFromParcel(Parcel parcelRead) {
            // Reverses writeToParcel: the byte array is wrapped in a fresh JceInputStream and
            // decoded into a new instance through readFrom.
            byte[] buffer = parcelRead.createByteArray();
            JceInputStream jisRead = new JceInputStream();
            jisRead.warp(buffer);
            BanRequestHeader result = new BanRequestHeader();
            result.readFrom(jisRead);
            return result;
        }

        public BanRequestHeader[] newArray(int size) {
            return new BanRequestHeader[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcelWrite, int flags) {
        JceOutputStream josWrite = new JceOutputStream();
        this.writeTo(josWrite);
        byte[] buffer = josWrite.toByteArray();
        parcelWrite.writeByteArray(buffer);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        // Returns the JCE-side name, without the Java package prefix that fullClassName adds.
        return "HUYAUDB.BanRequestHeader";
    }

    public String fullClassName() {
        return "com.duowan.HUYAUDB.BanRequestHeader";
    }
}
