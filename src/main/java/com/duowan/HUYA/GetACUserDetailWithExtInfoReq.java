/*
 * Describes a request built from a UserId at tag 0 and a list of Long values at tag 1, encoded
 * with JCE and passed between components as a parcel. Both fields are nullable, and writeTo drops
 * whichever one is null. readFrom lazily builds two static templates, cache_tId and cache_vUid,
 * that the stream uses to decode the two tags. CREATOR runs readFrom on a fresh instance over the
 * byte array that writeToParcel produced through writeTo.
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

public class GetACUserDetailWithExtInfoReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tId = null;
    @Nullable
    public ArrayList<Long> vUid = null;

    public GetACUserDetailWithExtInfoReq() {
    }

    /**
     * Defers to super.clone() and returns null if CloneNotSupportedException is thrown.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(this.tId, "tId");
        jcedisplayer.display(this.vUid, "vUid");
    }

    public boolean equals(Object obj) {
        boolean flag;
        if (this == obj) {
            flag = true;
        } else if (obj == null) {
            flag = false;
        } else if (GetACUserDetailWithExtInfoReq.class != obj.getClass()) {
            flag = false;
        } else {
            GetACUserDetailWithExtInfoReq getACUserDetailWithExtInfoReq = (GetACUserDetailWithExtInfoReq) obj;
            // Both the UserId and the list must match through JceUtil.equals; the list check runs
            // only if the ids agree.
            flag = !JceUtil.equals(this.tId, getACUserDetailWithExtInfoReq.tId) ? false : JceUtil.equals(this.vUid, getACUserDetailWithExtInfoReq.vUid);
        }
        return flag;
    }

    public String className() {
        return "HUYA.GetACUserDetailWithExtInfoReq";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACUserDetailWithExtInfoReq";
    }

    public int hashCode() {
        // Two hashes combine as 31*(31+a)+b; an a of 2 and a b of 3 give 31*33+3 = 1026.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vUid)});
    }

    public void readFrom(JceInputStream jceinputstream) {
        // Built once and shared by all instances as the template for tag 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceinputstream.read(cache_tId, 0, false);
        // A list holding one Long 0 gives the stream the element type for tag 1; it is built only
        // on the first read and shared afterwards.
        if (cache_vUid == null) {
            cache_vUid = new ArrayList();
            cache_vUid.add(Long.valueOf(0));
        }
        // The raw cast drops the generic type, so the element types rest on what the stream
        // decodes for tag 1.
        this.vUid = (ArrayList) jceinputstream.read(cache_vUid, 1, false);
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        if (this.tId != null) {
            jceoutputstream.write(this.tId, 0);
        }
        // A null list, like a null UserId, leaves its tag out of the output.
        if (this.vUid != null) {
            jceoutputstream.write(this.vUid, 1);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceoutputstream = new JceOutputStream();
        this.writeTo(jceoutputstream);
        byte[] abyte0 = jceoutputstream.toByteArray();
        parcel.writeByteArray(abyte0);
    }

    public static final Creator<GetACUserDetailWithExtInfoReq> CREATOR = new Creator<GetACUserDetailWithExtInfoReq>() {
        public GetACUserDetailWithExtInfoReq createFromParcel(Parcel parcel) {
            // Takes back the byte array that writeToParcel wrote and decodes it through readFrom
            // on a new instance.
            byte[] abyte0 = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(abyte0);
            GetACUserDetailWithExtInfoReq getACUserDetailWithExtInfoReq = new GetACUserDetailWithExtInfoReq();
            getACUserDetailWithExtInfoReq.readFrom(jceinputstream);
            return getACUserDetailWithExtInfoReq;
        }

        public GetACUserDetailWithExtInfoReq[] newArray(int size) {
            return new GetACUserDetailWithExtInfoReq[size];
        }
    };
    public static UserId cache_tId;
    public static ArrayList<Long> cache_vUid;

    /**
     * Keeps the caller's list reference as is, so later changes to that list show in what writeTo
     * encodes.
     */
    public GetACUserDetailWithExtInfoReq(UserId tId, ArrayList<Long> vUid) {
        this.tId = tId;
        this.vUid = vUid;
    }
}
