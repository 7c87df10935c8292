/*
 * Carries a list of IP address strings together with an expiry value and encodes them as JCE tags
 * 0 and 1. Parceling goes through the same JCE encoding: writeToParcel stores writeTo's bytes as
 * one array, and CREATOR decodes them with readFrom. A static list, built on the first readFrom,
 * is shared by every instance as the template the reader uses for the list field.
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

import java.util.ArrayList;
import java.util.Arrays;

public class DnsQueryResItem extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<DnsQueryResItem> CREATOR = new Creator<DnsQueryResItem>() {
        @Override
        public DnsQueryResItem createFromParcel(Parcel source) {
            byte[] res = source.createByteArray();
            JceInputStream taf = new JceInputStream();
            taf.warp(res);
            DnsQueryResItem res2 = new DnsQueryResItem();
            res2.readFrom(taf);
            return res2;
        }

        @Override
        public DnsQueryResItem[] newArray(int size) {
            return new DnsQueryResItem[size];
        }
    };

    /**
     * Shared template list holding a single empty string; readFrom passes it to the reader so that
     * the list is decoded with String elements.
     */
    public static ArrayList<String> cache_vIp;
    @Nullable
    public ArrayList<String> vIp = null;

    public long iExpireTime = 0L;

    public DnsQueryResItem() {
    }

    /**
     * Keeps the given list reference as it is; a null list makes writeTo omit tag 0.
     */
    public DnsQueryResItem(ArrayList<String> vIp, long iExpireTime) {
        this.vIp = vIp;
        this.iExpireTime = iExpireTime;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vIp, "vIp");
        _ds.display(this.iExpireTime, "iExpireTime");
    }

    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o != null && _o.getClass() == DnsQueryResItem.class) {
            DnsQueryResItem other = (DnsQueryResItem) _o;
            // Lists are compared through JceUtil.equals, and only an object of exactly this class
            // can match.
            return JceUtil.equals(this.vIp, other.vIp) && JceUtil.equals(this.iExpireTime, other.iExpireTime);
        }
        return false;
    }

    public int hashCode() {
        int[] result = new int[2];
        result[0] = JceUtil.hashCode(this.vIp);
        result[1] = JceUtil.hashCode(this.iExpireTime);
        return Arrays.hashCode(result);
    }

    public void readFrom(JceInputStream _is) {
        // Built lazily on the first decode and then reused by every later call.
        if (null == cache_vIp) {
            cache_vIp = new ArrayList();
            cache_vIp.add("");
        }
        this.vIp = ((ArrayList) _is.read(cache_vIp, 0, false));
        this.iExpireTime = _is.read(this.iExpireTime, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.vIp) {
            _os.write(this.vIp, 0);
        }

        // The expiry is written every time, even when it is zero, while the list tag appears only
        // when vIp is not null.
        _os.write(this.iExpireTime, 1);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "HUYA.DnsQueryResItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DnsQueryResItem";
    }
}
