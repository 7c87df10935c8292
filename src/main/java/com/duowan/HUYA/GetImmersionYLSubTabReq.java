/*
 * Carries a request of four tagged JCE fields: a UserId struct at tag 0, an Integer list at tag 1,
 * a long at tag 2 and a Long-to-Long map at tag 3. readFrom decodes them in that tag order and
 * writeTo writes them with the same tags, leaving out any null object field. The three static
 * prototypes are built on the first decode and shared by all instances. writeToParcel and CREATOR
 * carry the same JCE bytes through a Parcel as one byte array.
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
import java.util.HashMap;
import java.util.Map;

public class GetImmersionYLSubTabReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared prototypes for the object fields at tags 0, 1 and 3; each is created once on the
     * first readFrom of any instance and is not per-request data.
     */
    public static UserId cache_tId;
    public static ArrayList<Integer> cache_vContentType;
    public static Map<Long, Long> cache_mpPid2Time;

    @Nullable
    public UserId tId = null;
    @Nullable
    public ArrayList<Integer> vContentType = null;
    public long lPid = 0L;
    @Nullable
    public Map<Long, Long> mpPid2Time = null;

    public GetImmersionYLSubTabReq() {
    }

    public GetImmersionYLSubTabReq(UserId tId, ArrayList<Integer> vContentType, long lPid, Map<Long, Long> mpPid2Time) {
        this.tId = tId;
        this.vContentType = vContentType;
        this.lPid = lPid;
        this.mpPid2Time = mpPid2Time;
    }

    /**
     * Returns null if super.clone throws; no field is copied here, so the list and map sharing
     * depends on super.clone.
     */
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            // empty catch block
        }
        return object;
    }

    public void display(StringBuilder stringBuilder, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, indent);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.vContentType, "vContentType");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.mpPid2Time, "mpPid2Time");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        // An exact class match is required, so subclass instances never compare equal.
        if (GetImmersionYLSubTabReq.class != object.getClass()) {
            return false;
        }
        GetImmersionYLSubTabReq getImmersionYLSubTabReq = (GetImmersionYLSubTabReq) object;
        if (!JceUtil.equals(this.tId, getImmersionYLSubTabReq.tId)) {
            return false;
        }
        if (!JceUtil.equals(this.vContentType, getImmersionYLSubTabReq.vContentType)) {
            return false;
        }
        if (!JceUtil.equals(this.lPid, getImmersionYLSubTabReq.lPid)) {
            return false;
        }
        return JceUtil.equals(this.mpPid2Time, getImmersionYLSubTabReq.mpPid2Time);
    }

    public int hashCode() {
        // The four field hashes are combined in tag order by Arrays.hashCode: starting from 1,
        // each step does 31 * result + h, so swapping two fields' values changes the hash.
        int[] hashes = new int[4];
        hashes[0] = JceUtil.hashCode(this.tId);
        hashes[1] = JceUtil.hashCode(this.vContentType);
        hashes[2] = JceUtil.hashCode(this.lPid);
        hashes[3] = JceUtil.hashCode(this.mpPid2Time);
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // A single 0 entry gives the decoder an Integer element prototype for tag 1.
        if (cache_vContentType == null) {
            cache_vContentType = new ArrayList();
            int contentType = 0;
            cache_vContentType.add(contentType);
        }
        this.vContentType = (ArrayList) jceInputStream.read(cache_vContentType, 1, false);
        // The current lPid is the default, so an absent tag 2 keeps its value, 0 on a fresh
        // instance.
        this.lPid = jceInputStream.read(this.lPid, 2, false);
        // The single 0L to 0L entry gives the decoder Long prototypes for both key and value; the
        // map's real entries come from the stream.
        if (cache_mpPid2Time == null) {
            cache_mpPid2Time = new HashMap<Long, Long>();
            Long key = 0L;
            Long value = 0L;
            cache_mpPid2Time.put(key, value);
        }
        // All four reads pass false, so any tag can be missing without an error.
        this.mpPid2Time = (Map) jceInputStream.read(cache_mpPid2Time, 3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Null object fields are skipped, so the receiver sees their tags as absent; lPid is
        // always written, even when it is 0.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        if (this.vContentType != null) {
            jceOutputStream.write(this.vContentType, 1);
        }
        jceOutputStream.write(this.lPid, 2);
        if (this.mpPid2Time != null) {
            jceOutputStream.write(this.mpPid2Time, 3);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // The byte array must be read back with createByteArray at the same Parcel position, as
        // createFromParcel does.
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.GetImmersionYLSubTabReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetImmersionYLSubTabReq";
    }

    public static final Parcelable.Creator<GetImmersionYLSubTabReq> CREATOR = new Parcelable.Creator<GetImmersionYLSubTabReq>() {

        public GetImmersionYLSubTabReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            GetImmersionYLSubTabReq getImmersionYLSubTabReq = new GetImmersionYLSubTabReq();
            getImmersionYLSubTabReq.readFrom(jceInputStream);
            return getImmersionYLSubTabReq;
        }

        public GetImmersionYLSubTabReq[] newArray(int size) {
            return new GetImmersionYLSubTabReq[size];
        }
    };

}
