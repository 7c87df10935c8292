/*
 * Wraps one optional UserId so it can be encoded in the JCE tag format and passed across Android
 * Parcels. writeToParcel runs writeTo into a JceOutputStream and stores the resulting bytes.
 * CREATOR reads those bytes back and hands them to readFrom on a fresh instance, so both paths
 * rely on tId keeping tag 0. equals and hashCode both look only at tId, which keeps them
 * consistent.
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

public class MeetingUserExternal extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<MeetingUserExternal> CREATOR = new Creator<MeetingUserExternal>() {
        @Override
        public MeetingUserExternal createFromParcel(Parcel in) {
            // Unwraps the byte array written by writeToParcel and decodes it with readFrom, the
            // reverse of the write path.
            byte[] bs = null;
            bs = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bs);
            MeetingUserExternal item = new MeetingUserExternal();
            item.readFrom(jceInputStream);
            return item;
        }

        @Override
        public MeetingUserExternal[] newArray(int size) {
            return new MeetingUserExternal[size];
        }
    };
    /**
     * Template shared by all instances, created on the first readFrom and passed to the stream to
     * say what type tag 0 holds.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;

    public MeetingUserExternal() {
    }

    public MeetingUserExternal(UserId tId2) {
        this.tId = tId2;
    }

    public boolean equals(Object myClass) {
        if (this == myClass) {
            return true;
        }
        if (myClass == null || MeetingUserExternal.class != myClass.getClass()) {
            return false;
        }
        MeetingUserExternal myClz = (MeetingUserExternal) myClass;
        return JceUtil.equals(this.tId, myClz.tId);
    }

    public int hashCode() {
        // Arrays.hashCode over one element gives 31 + h, where h is the tId hash, so objects equal
        // under equals hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If the superclass refuses to clone, the exception is dropped and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display( this.tId, "tId");
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tId is left out of the encoding instead of being written as tag 0.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
    }

    public String className() {
        return "HUYA.MeetingUserExternal";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MeetingUserExternal";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jcePartOut = new JceOutputStream();
        writeTo(jcePartOut);
        parcel.writeByteArray(jcePartOut.toByteArray());
    }
}
