/*
 * Returns the result of a coupon download as two lists, coupon records at tag 0 and strings at tag
 * 1, in JCE form and through Android parcels. writeTo encodes each list only when it is non-null.
 * readFrom decodes each tag using a static single-element list whose element type tells the stream
 * what to build. Equality, hashing and display cover both lists in tag order.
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
import java.util.Collection;

public class ACDownLoadCouponRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * The decoding template for tag 0, built once with one blank ACCouponInfo so that the element
     * type is known.
     */
    public static ArrayList<ACCouponInfo> cache_vCps;
    /**
     * The template for tag 1; its one sample String marks the element type.
     */
    public static ArrayList<String> cache_vCDK;
    @Nullable
    public ArrayList<ACCouponInfo> vCps = null;
    @Nullable
    public ArrayList<String> vCDK = null;

    public ACDownLoadCouponRsp() {
    }

    /**
     * Keeps the caller's list objects; nothing is copied.
     */
    public ACDownLoadCouponRsp(ArrayList<ACCouponInfo> vCps, ArrayList<String> vCDK) {
        this.vCps = vCps;
        this.vCDK = vCDK;
    }

    public String className() {
        return "HUYA.ACDownLoadCouponRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACDownLoadCouponRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<ACDownLoadCouponRsp> CREATOR = new Creator<ACDownLoadCouponRsp>() {
        public ACDownLoadCouponRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACDownLoadCouponRsp jceStreamer = new ACDownLoadCouponRsp();
            jceStreamer.readFrom(jceInputStream);
            return jceStreamer;
        }

        public ACDownLoadCouponRsp[] newArray(int size) {
            return new ACDownLoadCouponRsp[size];
        }
    };

    public Object clone() {
        try {
            // This is a shallow copy, so both lists are shared between the clone and the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<ACCouponInfo> vCps = this.vCps;
        if (vCps != null) {
            // An empty list is still passed to write here, while a null list is skipped entirely.
            jceOutputStream.write((Collection) vCps, 0);
        }
        ArrayList<String> vCDK = this.vCDK;
        if (vCDK != null) {
            jceOutputStream.write((Collection) vCDK, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vCps == null) {
            cache_vCps = new ArrayList<>();
            cache_vCps.add(new ACCouponInfo());
        }
        // The cast is unchecked; the element type actually built comes from the template, not from
        // the declared generic type.
        this.vCps = (ArrayList) jceInputStream.read((Object) cache_vCps, 0, false);

        if (cache_vCDK == null) {
            cache_vCDK = new ArrayList<>();
            cache_vCDK.add("");
        }
        this.vCDK = (ArrayList<String>) jceInputStream.read((Object) cache_vCDK, 1, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((Collection) this.vCps, "vCps");
        jceDisplayer.display((Collection) this.vCDK, "vCDK");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACDownLoadCouponRsp.class != obj.getClass()) {
            return false;
        }
        ACDownLoadCouponRsp other = (ACDownLoadCouponRsp) obj;
        // Both lists must match, and vCps is checked first, so vCDK is never compared when the
        // coupon lists differ.
        return JceUtil.equals((Object) this.vCps, (Object) other.vCps) && JceUtil.equals((Object) this.vCDK, (Object) other.vCDK);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.vCps), JceUtil.hashCode((Object) this.vCDK)});
    }
}
