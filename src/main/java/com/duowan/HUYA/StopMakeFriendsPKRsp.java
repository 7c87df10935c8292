/*
 * Holds a reply made of a text message and an optional MakeFriendsPKInfo, and converts it to and
 * from JCE bytes under tags 0 and 1. writeTo and readFrom are the codec pair. writeToParcel and
 * CREATOR wrap that same byte form inside an Android Parcel, so a Parcel round trip is a JCE
 * encode followed by a decode. The static cache_tPKInfo is shared by every instance and is filled
 * lazily the first time readFrom runs.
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

public class StopMakeFriendsPKRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created on the first decode and reused afterwards as the template handed to the stream for
     * tag 1. Because it is static, all instances share it.
     */
    public static MakeFriendsPKInfo cache_tPKInfo;
    public static final Parcelable.Creator<StopMakeFriendsPKRsp> CREATOR = new Parcelable.Creator<StopMakeFriendsPKRsp>() {
        public StopMakeFriendsPKRsp createFromParcel(Parcel parcel) {
            // Reads the single byte array that writeToParcel stored, so both sides must agree that
            // the Parcel holds one JCE-encoded blob.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            StopMakeFriendsPKRsp stopMakeFriendsPKRsp = new StopMakeFriendsPKRsp();
            stopMakeFriendsPKRsp.readFrom(jceInputStream);
            return stopMakeFriendsPKRsp;
        }

        public StopMakeFriendsPKRsp[] newArray(int size) {
            return new StopMakeFriendsPKRsp[size];
        }
    };
    @Nullable
    public String sMessage = "";
    @Nullable
    public MakeFriendsPKInfo tPKInfo = null;

    /**
     * Returns null instead of throwing when cloning is refused, so callers must check the result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.tPKInfo, "tPKInfo");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so an instance of a subclass never equals this one.
        if (obj == null || StopMakeFriendsPKRsp.class != obj.getClass()) {
            return false;
        }
        StopMakeFriendsPKRsp stopMakeFriendsPKRsp = (StopMakeFriendsPKRsp) obj;
        if (!JceUtil.equals(this.sMessage, stopMakeFriendsPKRsp.sMessage) || !JceUtil.equals(this.tPKInfo, stopMakeFriendsPKRsp.tPKInfo)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Arrays.hashCode folds the two field hashes as 31*(31+h0)+h1. For example, h0=1 and h1=2
        // give 31*32+2=994. It uses the same fields as equals, which keeps the two methods
        // consistent.
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.sMessage)), Integer.valueOf(JceUtil.hashCode(this.tPKInfo))});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.sMessage = jceInputStream.readString(0, false);
        if (cache_tPKInfo == null) {
            cache_tPKInfo = new MakeFriendsPKInfo();
        }
        this.tPKInfo = (MakeFriendsPKInfo) jceInputStream.read(cache_tPKInfo, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String message = this.sMessage;
        // A null message is left out of the output entirely rather than written as an empty
        // string.
        if (message != null) {
            jceOutputStream.write(message, 0);
        }
        MakeFriendsPKInfo makeFriendsPKInfo = this.tPKInfo;
        if (makeFriendsPKInfo != null) {
            jceOutputStream.write(makeFriendsPKInfo, 1);
        }
    }

    public StopMakeFriendsPKRsp() {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public StopMakeFriendsPKRsp(String sMessage, MakeFriendsPKInfo tPKInfo) {
        this.sMessage = sMessage;
        this.tPKInfo = tPKInfo;
    }

    public String className() {
        return "HUYA.StopMakeFriendsPKRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StopMakeFriendsPKRsp";
    }
}
