/*
 * Holds two integer flags, iFlag4Pm under tag 0 and iFlag4Ar under tag 1, and converts them to and
 * from JCE data. Both are primitives, so writeTo emits both on every call, and readFrom keeps the
 * current values as fallbacks. writeToParcel and CREATOR carry the same encoding through a Parcel
 * as one byte array.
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

public class GetSettingFlagsRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Encoded under tag 0. Because it is primitive, it is written even when it is 0.
     */
    public int iFlag4Pm = 0;

    /**
     * Encoded under tag 1 and always written.
     */
    public int iFlag4Ar = 0;

    public GetSettingFlagsRsp() {
    }

    public GetSettingFlagsRsp(int iFlag4Pm, int iFlag4Ar) {
        this.iFlag4Pm = iFlag4Pm;
        this.iFlag4Ar = iFlag4Ar;
    }

    public String className() {
        return "HUYA.GetSettingFlagsRsp";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy comes from super.clone(). If that throws, the exception is swallowed and
            // null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The classes must match exactly, so a subclass instance never compares equal.
        if (null == o || GetSettingFlagsRsp.class != o.getClass()) {
            return false;
        }

        GetSettingFlagsRsp t = (GetSettingFlagsRsp) o;
        return JceUtil.equals(iFlag4Pm, t.iFlag4Pm) && JceUtil.equals(iFlag4Ar, t.iFlag4Ar);
    }

    @Override
    public int hashCode() {
        // With field hashes h0 and h1, Arrays.hashCode gives 961 + 31*h0 + h1. Swapping the two
        // flag values therefore usually changes the hash.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(iFlag4Pm), JceUtil.hashCode(iFlag4Ar)});
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iFlag4Pm, 0);
        _os.write(iFlag4Ar, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the flag's current value as the fallback, with false meaning the tag is
        // optional.
        iFlag4Pm = _is.read(iFlag4Pm, 0, false);
        iFlag4Ar = _is.read(iFlag4Ar, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iFlag4Pm, "iFlag4Pm");
        _ds.display(iFlag4Ar, "iFlag4Ar");
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetSettingFlagsRsp";
    }

    public static final Creator<GetSettingFlagsRsp> CREATOR = new Creator<GetSettingFlagsRsp>() {
        @Override
        public GetSettingFlagsRsp createFromParcel(Parcel in) {
            // Must read the byte array that writeToParcel wrote.
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetSettingFlagsRsp obj = new GetSettingFlagsRsp();
            obj.readFrom(jis);
            return obj;
        }

        @Override
        public GetSettingFlagsRsp[] newArray(int size) {
            return new GetSettingFlagsRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // Stores the JCE bytes as a single array for CREATOR to decode.
        dest.writeByteArray(jos.toByteArray());
    }
}
