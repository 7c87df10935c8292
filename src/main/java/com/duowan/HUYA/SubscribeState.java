/*
 * Holds one subscription state record (an event id, a live state, subscribe and signed flags and a
 * count) and moves it between JCE bytes, Android parcels and text. writeTo and readFrom define the
 * wire layout by tag numbers 0 to 4. writeToParcel and CREATOR wrap that same byte form in a
 * single parcel byte array, so a parcel round trip is a JCE round trip. equals, hashCode and
 * display cover the same five fields.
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

public class SubscribeState extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads the one byte array written by writeToParcel, wraps it in a JceInputStream and fills a
     * fresh default instance through readFrom. The parcel holds nothing else, so both sides must
     * keep to this single array.
     */
    public static final Parcelable.Creator<SubscribeState> CREATOR = new Parcelable.Creator<SubscribeState>() {
        public SubscribeState createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            SubscribeState subscribeState = new SubscribeState();
            subscribeState.readFrom(jceInputStream);
            return subscribeState;
        }

        public SubscribeState[] newArray(int size) {
            return new SubscribeState[size];
        }
    };
    public int iEventID = 0;
    public int iLiveState = 0;
    public boolean bSubscribe = false;
    public boolean bSigned = false;
    public int iSubCnt = 0;

    public SubscribeState() {
    }

    /**
     * Because the class implements Cloneable, super.clone returns a field-by-field copy of the
     * five primitive fields; obj stays null only if that call throws.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SubscribeState";
    }

    public String className() {
        return "HUYA.SubscribeState";
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.iEventID, "iEventID");
        jceDisplayer.display(this.iLiveState, "iLiveState");
        jceDisplayer.display(this.bSubscribe, "bSubscribe");
        jceDisplayer.display(this.bSigned, "bSigned");
        jceDisplayer.display(this.iSubCnt, "iSubCnt");
    }

    /**
     * Only an object of exactly this class can be equal, so a subclass instance never matches, and
     * all five fields must match. hashCode hashes the same five fields, so equal objects give
     * equal hashes.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SubscribeState.class != obj.getClass()) {
            return false;
        }
        SubscribeState subscribeState = (SubscribeState) obj;
        return JceUtil.equals(this.iEventID, subscribeState.iEventID) && JceUtil.equals(this.iLiveState, subscribeState.iLiveState) && JceUtil.equals(this.bSubscribe, subscribeState.bSubscribe) && JceUtil.equals(this.bSigned, subscribeState.bSigned) && JceUtil.equals(this.iSubCnt, subscribeState.iSubCnt);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iEventID), JceUtil.hashCode(this.iLiveState), JceUtil.hashCode(this.bSubscribe), JceUtil.hashCode(this.bSigned), JceUtil.hashCode(this.iSubCnt)});
    }

    /**
     * Tags 0 to 4 here must match those in writeTo field for field. For example, SubscribeState(7,
     * 1, true, false, 3) written with writeTo and read back here yields an object equal to the
     * original.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iEventID = jceInputStream.read(this.iEventID, 0, false);
        this.iLiveState = jceInputStream.read(this.iLiveState, 1, false);
        this.bSubscribe = jceInputStream.read(this.bSubscribe, 2, false);
        this.bSigned = jceInputStream.read(this.bSigned, 3, false);
        this.iSubCnt = jceInputStream.read(this.iSubCnt, 4, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iEventID, 0);
        jceOutputStream.write(this.iLiveState, 1);
        jceOutputStream.write(this.bSubscribe, 2);
        jceOutputStream.write(this.bSigned, 3);
        jceOutputStream.write(this.iSubCnt, 4);
    }

    /**
     * flags is not used; the whole struct goes into the parcel as one JCE byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public SubscribeState(int iEventID, int iLiveState, boolean bSubscribe, boolean bSigned, int iSubCnt) {
        this.iEventID = iEventID;
        this.iLiveState = iLiveState;
        this.bSubscribe = bSubscribe;
        this.bSigned = bSigned;
        this.iSubCnt = iSubCnt;
    }
}
