/*
 * Carries a zone number, an IP string and a port as a three-field JCE struct with tags 0, 1 and 2.
 * The same tag order drives readFrom, writeTo, display, equals and hashCode. The Parcelable
 * methods move the struct as its encoded JCE bytes.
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

public class BandWidthMsg extends JceStruct implements Cloneable, Parcelable {

    /**
     * Tag 0, a 64-bit value written every time.
     */
    public long zone = 0L;

    @Nullable
    public String ip = "";

    public int port = 0;

    public BandWidthMsg() {
    }

    public BandWidthMsg(long zone, String ip, int port) {
        this.zone = zone;
        this.ip = ip;
        this.port = port;
    }

    public String className() {
        return "HUYA.BandWidthMsg";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BandWidthMsg";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.zone, "zone");
        _ds.display(this.ip, "ip");
        _ds.display(this.port, "port");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Matches only this exact class, then compares zone, ip and port in tag order.
        if (o == null || BandWidthMsg.class != o.getClass()) return false;

        BandWidthMsg other = (BandWidthMsg) o;
        return JceUtil.equals(this.zone, other.zone) &&
            JceUtil.equals(this.ip, other.ip) &&
            JceUtil.equals(this.port, other.port);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        // Worked example: with field hashes a, b and c, Arrays.hashCode gives ((31 + a) * 31 + b)
        // * 31 + c, which is 29791 + 961a + 31b + c.
        int[] intArr = new int[3];
        intArr[0] = JceUtil.hashCode(this.zone);
        intArr[1] = JceUtil.hashCode(this.ip);
        intArr[2] = JceUtil.hashCode(this.port);
        return Arrays.hashCode(intArr);

    }

    @Override
    public void readFrom(JceInputStream _is) {
        // zone and port pass their current values as the fallback, so a missing tag leaves them as
        // they were.
        this.zone = _is.read(this.zone, 0, false);
        this.ip = _is.readString(1, false);
        this.port = _is.read(this.port, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.zone, 0);
        // Only a null ip is skipped; zone and port are always written.
        if (null != this.ip) {
            _os.write(this.ip, 1);
        }
        _os.write(this.port, 2);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Builds a fresh BandWidthMsg from the parcel's byte array by wrapping it in a JceInputStream
     * and running readFrom.
     */
    public static final Parcelable.Creator<BandWidthMsg> CREATOR = new Creator<BandWidthMsg>() {
        @Override
        public BandWidthMsg createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            BandWidthMsg value = new BandWidthMsg();
            value.readFrom(_is);
            return value;
        }

        @Override
        public BandWidthMsg[] newArray(int size) {
            return new BandWidthMsg[size];
        }
    };

}
