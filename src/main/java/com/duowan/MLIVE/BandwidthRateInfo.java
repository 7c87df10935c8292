/*
 * Holds bandwidth_zone, bandwidth_ip and bandwidth_port and converts them to and from the JCE
 * tagged binary format under tags 0, 1 and 2. writeToParcel packs the writeTo output into a Parcel
 * byte array. CREATOR rebuilds an instance by wrapping that array and calling readFrom, so both
 * paths depend on readFrom and writeTo using identical tag numbers. equals and hashCode use the
 * same three fields.
 */
package com.duowan.MLIVE;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BandwidthRateInfo extends JceStruct implements Cloneable, Parcelable {
    public int bandwidth_zone = 0;

    /**
     * Starts empty, but the three-argument constructor can set it to null, and writeTo then omits
     * tag 1.
     */
    @Nullable
    public String bandwidth_ip = "";

    public int bandwidth_port = 0;

    public BandwidthRateInfo() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(bandwidth_zone, "bandwidth_zone");
        _ds.display(bandwidth_ip, "bandwidth_ip");
        _ds.display(bandwidth_port, "bandwidth_port");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // The exact class is compared, so only instances of exactly BandwidthRateInfo can be
        // equal.
        if (BandwidthRateInfo.class != o.getClass()) return false;
        BandwidthRateInfo t = (BandwidthRateInfo) o;
        return (JceUtil.equals(bandwidth_zone, t.bandwidth_zone) && JceUtil.equals(bandwidth_ip, t.bandwidth_ip) && JceUtil.equals(bandwidth_port, t.bandwidth_port));
    }

    @Override
    public int hashCode() {
        // The three slots combine through Arrays.hashCode as 29791 + 961*h0 + 31*h1 + h2.
        // Reordering the slots changes the hash of nearly every value.
        int[] __h = new int[3];
        __h[0] = JceUtil.hashCode(bandwidth_zone);
        __h[1] = JceUtil.hashCode(bandwidth_ip);
        __h[2] = JceUtil.hashCode(bandwidth_port);
        return Arrays.hashCode(__h);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags 0, 1 and 2 are read in the same order and with the same numbers that writeTo uses.
        this.bandwidth_zone = _is.read(this.bandwidth_zone, 0, false);
        this.bandwidth_ip = _is.readString(1, false);
        this.bandwidth_port = _is.read(this.bandwidth_port, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.bandwidth_zone, 0);
        if (null != this.bandwidth_ip) {
            _os.write(this.bandwidth_ip, 1);
        }
        _os.write(this.bandwidth_port, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<BandwidthRateInfo> CREATOR = new Creator<BandwidthRateInfo>(){
        @Override
        public BandwidthRateInfo createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(readByteArray);
            BandwidthRateInfo _j = new BandwidthRateInfo();
            _j.readFrom(_is);
            return _j;
        }
        @Override
        public BandwidthRateInfo[] newArray(int size) {
            return new BandwidthRateInfo[size];
        }
    };

    /**
     * Stores the arguments directly, including a null bandwidth_ip.
     */
    public BandwidthRateInfo(int bandwidth_zone, @Nullable String bandwidth_ip, int bandwidth_port) {
        this.bandwidth_zone = bandwidth_zone;
        this.bandwidth_ip = bandwidth_ip;
        this.bandwidth_port = bandwidth_port;
    }

    public String className() {
        return "MLIVE.BandwidthRateInfo";
    }

    public String fullClassName() {
        return "com.duowan.MLIVE.BandwidthRateInfo";
    }
}
