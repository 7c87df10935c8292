/*
 * Holds a user id struct and the id stored in lPid as a JCE struct under tags 0 and 1, with the
 * same shape as SuperFansRankListReq. It moves between Android components by packing its JCE
 * encoding into a Parcel. writeTo and readFrom fix the layout, and writeToParcel and CREATOR reuse
 * it unchanged.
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

public class SuperFansRankPanelReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tUserId = null;
    public long lPid = 0;//主播pid

    public SuperFansRankPanelReq() {
    }

    public SuperFansRankPanelReq(UserId tUserId, long lPid) {
        this.tUserId = tUserId;
        this.lPid = lPid;
    }

    public String className() {
        return "HUYA.SuperFansRankPanelReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SuperFansRankPanelReq";
    }

    /**
     * Hands back whatever super.clone() returns, or null after a CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tUserId, "tUserId");
        _os.display(this.lPid, "lPid");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so a SuperFansRankListReq with the same fields is never equal to
        // this request.
        if (o == null || o.getClass() != SuperFansRankPanelReq.class) return false;
        SuperFansRankPanelReq t = (SuperFansRankPanelReq) o;
        return (JceUtil.equals(this.tUserId, t.tUserId)) && (JceUtil.equals(this.lPid, t.lPid));
    }

    public int hashCode() {
        // Hashes tUserId and lPid, the two fields equals checks, keeping the hash consistent with
        // equality.
        int[] array = {JceUtil.hashCode(this.tUserId),JceUtil.hashCode(this.lPid)};
        return Arrays.hashCode(array);
    }

    public void readFrom(JceInputStream _is) {
        // The static UserId template is created once, on the first readFrom, and shared across all
        // instances to mark the struct type expected at tag 0.
        if(cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = _is.read(cache_tUserId, 0, false);
        // lPid is given as the fallback for tag 1, so it stays unchanged when that tag is absent.
        this.lPid = _is.read(this.lPid, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Tag 0 is left out entirely when tUserId is null; tag 1 is always written.
        if (this.tUserId != null) {
            _os.write(this.tUserId, 0);
        }
        _os.write(this.lPid, 1);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and puts the whole result into the parcel as one byte array; flags
     * is not read.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] bytes = jos.toByteArray();
        parcel.writeByteArray(bytes);
    }

    public static final Creator<SuperFansRankPanelReq> CREATOR
            = new Creator<SuperFansRankPanelReq>() {
        @Override
        public SuperFansRankPanelReq createFromParcel(Parcel parcel) {
            // Turns the byte array back into a request by wrapping it in a JceInputStream and
            // calling readFrom on a new instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            SuperFansRankPanelReq result = new SuperFansRankPanelReq();
            result.readFrom(jis);
            return result;
        }

        @Override
        public SuperFansRankPanelReq[] newArray(int size) {
            return new SuperFansRankPanelReq[size];
        }
    };

    public static UserId cache_tUserId;
}
