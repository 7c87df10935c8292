/*
 * Holds a reply made of one list of ACCouponInfo at tag 0, and converts it to and from JCE tagged
 * bytes. readFrom relies on a static one-element sample list, shared by all instances, to learn
 * the element type. writeToParcel and CREATOR pass the bytes from writeTo through an Android
 * Parcel and decode them again with readFrom.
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

public class ACGetUserCouponRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * One-element list built on the first read; its item tells the decoder to create ACCouponInfo
     * entries.
     */
    public static ArrayList<ACCouponInfo> cache_vCps;
    @Nullable
    public ArrayList<ACCouponInfo> vCps = null;

    public ACGetUserCouponRsp() {
    }

    public void display(StringBuilder stringBuilder, int level) {
        new JceDisplayer(stringBuilder, level).display(this.vCps, "vCps");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (ACGetUserCouponRsp.class != obj.getClass()) {
            return false;
        }
        // Requires an exact class match, then compares the two lists through JceUtil.
        return JceUtil.equals(this.vCps, ((ACGetUserCouponRsp) obj).vCps);
    }

    public int hashCode() {
        // Uses only vCps, the same field that equals compares.
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode((Object) this.vCps))});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Built once; the sample element must be present before the list is passed to the reader.
        if (cache_vCps == null) {
            cache_vCps = new ArrayList<>();
            cache_vCps.add(new ACCouponInfo());
        }
        this.vCps = (ArrayList) jceInputStream.read(cache_vCps, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<ACCouponInfo> vCps = this.vCps;
        // A null list is skipped. Since this is the only field, a reply with vCps null encodes to
        // an empty byte array.
        if (vCps != null) {
            jceOutputStream.write(vCps, 0);
        }
    }

    public ACGetUserCouponRsp(ArrayList<ACCouponInfo> vCps) {
        this.vCps = vCps;
    }

    public int describeContents() {
        return 0;
    }

    public Object clone() {
        try {
            // Returns null instead of throwing when cloning is refused.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.ACGetUserCouponRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetUserCouponRsp";
    }

    /**
     * flags is ignored; the Parcel holds exactly the bytes from writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<ACGetUserCouponRsp> CREATOR = new Creator<ACGetUserCouponRsp>() {
        public ACGetUserCouponRsp createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            byte[] createByteArray = parcel.createByteArray();
            ACGetUserCouponRsp aCGetUserCouponRsp = new ACGetUserCouponRsp();
            // The bytes are wrapped before readFrom decodes them.
            jceInputStream.warp(createByteArray);
            aCGetUserCouponRsp.readFrom(jceInputStream);
            return aCGetUserCouponRsp;
        }

        public ACGetUserCouponRsp[] newArray(int size) {
            return new ACGetUserCouponRsp[size];
        }
    };
}
