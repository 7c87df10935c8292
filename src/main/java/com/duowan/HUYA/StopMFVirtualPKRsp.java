/*
 * Holds a message string sMessage and an MFVirtualPKInfo value tInfo, and converts them to and
 * from the JCE binary encoding with sMessage under tag 0 and tInfo under tag 1. Parcel transport
 * runs writeTo into a byte array, and CREATOR decodes it with readFrom. A static cache_tInfo is
 * created on the first read and reused for every later read.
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

public class StopMFVirtualPKRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<StopMFVirtualPKRsp> CREATOR = new Parcelable.Creator<StopMFVirtualPKRsp>() {
        // Wraps the parcel's byte array and fills a new instance through readFrom.
        public StopMFVirtualPKRsp createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            StopMFVirtualPKRsp stopMFVirtualPKRsp = new StopMFVirtualPKRsp();
            stopMFVirtualPKRsp.readFrom(jceInputStream);
            return stopMFVirtualPKRsp;
        }

        public StopMFVirtualPKRsp[] newArray(int size) {
            return new StopMFVirtualPKRsp[size];
        }
    };
    /**
     * Shared by all instances and created lazily in readFrom. It is passed to the stream as the
     * object argument for tag 1.
     */
    public static MFVirtualPKInfo cache_tInfo;
    @Nullable
    public MFVirtualPKInfo tInfo = null;
    @Nullable
    public String sMessage = "";

    public StopMFVirtualPKRsp() {
    }

    /**
     * Shallow copy: tInfo is the same object in both the original and the clone. Null is returned
     * if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        // Fields are printed in tag order, with sMessage before tInfo.
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.tInfo, "tInfo");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || StopMFVirtualPKRsp.class != obj.getClass()) {
            return false;
        }
        StopMFVirtualPKRsp stopMFVirtualPKRsp = (StopMFVirtualPKRsp) obj;
        if (JceUtil.equals(this.sMessage, stopMFVirtualPKRsp.sMessage) && JceUtil.equals(this.tInfo, stopMFVirtualPKRsp.tInfo)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StopMFVirtualPKRsp";
    }

    public int hashCode() {
        // Equals the value 31*(31+hashOf(sMessage))+hashOf(tInfo), built from the same fields that
        // equals checks.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.tInfo)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The tag 0 string is read before cache_tInfo is ensured, because the stream is consumed
        // in tag order.
        this.sMessage = jceInputStream.readString(0, false);
        if (cache_tInfo == null) {
            cache_tInfo = new MFVirtualPKInfo();
        }
        // The value returned for tag 1 is stored directly in tInfo.
        this.tInfo = jceInputStream.read(cache_tInfo, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Each field is written only when non-null. If both are null, writeTo adds nothing and the
        // parcel carries an empty byte array.
        String message = this.sMessage;
        if (message != null) {
            jceOutputStream.write(message, 0);
        }
        MFVirtualPKInfo info = this.tInfo;
        if (info != null) {
            jceOutputStream.write(info, 1);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Parameters follow tag order, and both references are stored without copying.
     */
    public StopMFVirtualPKRsp(String sMessage, MFVirtualPKInfo tInfo) {
        this.sMessage = sMessage;
        this.tInfo = tInfo;
    }

    public String className() {
        return "HUYA.StopMFVirtualPKRsp";
    }

    /**
     * Returning 0 tells Android that no file descriptors are in the parcel.
     */
    public int describeContents() {
        return 0;
    }
}
