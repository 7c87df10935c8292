/*
 * Request carrying a UserId at tag 0 and a long session id at tag 1, encoded as JCE tagged binary
 * by writeTo and readFrom and carried across Android Parcels as that same byte array. readFrom
 * decodes tId through a shared static prototype, cache_tId, which is created on the first read and
 * reused by every later read of this class. The tag numbers in writeTo and readFrom must stay
 * paired, or both parcel round trips and stream exchanges would put values into the wrong fields.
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

public class ClearMFCharmReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static prototype handed to the stream so it knows which struct type to decode for tag 0. All
     * instances share it, and readFrom builds it lazily.
     */
    public static UserId cache_tId;
    public static final Creator<ClearMFCharmReq> CREATOR;
    public long lSessionId;
    @Nullable
    public UserId tId;

    static {
        CREATOR = new Creator<ClearMFCharmReq>() {
            public ClearMFCharmReq createFromParcel(Parcel parcel) {
                byte[] bytes = parcel.createByteArray();
                JceInputStream stream = new JceInputStream();
                stream.warp(bytes);
                ClearMFCharmReq req = new ClearMFCharmReq();
                req.readFrom(stream);
                return req;
            }

            public ClearMFCharmReq[] newArray(int size) {
                return new ClearMFCharmReq[size];
            }
        };
    }

    public ClearMFCharmReq() {
        super();
        this.tId = null;
        this.lSessionId = 0;
    }

    /**
     * Fields are first reset to their defaults and then overwritten with the arguments; tId may be
     * null.
     */
    public ClearMFCharmReq(UserId tId, long lSessionId) {
        super();
        this.tId = null;
        this.lSessionId = 0;
        this.tId = tId;
        this.lSessionId = lSessionId;
    }

    /**
     * super.clone gives a shallow copy, so the clone and the original share the same UserId
     * object.
     */
    public Object clone() {
        try {
            return super.clone();
        }
        catch(CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.ClearMFCharmReq";
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.tId, "tId");
        displayer.display(this.lSessionId, "lSessionId");
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }

        if(o == null) {
            return false;
        }

        if(ClearMFCharmReq.class != o.getClass()) {
            return false;
        }

        ClearMFCharmReq other = (ClearMFCharmReq)o;
        // Both fields must match. tId is compared first, so lSessionId is checked only when the
        // ids are equal.
        return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.lSessionId, other.lSessionId);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ClearMFCharmReq";
    }

    public int hashCode() {
        // For field hashes a and b, Arrays.hashCode gives 31*(31 + a) + b. For example, a = 1 and
        // b = 2 give 31*32 + 2 = 994.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lSessionId)});
    }

    public void readFrom(JceInputStream stream) {
        if(ClearMFCharmReq.cache_tId == null) {
            ClearMFCharmReq.cache_tId = new UserId();
        }

        this.tId = stream.read(ClearMFCharmReq.cache_tId, 0, false);
        // The current lSessionId is passed in as the fallback for the optional tag, so after the
        // default constructor an absent tag 1 leaves it at 0.
        this.lSessionId = stream.read(this.lSessionId, 1, false);
    }

    public void writeTo(JceOutputStream stream) {
        // A null tId is skipped, but lSessionId at tag 1 is always written, even when it is 0.
        if(this.tId != null) {
            stream.write(this.tId, 0);
        }

        stream.write(this.lSessionId, 1);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
