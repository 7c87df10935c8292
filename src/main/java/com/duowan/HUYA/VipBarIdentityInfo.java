/*
 * Holds an int identity code with a descriptive string and converts them to and from the JCE
 * tagged binary form, using tag 0 for the int and tag 1 for the string. The Parcelable path goes
 * through that encoding: writeToParcel writes the bytes from writeTo as one array, and CREATOR
 * wraps the array and fills a new instance with readFrom. equals and hashCode both work from the
 * same two fields.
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

public class VipBarIdentityInfo extends JceStruct implements Cloneable, Parcelable {

    public int iUserIdentity = 0;
    /**
     * Defaults to empty but may hold null; writeTo then omits tag 1.
     */
    @Nullable
    public String sIdentityDesc = "";

    public VipBarIdentityInfo() {

    }

    @Override
    public Object clone() {
        // Returns null if the superclass clone throws CloneNotSupportedException, because the
        // exception is caught and ignored.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer ds = new JceDisplayer(sb, l);
        ds.display(this.iUserIdentity, "iUserIdentity");
        ds.display(this.sIdentityDesc, "sIdentityDesc");
    }

    @Override
    public boolean equals(Object pO) {
        // Returns true for the same reference; otherwise it requires exactly this class and
        // JceUtil equality of both fields.
        if (this == pO) {
            return true;
        } else if (null != pO && VipBarIdentityInfo.class == pO.getClass()) {
            VipBarIdentityInfo pTmp = (VipBarIdentityInfo)pO;
            return JceUtil.equals(this.iUserIdentity, pTmp.iUserIdentity) && JceUtil.equals(this.sIdentityDesc, pTmp.sIdentityDesc);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Built from the same fields as equals, so equal instances always produce the same hash.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.iUserIdentity),
                JceUtil.hashCode(this.sIdentityDesc)
        });
    }

    @Override
    public void readFrom(JceInputStream ois) {
        // Reads tag 0 then tag 1 with false for each, mirroring the order and tags used in
        // writeTo.
        this.iUserIdentity = ois.read(this.iUserIdentity, 0, false);
        this.sIdentityDesc = ois.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream oos) {
        oos.write(this.iUserIdentity, 0);
        // Example: an identity of 2 with a null description encodes only tag 0, holding 2.
        if (null != this.sIdentityDesc) {
            oos.write(this.sIdentityDesc, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        // flags plays no part; the parcel receives only the JCE bytes produced by writeTo.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] data = jos.toByteArray();
        p.writeByteArray(data);
    }

    /**
     * The short name without the package prefix; fullClassName returns the qualified name.
     */
    public String className() {
        return "HUYA.VipBarIdentityInfo";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VipBarIdentityInfo";
    }

    public static final Creator<VipBarIdentityInfo> CREATOR = new Creator<VipBarIdentityInfo>() {
        // Decodes the byte array written by writeToParcel through readFrom into a new default
        // instance, so the two must stay paired.
        public VipBarIdentityInfo createFromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            VipBarIdentityInfo pVal = new VipBarIdentityInfo();
            pVal.readFrom(jis);
            return pVal;
        }

        public VipBarIdentityInfo[] newArray(int len) {
            return new VipBarIdentityInfo[len];
        }
    };

    public VipBarIdentityInfo(int iUserIdentity, String sIdentityDesc) {
        this.iUserIdentity = iUserIdentity;
        this.sIdentityDesc = sIdentityDesc;
    }
}
