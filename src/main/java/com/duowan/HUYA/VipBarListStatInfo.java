/*
 * Carries a two-field record, a long id and an int total, and converts it between the JCE tagged
 * binary form and Android Parcels. writeTo and readFrom use tags 0 and 1. writeToParcel runs
 * writeTo into one byte array, and CREATOR reverses that by wrapping the array and calling
 * readFrom on a fresh default instance, so both paths depend on the same tag numbers.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class VipBarListStatInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<VipBarListStatInfo> CREATOR = new Parcelable.Creator<VipBarListStatInfo>() {
        @Override // android.os.Parcelable.Creator
        public VipBarListStatInfo createFromParcel(Parcel parcel) {
            // Reads back the single byte array that writeToParcel wrote, then decodes it as JCE
            // into a new instance whose fields start at zero.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            VipBarListStatInfo vipBarListStatInfo = new VipBarListStatInfo();
            vipBarListStatInfo.readFrom(jceInputStream);
            return vipBarListStatInfo;
        }

        @Override // android.os.Parcelable.Creator
        public VipBarListStatInfo[] newArray(int size) {
            return new VipBarListStatInfo[size];
        }
    };
    public long lPid;
    public int iTotal;

    public VipBarListStatInfo() {
        this.lPid = 0L;
        this.iTotal = 0;
        setLPid(0L);
        setITotal(this.iTotal);
    }

    /**
     * Returns null rather than throwing if cloning is refused, so callers must check the result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iTotal, "iTotal");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VipBarListStatInfo.class != obj.getClass()) {
            return false;
        }
        VipBarListStatInfo vipBarListStatInfo = (VipBarListStatInfo) obj;
        return JceUtil.equals(this.lPid, vipBarListStatInfo.lPid) && JceUtil.equals(this.iTotal, vipBarListStatInfo.iTotal);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VipBarListStatInfo";
    }

    public int getITotal() {
        return this.iTotal;
    }

    public long getLPid() {
        return this.lPid;
    }

    /**
     * Works out to 31*(31+h(lPid))+h(iTotal), the same mix Arrays.hashCode gives for the two field
     * hashes, and it covers the same two fields that equals compares.
     */
    public int hashCode() {
        return ((JceUtil.hashCode(this.lPid) + 31) * 31) + JceUtil.hashCode(this.iTotal);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Tags must match writeTo. The false flag marks each tag optional, and the current field
        // value is passed in as the value to fall back on when the tag is absent.
        setLPid(jceInputStream.read(this.lPid, 0, false));
        setITotal(jceInputStream.read(this.iTotal, 1, false));
    }

    public void setITotal(int iTotal) {
        this.iTotal = iTotal;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lPid, 0);
        jceOutputStream.write(this.iTotal, 1);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The flags argument is not used, and the whole struct always travels as one JCE-encoded
        // byte array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.VipBarListStatInfo";
    }

    public VipBarListStatInfo(long lPid, int iTotal) {
        this.lPid = 0L;
        this.iTotal = 0;
        setLPid(lPid);
        setITotal(iTotal);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }
}
