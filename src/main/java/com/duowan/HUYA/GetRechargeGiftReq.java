/*
 * Pairs a UserId with an integer page number and moves them through the JCE tagged format, with
 * tId under tag 0 and iPage under tag 1. writeTo and readFrom mirror each other on those tags.
 * writeToParcel and CREATOR wrap the same encoded bytes in an Android Parcel. The static cache_tId
 * is a shared sample object that readFrom hands to the stream for decoding the nested struct.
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

public class GetRechargeGiftReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created lazily on the first readFrom and then reused by every instance as the decoding
     * sample.
     */
    public static UserId cache_tId;
    public int iPage;
    public UserId tId;

    public String className() {
        return "HUYA.GetRechargeGiftReq";
    }

    public GetRechargeGiftReq() {
        this.tId = null;
        this.iPage = 0;
    }

    /**
     * Defaults are assigned before the arguments, so a null tId stays null, and writeTo then skips
     * it.
     */
    public GetRechargeGiftReq(final UserId tId, final int iPage) {
        this.tId = null;
        this.iPage = 0;
        this.tId = tId;
        this.iPage = iPage;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (null != o) {
            if (GetRechargeGiftReq.class == o.getClass()) {
                GetRechargeGiftReq getRechargeGiftReq = (GetRechargeGiftReq)o;
                if (JceUtil.equals(this.tId, getRechargeGiftReq.tId)) {
                    if (JceUtil.equals(this.iPage, getRechargeGiftReq.iPage)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public int hashCode() {
        // With two fields this is 31*(31+h0)+h1, so field hashes 1 and 3 give 961+31+3=995.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iPage) });
    }

    public Object clone() {
        Object clone = null;
        try {
            clone = super.clone();
        }
        catch (CloneNotSupportedException ex) {}
        return clone;
    }

    public void readFrom(final JceInputStream jceInputStream) {
        if (GetRechargeGiftReq.cache_tId == null) {
            GetRechargeGiftReq.cache_tId = new UserId();
        }
        // Tag 0 is read as optional, so a byte stream written while tId was null still decodes.
        this.tId = (UserId)jceInputStream.read((JceStruct)GetRechargeGiftReq.cache_tId, 0, false);
        this.iPage = jceInputStream.read(this.iPage, 1, false);
    }

    public void writeTo(final JceOutputStream jceOutputStream) {
        // A null tId is left out of the output entirely instead of being written as an empty
        // struct.
        if (this.tId != null) {
            jceOutputStream.write((JceStruct)this.tId, 0);
        }
        jceOutputStream.write(this.iPage, 1);
    }

    public void display(final StringBuilder sb, final int level) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct)this.tId, "tId");
        jceDisplayer.display(this.iPage, "iPage");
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
        return "com.duowan.HUYA.GetRechargeGiftReq";
    }

    public static final Parcelable.Creator<GetRechargeGiftReq> CREATOR;

    static {
        CREATOR = new Parcelable.Creator<GetRechargeGiftReq>() {
            // Rebuilds the request from the byte array written by writeToParcel by running
            // readFrom on a new instance, so the Parcel form and the JCE form share one encoding.
            public GetRechargeGiftReq createFromParcel(final Parcel parcel) {
                final byte[] byteArray = parcel.createByteArray();
                final JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(byteArray);
                final GetRechargeGiftReq getRechargeGiftReq = new GetRechargeGiftReq();
                getRechargeGiftReq.readFrom(jceInputStream);
                return getRechargeGiftReq;
            }

            public GetRechargeGiftReq[] newArray(final int n) {
                return new GetRechargeGiftReq[n];
            }
        };
    }
}
