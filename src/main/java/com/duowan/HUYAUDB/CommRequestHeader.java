/*
 * Holds three required strings at JCE tags 0 to 2 and an optional context string at tag 3. It
 * encodes them to JCE streams and, through a byte array, to Android Parcels. Unlike
 * BanRequestHeader, the first three tags are mandatory on read and written without checks, so
 * readFrom and writeTo must stay in step when fields change. equals, hashCode and display cover
 * all four fields in tag order.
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

public class CommRequestHeader extends JceStruct implements Cloneable, Parcelable{

    @Nullable
    public String appSign = "";

    @Nullable
    public String appVer = "";

    @Nullable
    public String appid = "";

    /**
     * Only this field is treated as optional on the wire; writeTo drops it when it is null.
     */
    @Nullable
    public String context = "";

    public CommRequestHeader() {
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
        _ds.display(this.context, "context");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Classes must match exactly, so subclass instances never compare equal.
        if (CommRequestHeader.class != o.getClass()) {
            return false;
        }
        CommRequestHeader t = (CommRequestHeader)o;
        return (
            JceUtil.equals(this.appSign, t.appSign) 
            && JceUtil.equals(this.appVer, t.appVer) 
            && JceUtil.equals(this.appid, t.appid) 
            && JceUtil.equals(this.context, t.context) 
        );
    }

    @Override
    public int hashCode() {
        // Combines the four field hashes with the 31-multiplier fold of Arrays.hashCode, so
        // swapping two field values changes the result.
        return Arrays.hashCode(
            new int[] {
                JceUtil.hashCode(this.appSign),
                JceUtil.hashCode(this.appVer),
                JceUtil.hashCode(this.appid),
                JceUtil.hashCode(this.context)
            }
        );
    }

    public void readFrom(JceInputStream _is) {
        // Tags 0 to 2 are read with the required flag set; only context at tag 3 is read as
        // optional.
        this.appSign = _is.readString(0, true);
        this.appVer = _is.readString(1, true);
        this.appid = _is.readString(2, true);
        this.context = _is.readString(3, false);
    }

    public void writeTo(JceOutputStream _os) {
        // These three are written without a null check, unlike context below, so they are expected
        // to be set before writeTo runs, matching the required reads in readFrom.
        _os.write(this.appSign, 0);
        _os.write(this.appVer, 1);
        _os.write(this.appid, 2);
        if (this.context != null) {
            _os.write(this.context, 3);
        }
    }

    /**
     * Stores the arguments as given; the first three should not be null if the object is later
     * written with writeTo.
     */
    public  CommRequestHeader(
            String appSign, 
            String appVer, 
            String appid, 
            String context
    ) {
        this.appSign = appSign;
        this.appVer = appVer;
        this.appid = appid;
        this.context = context;
    }

    public static final Parcelable.Creator<CommRequestHeader> CREATOR =
            new Parcelable.Creator<CommRequestHeader>() {
        public CommRequestHeader createFromParcel(Parcel parcelRead) {
            // Reads back the one byte array that writeToParcel stored and decodes it through
            // readFrom into a new instance.
            byte[] buffer = parcelRead.createByteArray();
            JceInputStream jisRead = new JceInputStream();
            jisRead.warp(buffer);
            CommRequestHeader result = new CommRequestHeader();
            result.readFrom(jisRead);
            return result;
        }

        public CommRequestHeader[] newArray(int size) {
            return new CommRequestHeader[size];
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
        // Returns the JCE-side name, without the Java package that fullClassName includes.
        return "HUYAUDB.CommRequestHeader";
    }

    public String fullClassName() {
        return "com.duowan.HUYAUDB.CommRequestHeader";
    }
}
