/*
 * Holds a map from long keys to MomentInfo values plus one long, lNewestUid, encoded as JCE tagged
 * binary at tags 0 and 1 and carried through Android parcels as those bytes. writeToParcel encodes
 * with writeTo and CREATOR decodes with readFrom, and both rely on the same tag numbers. The
 * static cache_mpUserid2Moment prototype is shared by all instances and is built on the first
 * readFrom.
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
import java.util.HashMap;
import java.util.Map;

public class GetUserLastNHoursMomentRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the JCE bytes that writeToParcel stored, by way of readFrom.
     */
    public static final Creator<GetUserLastNHoursMomentRsp> CREATOR = new Creator<GetUserLastNHoursMomentRsp>() {
        public GetUserLastNHoursMomentRsp createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            GetUserLastNHoursMomentRsp stGetUserLastNHoursMomentRsp = new GetUserLastNHoursMomentRsp();
            stGetUserLastNHoursMomentRsp.readFrom(jis);
            return stGetUserLastNHoursMomentRsp;
        }

        public GetUserLastNHoursMomentRsp[] newArray(int size) {
            return new GetUserLastNHoursMomentRsp[size];
        }
    };
    /**
     * One-entry prototype map, key 0 mapped to an empty MomentInfo, that tells the reader both the
     * key type and the value type at tag 0.
     */
    public static Map<Long, MomentInfo> cache_mpUserid2Moment;
    public long lNewestUid = 0;
    @Nullable
    public Map<Long, MomentInfo> mpUserid2Moment = null;

    public GetUserLastNHoursMomentRsp() {
    }

    /**
     * Stores the map reference as given, so later changes to the caller's map are visible through
     * this object.
     */
    public GetUserLastNHoursMomentRsp(Map<Long, MomentInfo> mpUserid2Moment, long lNewestUid) {
        this.mpUserid2Moment = mpUserid2Moment;
        this.lNewestUid = lNewestUid;
    }

    public String className() {
        return "HUYA.GetUserLastNHoursMomentRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserLastNHoursMomentRsp";
    }

    /**
     * Encodes through writeTo and writes the result as a single byte array; flags is ignored.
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
     * The map is written only when it is not null, but lNewestUid is always written, so a default
     * instance encodes just tag 1 with the value 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        Map<Long, MomentInfo> mpUserid2Moment = this.mpUserid2Moment;
        if (mpUserid2Moment != null) {
            jceOutputStream.write(mpUserid2Moment, 0);
        }
        jceOutputStream.write(this.lNewestUid, 1);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.mpUserid2Moment, "mpUserid2Moment");
        jceDisplayer.display(this.lNewestUid, "lNewestUid");
    }

    /**
     * Makes a shallow copy, so the clone shares the same map as the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Requires the exact same class, then compares the map and lNewestUid through JceUtil.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetUserLastNHoursMomentRsp.class != obj.getClass()) {
            return false;
        }
        GetUserLastNHoursMomentRsp getUserLastNHoursMomentRsp = (GetUserLastNHoursMomentRsp) obj;
        if (!JceUtil.equals(this.mpUserid2Moment, getUserLastNHoursMomentRsp.mpUserid2Moment) || !JceUtil.equals(this.lNewestUid, getUserLastNHoursMomentRsp.lNewestUid)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the same two fields that equals compares, so equal objects hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.mpUserid2Moment)), Integer.valueOf(JceUtil.hashCode(this.lNewestUid))});
    }

    /**
     * Reads tag 0 and then tag 1, matching writeTo; lNewestUid gets its current value as the
     * fallback.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_mpUserid2Moment == null) {
            cache_mpUserid2Moment = new HashMap<>();
            cache_mpUserid2Moment.put(Long.valueOf(0), new MomentInfo());
        }
        this.mpUserid2Moment = (Map) jceInputStream.read(cache_mpUserid2Moment, 0, false);
        this.lNewestUid = jceInputStream.read(this.lNewestUid, 1, false);
    }
}
