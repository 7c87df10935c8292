/*
 * Holds one long value, lMsTimeStamp, and converts it to and from JCE data under tag 0. writeTo
 * always emits the field, and readFrom keeps the current value as the fallback. Parcel support
 * wraps that encoding: writeToParcel writes the bytes from writeTo, and CREATOR decodes them
 * through readFrom into a new object.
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

public class GetServerUnixTimeRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * A primitive long, so it is encoded on every write, even when it is 0.
     */
    public long lMsTimeStamp = 0L;

    public GetServerUnixTimeRsp() {
    }

    public GetServerUnixTimeRsp(long lMsTimeStamp) {
        this.lMsTimeStamp = lMsTimeStamp;
    }

    public String className() {
        return "HUYA.GetServerUnixTimeRsp";
    }

    @Override
    public Object clone() {
        // The copy comes from super.clone(). If that throws, the exception is swallowed and null
        // is returned.
        Object o = null;
        try {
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
        // The classes must match exactly, so subclass instances never compare equal.
        if (null == o || GetServerUnixTimeRsp.class != o.getClass()) {
            return false;
        }

        GetServerUnixTimeRsp t = (GetServerUnixTimeRsp) o;
        return JceUtil.equals(lMsTimeStamp, t.lMsTimeStamp);
    }

    @Override
    public int hashCode() {
        // The long is first reduced to an int hash h by JceUtil, and Arrays.hashCode then gives 31
        // + h.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(lMsTimeStamp)});
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(lMsTimeStamp, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current lMsTimeStamp is passed as the fallback, and false marks tag 0 as optional.
        lMsTimeStamp = _is.read(lMsTimeStamp, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lMsTimeStamp, "lMsTimeStamp");
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetServerUnixTimeRsp";
    }

    public static final Creator<GetServerUnixTimeRsp> CREATOR = new Creator<GetServerUnixTimeRsp>() {
        @Override
        public GetServerUnixTimeRsp createFromParcel(Parcel in) {
            // Must read the byte array that writeToParcel wrote.
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetServerUnixTimeRsp obj = new GetServerUnixTimeRsp();
            obj.readFrom(jis);
            return obj;
        }

        @Override
        public GetServerUnixTimeRsp[] newArray(int size) {
            return new GetServerUnixTimeRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo, so the Parcel carries the same bytes as the JCE path.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
}
