/*
 * Holds a request made of three optional values: a UserId, a long lPid, and a Long-to-Long map.
 * writeTo and readFrom move these values through JCE encoding, and both use tags 0, 1 and 2 in the
 * same order. Android parceling reuses that same encoding. writeToParcel stores the writeTo output
 * as one byte array, and CREATOR rebuilds an object by handing those bytes to a stream and calling
 * readFrom. equals, hashCode and display all walk the three fields in tag order.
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

public class GetSquareRecentLikeReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tId = null;

    /**
     * lPid is a primitive, so writeTo always encodes it, even when it is 0; the two nullable
     * fields are left out when null.
     */
    public long lPid = 0;

    @Nullable
    public Map<Long, Long> mpPid2Time = null;

    public GetSquareRecentLikeReq() {
    }

    public Object clone() {
        // Any CloneNotSupportedException is swallowed here, and the method then returns null, so
        // callers must check the result.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.mpPid2Time, "mpPid2Time");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because the class comparison is exact, an instance of a subclass is never equal to this
        // one, which keeps equals symmetric.
        if (obj == null || GetSquareRecentLikeReq.class != obj.getClass()) {
            return false;
        }
        GetSquareRecentLikeReq other = (GetSquareRecentLikeReq) obj;
        return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.lPid, other.lPid) && JceUtil.equals(this.mpPid2Time, other.mpPid2Time);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.mpPid2Time)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The static templates are built on the first decode and then shared by every instance;
        // they are passed to the stream only as type templates.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The current value is passed as the fallback, so if tag 1 is absent, a freshly built
        // object keeps lPid at 0.
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        if (cache_mpPid2Time == null) {
            HashMap<Long, Long> hashMap = new HashMap<>();
            cache_mpPid2Time = hashMap;
            // The sample 0-to-0 entry gives the stream a Long key and a Long value to use as
            // templates, because the erased generic Map type cannot supply them at runtime.
            hashMap.put(0L, 0L);
        }
        this.mpPid2Time = (Map) jceInputStream.read(cache_mpPid2Time, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // Null fields are skipped. For example, an object from the no-argument constructor with
        // lPid set to 5 encodes only tag 1.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        Map<Long, Long> mpPid2Time = this.mpPid2Time;
        if (mpPid2Time != null) {
            jceOutputStream.write(mpPid2Time, 2);
        }
    }

    public GetSquareRecentLikeReq(UserId tId, long lPid, Map<Long, Long> mpPid2Time) {
        this.tId = tId;
        this.lPid = lPid;
        this.mpPid2Time = mpPid2Time;
    }

    public String className() {
        return "HUYA.GetSquareRecentLikeReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetSquareRecentLikeReq";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static UserId cache_tId = null;
    public static Map<Long, Long> cache_mpPid2Time = null;
    public static final Creator<GetSquareRecentLikeReq> CREATOR = new Creator<GetSquareRecentLikeReq>() {
        public GetSquareRecentLikeReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            // The parcel bytes must be passed to warp before readFrom runs, because readFrom
            // decodes from this stream.
            jceInputStream.warp(parcel.createByteArray());
            GetSquareRecentLikeReq getSquareRecentLikeReq = new GetSquareRecentLikeReq();
            getSquareRecentLikeReq.readFrom(jceInputStream);
            return getSquareRecentLikeReq;
        }

        public GetSquareRecentLikeReq[] newArray(int size) {
            return new GetSquareRecentLikeReq[size];
        }
    };

}
