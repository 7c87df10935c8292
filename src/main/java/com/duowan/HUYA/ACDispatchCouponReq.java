/*
 * Carries a coupon dispatch request made of the caller's UserId, a map of coupon ids to target
 * user ids, a dispatch type and an interaction id. writeTo emits tags 0 to 3 and skips tId and
 * mCid2Uid when they are null. readFrom decodes the same tags and uses static sample objects to
 * tell the stream which nested types to build. The parcel methods wrap the same JCE encoding, and
 * equals, hashCode and display cover the four fields in tag order.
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

public class ACDispatchCouponReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * A static template shared by every instance and created lazily on the first readFrom; the
     * stream uses it as the shape for decoding the UserId at tag 0.
     */
    public static UserId cache_tId = null;
    /**
     * The template map for tag 1, filled once with a single sample entry so the reader knows that
     * keys are Strings and values are Longs.
     */
    public static Map<String, Long> cache_mCid2Uid;
    @Nullable
    public UserId tId = null;
    // KEY:代金券ID VALUE:要派发的用户UID
    @Nullable
    public Map<String, Long> mCid2Uid = null;
    public int iDispathType = 0;
    public long lInteractPid = 0;

    public ACDispatchCouponReq() {
    }

    /**
     * Keeps the given map reference as is, so later changes to the caller's map show up in this
     * request and in what writeTo encodes.
     */
    public ACDispatchCouponReq(UserId tId, Map<String, Long> mCid2Uid, int iDispathType, long lInteractPid) {
        this.tId = tId;
        this.mCid2Uid = mCid2Uid;
        this.iDispathType = iDispathType;
        this.lInteractPid = lInteractPid;
    }

    public String className() {
        return "HUYA.ACDispatchCouponReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACDispatchCouponReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel carries only the JCE bytes, so anything that readFrom does not decode is lost
        // when the request crosses a parcel.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<ACDispatchCouponReq> CREATOR = new Creator<ACDispatchCouponReq>() {
        public ACDispatchCouponReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACDispatchCouponReq jceStreamer = new ACDispatchCouponReq();
            jceStreamer.readFrom(jceInputStream);
            return jceStreamer;
        }

        public ACDispatchCouponReq[] newArray(int size) {
            return new ACDispatchCouponReq[size];
        }
    };

    public Object clone() {
        try {
            // This is a shallow copy: the clone shares the tId object and the mCid2Uid map with
            // the original, so mutating either one affects both.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        Map<String, Long> mCid2Uid = this.mCid2Uid;
        if (mCid2Uid != null) {
            // The raw Map cast routes the typed map through the untyped JCE map writer.
            jceOutputStream.write((Map) mCid2Uid, 1);
        }
        jceOutputStream.write(this.iDispathType, 2);
        jceOutputStream.write(this.lInteractPid, 3);
    }

    public void readFrom(JceInputStream jceInputStream) {

        // The template is built only on the first call; every later readFrom on any instance
        // reuses the same object.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);

        if (cache_mCid2Uid == null) {
            cache_mCid2Uid = new HashMap<>();
            // The sample entry fixes the key and value types that the reader decodes into.
            cache_mCid2Uid.put("", Long.valueOf(0));
        }
        this.mCid2Uid = jceInputStream.read((Map) cache_mCid2Uid, 1, false);

        this.iDispathType = jceInputStream.read(this.iDispathType, 2, false);

        this.lInteractPid = jceInputStream.read(this.lInteractPid, 3, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display((Map) this.mCid2Uid, "mCid2Uid");
        jceDisplayer.display(this.iDispathType, "iDispathType");
        jceDisplayer.display(this.lInteractPid, "lInteractPid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACDispatchCouponReq.class != obj.getClass()) {
            return false;
        }
        ACDispatchCouponReq other = (ACDispatchCouponReq) obj;
        // Compares the fields in tag order with short-circuit &&, stopping at the first mismatch.
        return JceUtil.equals((Object) this.tId, (Object) other.tId) && JceUtil.equals(this.mCid2Uid, other.mCid2Uid) && JceUtil.equals(this.iDispathType, other.iDispathType) && JceUtil.equals(this.lInteractPid, other.lInteractPid);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.tId), JceUtil.hashCode(this.mCid2Uid), JceUtil.hashCode(this.iDispathType), JceUtil.hashCode(this.lInteractPid)});
    }
}
