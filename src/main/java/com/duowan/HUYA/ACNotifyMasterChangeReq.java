/*
 * Carries an optional UserId under JCE tag 0 and an optional list of Long values under tag 3, and
 * moves them through the JCE tagged format and an Android Parcel. readFrom depends on two static
 * sample objects, shared by every instance and created on first use, to tell the decoder what type
 * each tag holds. writeTo and readFrom must keep the same tags, and tags 1 and 2 are not used by
 * this struct.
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

public class ACNotifyMasterChangeReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Sample UserId, created by the first readFrom and shared by all instances, passed to the
     * decoder for tag 0.
     */
    public static UserId cache_tId;
    /**
     * Sample list holding a single 0L, shared across instances, passed to the decoder so tag 3 is
     * read as a list of Long.
     */
    public static ArrayList<Long> cache_vUids;
    public static final Parcelable.Creator<ACNotifyMasterChangeReq> CREATOR = new Parcelable.Creator<ACNotifyMasterChangeReq>() {
        public ACNotifyMasterChangeReq createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            ACNotifyMasterChangeReq req = new ACNotifyMasterChangeReq();
            req.readFrom(jceInputStream);
            return req;
        }

        public ACNotifyMasterChangeReq[] newArray(int size) {
            return new ACNotifyMasterChangeReq[size];
        }
    };
    @Nullable
    public UserId tId;
    @Nullable
    public ArrayList<Long> vUids;

    public int describeContents() {
        return 0;
    }

    /**
     * Both fields start null, so a default request encodes to an empty stream.
     */
    public ACNotifyMasterChangeReq() {
        this.tId = null;
        this.vUids = null;
    }

    /**
     * Null arguments are kept as null, and writeTo then leaves out the matching tag.
     */
    public ACNotifyMasterChangeReq(UserId tId, ArrayList<Long> vUids) {
        this.tId = null;
        this.vUids = null;
        this.tId = tId;
        this.vUids = vUids;
    }

    public String className() {
        return "HUYA.ACNotifyMasterChangeReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACNotifyMasterChangeReq";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * The list is written under tag 3, not 1; readFrom reads it from tag 3, so the two numbers
     * must change together.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        ArrayList<Long> uids = this.vUids;
        if (uids != null) {
            jceOutputStream.write(uids, 3);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Creates the shared UserId sample only on first use.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The one 0L element is what marks the list elements as Long for the decoder.
        if (cache_vUids == null) {
            ArrayList<Long> uids = new ArrayList<>();
            cache_vUids = uids;
            uids.add(0L);
        }
        // The decoder result is cast to ArrayList, relying on the sample list's type.
        this.vUids = (ArrayList) jceInputStream.read(cache_vUids, 3, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.vUids, "vUids");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class must match, so a subclass instance is rejected.
        if (obj == null || ACNotifyMasterChangeReq.class != obj.getClass()) {
            return false;
        }
        ACNotifyMasterChangeReq req = (ACNotifyMasterChangeReq) obj;
        if (JceUtil.equals(this.tId, req.tId) && JceUtil.equals(this.vUids, req.vUids)) {
            return true;
        }
        return false;
    }

    /**
     * Combines the hashes of tId and vUids in the order equals compares them.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vUids)});
    }

    /**
     * Stores the writeTo output as one byte array, which CREATOR decodes again with readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
