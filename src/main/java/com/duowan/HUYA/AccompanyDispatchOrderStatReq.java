/*
 * Encodes a user identity and a presenter uid as a two-field JCE message, also usable as an
 * Android Parcelable. writeTo emits tId at tag 0 and lPresenterUid at tag 1, and readFrom reads
 * them back in the same tag order. The parcel path stores that encoding as one byte array. The
 * static cache_tId is created lazily and shared by all instances as the decoding template for tag
 * 0.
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

public class AccompanyDispatchOrderStatReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created on the first readFrom and reused by every instance after that; it only names the
     * struct type for tag 0.
     */
    public static UserId cache_tId;
    /**
     * Defaults to 0, and that default is also the fallback readFrom passes for a missing tag 1.
     */
    public long lPresenterUid = 0;
    @Nullable
    public UserId tId = null;

    public AccompanyDispatchOrderStatReq() {
    }

    /**
     * The argument order follows the tags (0 then 1), not the field declaration order.
     */
    public AccompanyDispatchOrderStatReq(UserId tId, long lPresenterUid) {
        this.tId = tId;
        this.lPresenterUid = lPresenterUid;
    }

    /**
     * Returns null instead of throwing if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Parcels only the JCE bytes, so the parcel carries exactly the fields writeTo emits.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<AccompanyDispatchOrderStatReq> CREATOR = new Parcelable.Creator<AccompanyDispatchOrderStatReq>() {
        // Decodes by wrapping the bytes in a stream and calling readFrom on a new instance.
        public AccompanyDispatchOrderStatReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            AccompanyDispatchOrderStatReq accompanyDispatchOrderStatReq = new AccompanyDispatchOrderStatReq();
            accompanyDispatchOrderStatReq.readFrom(jceInputStream);
            return accompanyDispatchOrderStatReq;
        }

        public AccompanyDispatchOrderStatReq[] newArray(int size) {
            return new AccompanyDispatchOrderStatReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AccompanyDispatchOrderStatReq";
    }

    public String className() {
        return "HUYA.AccompanyDispatchOrderStatReq";
    }

    /**
     * Lists the fields in tag order under their own names.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPresenterUid, "lPresenterUid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AccompanyDispatchOrderStatReq.class != obj.getClass()) {
            return false;
        }
        AccompanyDispatchOrderStatReq accompanyDispatchOrderStatReq = (AccompanyDispatchOrderStatReq) obj;
        // Both fields must match; the long is compared through JceUtil like the struct.
        if (JceUtil.equals(this.tId, accompanyDispatchOrderStatReq.tId) && JceUtil.equals(this.lPresenterUid, accompanyDispatchOrderStatReq.lPresenterUid)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same two fields in the same order as equals compares them.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPresenterUid)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // Passes the current value as the fallback, so on a fresh instance a missing tag 1 leaves
        // 0.
        this.lPresenterUid = jceInputStream.read(this.lPresenterUid, 1, false);
    }

    /**
     * For example, an instance built with (null, 5) writes only tag 1 with value 5; reading it
     * back finds no tag 0 and gives lPresenterUid 5.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        // The uid is written even when it is 0, unlike tId, which is skipped when null.
        jceOutputStream.write(this.lPresenterUid, 1);
    }
}
