/*
 * Request for a live-box popup window, holding a UserId, a type and lPid under Jce tags 0, 1 and
 * 2. Unlike the hour-rank request, iType takes tag 1 and lPid tag 2, and writeTo and readFrom must
 * keep that order. Parcel transport stores the writeTo bytes as one array, which CREATOR decodes
 * with readFrom. The static cache_tId is created on the first read and shared by every instance as
 * the UserId decoding template.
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

public class GetRevenueLiveBoxPopupWindowReq extends JceStruct
        implements Cloneable, Parcelable {
    /**
     * Lazily built template for decoding tag 0, shared across all instances.
     */
    public static UserId cache_tId;

    @Nullable
    public UserId tId = null;

    public int iType = 0;
    public long lPid = 0L;

    public GetRevenueLiveBoxPopupWindowReq() {
    }

    public GetRevenueLiveBoxPopupWindowReq(UserId tId, int iType, long lPid) {
        this.tId = tId;
        this.iType = iType;
        this.lPid = lPid;
    }

    /**
     * Returns null if super.clone() throws CloneNotSupportedException, since the exception is
     * swallowed.
     */
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.iType, "iType");
        displayer.display(this.lPid, "lPid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Requires the exact class, so a subclass never compares equal.
        if (GetRevenueLiveBoxPopupWindowReq.class != o.getClass()) {
            return false;
        }
        GetRevenueLiveBoxPopupWindowReq other = (GetRevenueLiveBoxPopupWindowReq) o;
        return (JceUtil.equals(this.tId, other.tId)) && (JceUtil.equals(this.iType, other.iType)) && (JceUtil.equals(this.lPid, other.lPid));
    }

    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal requests hash alike.
        return Arrays.hashCode(new int[]
                {
                        JceUtil.hashCode(this.tId),
                        JceUtil.hashCode(this.iType),
                        JceUtil.hashCode(this.lPid)}
        );
    }

    public String className() {
        return "HUYA.GetRevenueLiveBoxPopupWindowReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRevenueLiveBoxPopupWindowReq";
    }

    /**
     * Optional reads of tags 0 to 2. A missing iType or lPid keeps its current value, which is 0
     * on a new object.
     */
    public void readFrom(JceInputStream stream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = stream.read(cache_tId, 0, false);

        this.iType = stream.read(this.iType, 1, false);

        this.lPid = stream.read(this.lPid, 2, false);
    }

    public void writeTo(JceOutputStream stream) {
        // A null tId is omitted from the output; iType and lPid are always written.
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }
        stream.write(this.iType, 1);

        stream.write(this.lPid, 2);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Puts the Jce bytes into the Parcel as one array; flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<GetRevenueLiveBoxPopupWindowReq> CREATOR = new Parcelable.Creator<GetRevenueLiveBoxPopupWindowReq>() {
        // Unwraps the byte array with warp and decodes it into a new request through readFrom.
        public GetRevenueLiveBoxPopupWindowReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetRevenueLiveBoxPopupWindowReq req = new GetRevenueLiveBoxPopupWindowReq();
            req.readFrom(stream);
            return req;
        }

        public GetRevenueLiveBoxPopupWindowReq[] newArray(int size) {
            return new GetRevenueLiveBoxPopupWindowReq[size];
        }
    };
}
