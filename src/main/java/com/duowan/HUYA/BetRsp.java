/*
 * Holds an int iCode at tag 0 and an optional string sMsg at tag 1, and converts them between the
 * object, JCE bytes and an Android Parcel. writeTo and readFrom must keep the same tags, since the
 * Parcel path encodes with the first and decodes with the second.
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

public class BetRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode = 0;
    @Nullable
    public String sMsg = "";

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy is shallow, which is enough here because an int and a String can't be
            // changed through the copy.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.iCode, "iCode");
        jd.display(this.sMsg, "sMsg");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || BetRsp.class != o.getClass()) {
            return false;
        }
        BetRsp other = (BetRsp) o;
        if (JceUtil.equals(this.iCode, other.iCode) && JceUtil.equals(this.sMsg, other.sMsg)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For field hashes h0 and h1 the result is 31*(31+h0)+h1, matching the two fields compared
        // in equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMsg)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current iCode is the fallback when tag 0 is missing; a freshly created instance
        // starts at 0.
        this.iCode = _is.read(this.iCode, 0, false);
        this.sMsg = _is.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // iCode is always written, but sMsg only when non-null.
        _os.write(this.iCode, 0);
        if (this.sMsg != null) {
            _os.write(this.sMsg, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<BetRsp> CREATOR = new Parcelable.Creator<BetRsp>() {
        @Override
        public BetRsp createFromParcel(Parcel parcel) {
            // This must mirror writeToParcel, reading the one byte array before anything else.
            byte[] buff = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buff);
            BetRsp result = new BetRsp();
            result.readFrom(jis);
            return result;
        }

        @Override
        public BetRsp[] newArray(int size) {
            return new BetRsp[size];
        }
    };

    public BetRsp() {
    }

    /**
     * The arguments are stored unchecked; a null message is omitted by writeTo.
     */
    public BetRsp(int iCode2, String sMsg2) {
        this.iCode = iCode2;
        this.sMsg = sMsg2;
    }

    public String className() {
        return "HUYA.BetRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BetRsp";
    }
}
