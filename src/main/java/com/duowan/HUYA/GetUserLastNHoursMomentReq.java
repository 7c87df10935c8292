/*
 * Carries a request made of a UserId, a list of long user ids and an int hour count, written as
 * JCE tagged binary at tags 0, 1 and 2 and passed through Android parcels as those bytes.
 * writeToParcel encodes through writeTo and CREATOR decodes through readFrom, so the two must
 * agree on tags and order. The static prototypes cache_tId and cache_vUserId are shared by every
 * instance and give the reader the types at tags 0 and 1.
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

public class GetUserLastNHoursMomentReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Wraps the parcel's byte array in a JceInputStream and fills a new instance through readFrom.
     */
    public static final Creator<GetUserLastNHoursMomentReq> CREATOR = new Creator<GetUserLastNHoursMomentReq>() {
        public GetUserLastNHoursMomentReq createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            GetUserLastNHoursMomentReq stGetUserLastNHoursMomentReq = new GetUserLastNHoursMomentReq();
            stGetUserLastNHoursMomentReq.readFrom(jis);
            return stGetUserLastNHoursMomentReq;
        }

        public GetUserLastNHoursMomentReq[] newArray(int size) {
            return new GetUserLastNHoursMomentReq[size];
        }
    };
    /**
     * Built lazily in readFrom and shared across instances; these serve only as type templates for
     * decoding.
     */
    public static UserId cache_tId;
    public static ArrayList<Long> cache_vUserId;
    @Nullable
    public UserId tId = null;
    @Nullable
    public ArrayList<Long> vUserId = null;
    public int iLastNhours = 0;

    /**
     * Leaves tId and vUserId null and iLastNhours at 0.
     */
    public GetUserLastNHoursMomentReq() {
    }

    public GetUserLastNHoursMomentReq(UserId tId, ArrayList<Long> vUserId, int iLastNhours) {
        this.tId = tId;
        this.vUserId = vUserId;
        this.iLastNhours = iLastNhours;
    }

    public String className() {
        return "HUYA.GetUserLastNHoursMomentReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserLastNHoursMomentReq";
    }

    /**
     * Stores writeTo's encoding as one byte array for CREATOR to read back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * A null tId or vUserId leaves out tag 0 or tag 1, but iLastNhours is always written at tag 2,
     * so a default request still encodes one int of value 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        ArrayList<Long> vUserId = this.vUserId;
        if (vUserId != null) {
            jceOutputStream.write(vUserId, 1);
        }
        jceOutputStream.write(this.iLastNhours, 2);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.vUserId, "vUserId");
        jceDisplayer.display(this.iLastNhours, "iLastNhours");
    }

    /**
     * Makes a shallow copy that shares tId and vUserId with the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Requires the exact same class, then compares tId, vUserId and iLastNhours through JceUtil.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetUserLastNHoursMomentReq.class != obj.getClass()) {
            return false;
        }
        GetUserLastNHoursMomentReq getUserLastNHoursMomentReq = (GetUserLastNHoursMomentReq) obj;
        if (!JceUtil.equals(this.tId, getUserLastNHoursMomentReq.tId) || !JceUtil.equals(this.vUserId, getUserLastNHoursMomentReq.vUserId) || !JceUtil.equals(this.iLastNhours, getUserLastNHoursMomentReq.iLastNhours)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the same three fields, in the same order that equals compares them.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.tId)), Integer.valueOf(JceUtil.hashCode(this.vUserId)), Integer.valueOf(JceUtil.hashCode(this.iLastNhours))});
    }

    /**
     * Reads tags 0, 1 and 2 in writeTo's order; iLastNhours falls back to its current value.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The single Long 0 entry fixes the element type for the list at tag 1.
        if (cache_vUserId == null) {
            cache_vUserId = new ArrayList<>();
            cache_vUserId.add(Long.valueOf(0));
        }
        this.vUserId = (ArrayList) jceInputStream.read(cache_vUserId, 1, false);
        this.iLastNhours = jceInputStream.read(this.iLastNhours, 2, false);
    }
}
