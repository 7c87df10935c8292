/*
 * Wraps one user identifier as a JCE struct that can also cross an Android Parcel. Both
 * constructors and readFrom assign the identifier through setTId, and getTId reads it back,
 * although the field is also public. writeTo and readFrom use tag 0, and the parcel methods carry
 * the same JCE bytes as one byte array.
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

public class CheckUserSafeStrategyReq extends JceStruct implements Cloneable, Parcelable {
    public CheckUserSafeStrategyReq() {
        // Uses the setter to leave tId null, the same value the field initializer gives it.
        setTId(null);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        // If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
        // returned.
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

        if (CheckUserSafeStrategyReq.class != obj.getClass()) {
            return false;
        }

        CheckUserSafeStrategyReq tReq = (CheckUserSafeStrategyReq) obj;
        return JceUtil.equals(this.tId, tReq.tId);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CheckUserSafeStrategyReq";
    }

    public String className() {
        return "HUYA.CheckUserSafeStrategyReq";
    }

    public int hashCode() {
        int[] results = new int[1];
        results[0] = JceUtil.hashCode(this.tId);
        // Arrays.hashCode over one element h gives 31 + h, so only tId drives the hash.
        return Arrays.hashCode(results);
    }

    public void writeTo(JceOutputStream os) {
        // A null tId is omitted, and readFrom reads tag 0 as not required.
        if (this.tId != null) {
            os.write(this.tId, 0);
        }
    }

    public void readFrom(JceInputStream is) {
        // The static template is created once across all instances and reused afterwards.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The decoded value is stored through the setter rather than by direct assignment.
        setTId(is.read(cache_tId, 0, false));
    }

    public UserId tId = null;

    public CheckUserSafeStrategyReq(UserId tId) {
        setTId(tId);
    }

    public static UserId cache_tId;

    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<CheckUserSafeStrategyReq> CREATOR = new Creator<CheckUserSafeStrategyReq>() {
        public CheckUserSafeStrategyReq createFromParcel(Parcel p) {
            JceInputStream jis = new JceInputStream();
            jis.warp(p.createByteArray());
            CheckUserSafeStrategyReq jceStruct = new CheckUserSafeStrategyReq();
            jceStruct.readFrom(jis);
            // Rebuilds through the no-argument constructor and then readFrom.
            return jceStruct;
        }

        public CheckUserSafeStrategyReq[] newArray(int size) {
            return new CheckUserSafeStrategyReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public UserId getTId() {
        return this.tId;
    }

    /**
     * Plain assignment that accepts any value, including null.
     */
    public void setTId(UserId tid) {
        this.tId = tid;
    }
}
