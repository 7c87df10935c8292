/*
 * Holds one optional user identifier as a JCE struct that can also cross an Android Parcel.
 * writeTo and readFrom use tag 0 for it, and the parcel methods wrap that same JCE encoding in a
 * single byte array, so both paths share one format. A static template, created on the first
 * decode, is shared by every instance when reading the identifier.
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

public class CheckUnsubscribeMsgSwitchReq extends JceStruct implements Cloneable, Parcelable {
    public CheckUnsubscribeMsgSwitchReq() {

    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }

        // Compares exact classes, so an instance of a subclass is never equal to this one.
        if (CheckUnsubscribeMsgSwitchReq.class != obj.getClass()) {
            return false;
        }

        CheckUnsubscribeMsgSwitchReq tReq = (CheckUnsubscribeMsgSwitchReq) obj;
        return JceUtil.equals(this.tId, tReq.tId);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CheckUnsubscribeMsgSwitchReq";
    }

    public String className() {
        return "HUYA.CheckUnsubscribeMsgSwitchReq";
    }

    public int hashCode() {
        int[] results = new int[1];
        results[0] = JceUtil.hashCode(this.tId);
        // Arrays.hashCode over one element h gives 31 + h, so the hash depends only on tId, just
        // as equals does.
        return Arrays.hashCode(results);
    }

    public void writeTo(JceOutputStream os) {
        // A null tId is left out of the stream, and readFrom reads tag 0 as not required.
        if (this.tId != null) {
            os.write(this.tId, 0);
        }
    }

    public void readFrom(JceInputStream is) {
        // The template is static, so it is built once for all instances and reused by later reads.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = is.read(cache_tId, 0, false);
    }

    @Nullable
    public UserId tId = null;

    public CheckUnsubscribeMsgSwitchReq(UserId tId) {
        this.tId = tId;
    }

    public static UserId cache_tId;

    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<CheckUnsubscribeMsgSwitchReq> CREATOR = new Creator<CheckUnsubscribeMsgSwitchReq>() {
        public CheckUnsubscribeMsgSwitchReq createFromParcel(Parcel p) {
            JceInputStream jis = new JceInputStream();
            // The array read here is the one written by writeToParcel, and it is decoded into a
            // fresh no-argument instance.
            jis.warp(p.createByteArray());
            CheckUnsubscribeMsgSwitchReq jceStruct = new CheckUnsubscribeMsgSwitchReq();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public CheckUnsubscribeMsgSwitchReq[] newArray(int size) {
            return new CheckUnsubscribeMsgSwitchReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

}
