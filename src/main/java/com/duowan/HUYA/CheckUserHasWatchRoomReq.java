/*
 * Pairs an optional user identifier with a long value as a JCE struct that is also Parcelable.
 * writeTo emits the identifier at tag 0 and the long at tag 1, readFrom reads the same tags back,
 * and the parcel methods carry those JCE bytes as one byte array. Decoding the identifier uses a
 * static template that all instances share.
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

public class CheckUserHasWatchRoomReq extends JceStruct implements Cloneable, Parcelable {
    public CheckUserHasWatchRoomReq() {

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
        displayer.display(this.lPid, "lPid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }

        if (CheckUserHasWatchRoomReq.class != obj.getClass()) {
            return false;
        }

        CheckUserHasWatchRoomReq tReq = (CheckUserHasWatchRoomReq) obj;
        // Both fields must match, and the other object must be exactly this class.
        return JceUtil.equals(this.tId, tReq.tId) &&
                JceUtil.equals(this.lPid, tReq.lPid);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CheckUserHasWatchRoomReq";
    }

    public String className() {
        return "HUYA.CheckUserHasWatchRoomReq";
    }

    public int hashCode() {
        int[] results = new int[2];
        results[0] = JceUtil.hashCode(this.tId);
        results[1] = JceUtil.hashCode(this.lPid);
        // This evaluates to (31 + h(tId)) * 31 + h(lPid), using the same fields as equals.
        return Arrays.hashCode(results);
    }

    public void writeTo(JceOutputStream os) {
        // tId is skipped when null, but lPid is always written, even at its default of 0.
        if (this.tId != null) {
            os.write(this.tId, 0);
        }
        os.write(this.lPid, 1);
    }

    public void readFrom(JceInputStream is) {
        // The static template is created once and reused by every later readFrom.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = is.read(cache_tId, 0, false);
        // Passing lPid selects the long overload of read for tag 1.
        this.lPid = is.read(this.lPid, 1, false);
    }

    @Nullable
    public UserId tId = null;
    public long lPid = 0;

    public CheckUserHasWatchRoomReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }

    public static UserId cache_tId;

    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The flag is unused; only the JCE bytes go into the parcel.
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<CheckUserHasWatchRoomReq> CREATOR = new Creator<CheckUserHasWatchRoomReq>() {
        public CheckUserHasWatchRoomReq createFromParcel(Parcel p) {
            JceInputStream jis = new JceInputStream();
            jis.warp(p.createByteArray());
            CheckUserHasWatchRoomReq jceStruct = new CheckUserHasWatchRoomReq();
            jceStruct.readFrom(jis);
            // Built through the no-argument constructor, then filled by readFrom.
            return jceStruct;
        }

        public CheckUserHasWatchRoomReq[] newArray(int size) {
            return new CheckUserHasWatchRoomReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

}
