/*
 * Holds a result code and an integer-keyed map of RechargeActivityInfo values, and converts them
 * to and from the JCE tagged binary format. readFrom and writeTo are the two halves of that format
 * and must agree on tags 0 and 4. writeToParcel and CREATOR reuse them, so an Android Parcel
 * carries the same bytes as the wire form. The static cache_mInfo is shared by every instance and
 * exists only to describe the map's entry types to the input stream.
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
import java.util.HashMap;
import java.util.Map;

public class GetRechargeActivityInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Built once on the first readFrom call and kept for all later reads; it holds one sample
     * entry rather than real data.
     */
    public static Map<Integer, RechargeActivityInfo> cache_mInfo;
    public Map<Integer, RechargeActivityInfo> mInfo;
    public int iRetCode;

    public String className() {
        return "HUYA.GetRechargeActivityInfoRsp";
    }

    public int getIRetCode() {
        return this.iRetCode;
    }

    public void setIRetCode(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    public Map<Integer, RechargeActivityInfo> getMInfo() {
        return this.mInfo;
    }

    public void setMInfo(Map<Integer, RechargeActivityInfo> mInfo) {
        this.mInfo = mInfo;
    }

    public GetRechargeActivityInfoRsp() {
        this.iRetCode = 0;
        this.mInfo = null;
        this.setIRetCode(this.iRetCode);
        this.setMInfo(this.mInfo);
    }

    /**
     * Fields get their defaults first and are then overwritten by the arguments, so a null map
     * passed here stays null and writeTo later leaves tag 4 out.
     */
    public GetRechargeActivityInfoRsp(final int iRetCode, final Map<Integer, RechargeActivityInfo> mInfo) {
        this.iRetCode = 0;
        this.mInfo = null;
        this.setIRetCode(iRetCode);
        this.setMInfo(mInfo);
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (null != o) {
            // The class must match exactly, so an instance of a subclass is never equal to this
            // one even when its fields match.
            if (GetRechargeActivityInfoRsp.class == o.getClass()) {
                GetRechargeActivityInfoRsp getRechargeActivityInfoRsp = (GetRechargeActivityInfoRsp)o;
                if (JceUtil.equals(this.iRetCode, getRechargeActivityInfoRsp.iRetCode)) {
                    if (JceUtil.equals(this.mInfo, getRechargeActivityInfoRsp.mInfo)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public int hashCode() {
        // Arrays.hashCode folds the two field hashes as 31*(31+a)+b, so field hashes a=2 and b=5
        // give 961+62+5=1028.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.mInfo) });
    }

    public Object clone() {
        Object clone = null;
        try {
            // Object.clone copies fields one to one, so the copy shares the same map instance with
            // this object.
            clone = super.clone();
        }
        catch (CloneNotSupportedException ex) {}
        return clone;
    }

    public void readFrom(final JceInputStream jceInputStream) {
        // The current field value is handed to the stream as the fallback, and the false flag
        // marks tag 0 as optional.
        this.setIRetCode(jceInputStream.read(this.iRetCode, 0, false));
        if (GetRechargeActivityInfoRsp.cache_mInfo == null) {
            GetRechargeActivityInfoRsp.cache_mInfo = new HashMap<Integer, RechargeActivityInfo>();
            // The key 0 and the empty RechargeActivityInfo serve only as a type sample for
            // decoding the map entries.
            final Integer n = 0;
            final RechargeActivityInfo rechargeActivityInfo = new RechargeActivityInfo();
            GetRechargeActivityInfoRsp.cache_mInfo.put(n, rechargeActivityInfo);
        }
        this.setMInfo((Map<Integer, RechargeActivityInfo>)jceInputStream.read((Map)GetRechargeActivityInfoRsp.cache_mInfo, 4, false));
    }

    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iRetCode, 0);
        // A null map is written as nothing at all, so a reader finds tag 4 missing.
        if (this.mInfo != null) {
            jceOutputStream.write((Map)this.mInfo, 4);
        }
    }

    public void display(final StringBuilder sb, final int level) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iRetCode, "iRetCode");
        jceDisplayer.display((Map)this.mInfo, "mInfo");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(final Parcel parcel, final int n) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRechargeActivityInfoRsp";
    }

    public static final Parcelable.Creator<GetRechargeActivityInfoRsp> CREATOR;

    static {
        CREATOR = new Parcelable.Creator<GetRechargeActivityInfoRsp>() {
            // Reverses writeToParcel by wrapping the byte array in a fresh input stream and
            // decoding it into a newly constructed instance.
            public GetRechargeActivityInfoRsp createFromParcel(final Parcel parcel) {
                final byte[] byteArray = parcel.createByteArray();
                final JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(byteArray);
                final GetRechargeActivityInfoRsp getRechargeActivityInfoRsp = new GetRechargeActivityInfoRsp();
                getRechargeActivityInfoRsp.readFrom(jceInputStream);
                return getRechargeActivityInfoRsp;
            }

            public GetRechargeActivityInfoRsp[] newArray(final int n) {
                return new GetRechargeActivityInfoRsp[n];
            }
        };
    }
}
