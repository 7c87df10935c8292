/*
 * Carries a query for an online entrance: a user id under JCE tag 0, a scene code under tag 1 and
 * a numeric uid under tag 2. writeTo always emits the two numbers and emits the user id only when
 * it is set. readFrom reads all three tags as optional. Parceling wraps that same JCE encoding in
 * one Parcel byte array, and CREATOR decodes it back through readFrom. equals and hashCode agree
 * on the same three fields.
 */
package com.duowan.PrivateCall;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetOnlineEntranceReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;

    /**
     * Like lUid, a primitive that is always written, so it is present on the wire even when it is
     * 0.
     */
    public int iScene = 0;

    public long lUid = 0;

    public GetOnlineEntranceReq() {
    }

    public GetOnlineEntranceReq(UserId tId, int iScene, long lUid) {
        this.tId = tId;
        this.iScene = iScene;
        this.lUid = lUid;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        // Returns null if super.clone fails, because the catch leaves o unset.
        return o;
    }

    public String className() {
        return "PrivateCall.GetOnlineEntranceReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tId, "tId");
        jd.display(this.iScene, "iScene");
        jd.display(this.lUid, "lUid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetOnlineEntranceReq.class != o.getClass()) {
            return false;
        }
        GetOnlineEntranceReq other = (GetOnlineEntranceReq) o;
        // All three fields must match; JceUtil handles the null tId and the primitive comparisons.
        if (!JceUtil.equals(this.tId, other.tId) || !JceUtil.equals(this.iScene, other.iScene) || !JceUtil.equals(this.lUid, other.lUid)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int[] hashes = new int[3];
        hashes[0] = JceUtil.hashCode(this.tId);
        hashes[1] = JceUtil.hashCode(this.iScene);
        hashes[2] = JceUtil.hashCode(this.lUid);
        return Arrays.hashCode(hashes);
    }

    public String fullClassName() {
        return "com.duowan.PrivateCall.GetOnlineEntranceReq";
    }

    /**
     * Static and shared by every instance; it is created lazily and tells the stream which struct
     * type tag 0 holds.
     */
    public static UserId cache_tId = null;

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Reads are optional; for iScene and lUid the current values are passed as fallbacks when
        // the tags are missing.
        this.tId = _is.read(cache_tId, 0, false);
        this.iScene = _is.read(this.iScene, 1, false);
        this.lUid = _is.read(this.lUid, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tId;
        // Skipping a null tId leaves tag 0 absent, which the optional read in readFrom accepts.
        if (userId != null) {
            _os.write(userId, 0);
        }
        _os.write(this.iScene, 1);
        _os.write(this.lUid, 2);
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        byte[] bytes = outputStream.toByteArray();
        // Stores the JCE encoding as a single byte array; flags have no effect.
        parcel.writeByteArray(bytes);
    }


    public static final Parcelable.Creator<GetOnlineEntranceReq> CREATOR = new Parcelable.Creator<GetOnlineEntranceReq>() {
        @Override
        public GetOnlineEntranceReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            // Decodes into a new default-constructed request through the same readFrom used for
            // JCE streams.
            inputStream.warp(bytes);
            GetOnlineEntranceReq req = new GetOnlineEntranceReq();
            req.readFrom(inputStream);
            return req;
        }

        @Override
        public GetOnlineEntranceReq[] newArray(int size) {
            return new GetOnlineEntranceReq[size];
        }
    };
}
