/*
 * Wraps a single int count as JCE tag 0 so it can be decoded from a response and passed between
 * Android components in a Parcel.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetGuardianCountRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCount = 0;

    public GetGuardianCountRsp() {
    }

    public GetGuardianCountRsp(int iCount) {
        this.iCount = iCount;
    }

    public String className() {
        return "HUYA.GetGuardianCountRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetGuardianCountRsp";
    }

    /**
     * Returns super.clone()'s result, or null when CloneNotSupportedException is caught and
     * ignored.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex) {
        }

        return o;
    }

    public static final Parcelable.Creator<GetGuardianCountRsp> CREATOR = new Parcelable.Creator<GetGuardianCountRsp>() {
        @Override
        public GetGuardianCountRsp createFromParcel(Parcel source) {
            // Reads the byte array stored by writeToParcel and decodes it with readFrom into a
            // fresh instance; if tag 0 is absent the count stays 0.
            byte []bytes=source.createByteArray();
            JceInputStream jis=new JceInputStream();
            jis.warp(bytes);
            GetGuardianCountRsp struct=new GetGuardianCountRsp();
            struct.readFrom(jis);
            return struct;
        }

        @Override
        public GetGuardianCountRsp[] newArray(int size) {
            return new GetGuardianCountRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos=new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCount, "iCount");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(null == o) {
            return false;
        }

        // Only an object of exactly this class can be equal.
        if(GetGuardianCountRsp.class != o.getClass()) {
            return false;
        }
        GetGuardianCountRsp t = (GetGuardianCountRsp) o;
        return (JceUtil.equals(this.iCount, t.iCount)
        );
    }

    public int hashCode() {
        // Arrays.hashCode over one element gives 31 + JceUtil.hashCode(iCount); for example, a
        // field hash of 5 yields 36.
        return (Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.iCount),
        }));
    }

    public void readFrom(JceInputStream _is) {
        // The read is marked not required and passes the current iCount as its fallback, so a
        // missing tag 0 leaves the value as it was instead of failing.
        this.iCount = _is.read(this.iCount, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Written unconditionally, so every encoding contains tag 0.
        _os.write(this.iCount, 0);
    }

}
