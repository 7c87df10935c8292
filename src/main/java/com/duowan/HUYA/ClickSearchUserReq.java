/*
 * Request pairing an optional UserId at JCE tag 0 with a long target uid at tag 1, serialized by
 * writeTo and readFrom and sent through Android Parcels as those same bytes. The static cache_tId
 * gives readFrom the struct prototype it needs to decode tag 0; it is created on the first read
 * and shared by every instance afterwards. writeTo and readFrom must agree on both tags for values
 * to land in the right fields.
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

public class ClickSearchUserReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype passed to the stream when decoding tag 0; it is created lazily in readFrom and
     * never reset.
     */
    public static UserId cache_tId;
    public static final Creator<ClickSearchUserReq> CREATOR;
    public long lToUid;
    @Nullable
    public UserId tId;

    static {
        CREATOR = new Creator<ClickSearchUserReq>() {
            public ClickSearchUserReq createFromParcel(Parcel parcel) {
                byte[] bytes = parcel.createByteArray();
                JceInputStream stream = new JceInputStream();
                stream.warp(bytes);
                ClickSearchUserReq req = new ClickSearchUserReq();
                req.readFrom(stream);
                return req;
            }

            public ClickSearchUserReq[] newArray(int size) {
                return new ClickSearchUserReq[size];
            }
        };
    }

    public ClickSearchUserReq() {
        super();
        this.tId = null;
        this.lToUid = 0;
    }

    /**
     * Defaults are assigned first and then replaced by the arguments; a null tId is allowed and is
     * skipped on write.
     */
    public ClickSearchUserReq(UserId tId, long lToUid) {
        super();
        this.tId = null;
        this.lToUid = 0;
        this.tId = tId;
        this.lToUid = lToUid;
    }

    public Object clone() {
        try {
            return super.clone();
        }
        catch(CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.ClickSearchUserReq";
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.tId, "tId");
        displayer.display(this.lToUid, "lToUid");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * An exact class match is required. tId is compared before lToUid, and the && means lToUid is
     * checked only when the ids are equal.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }

        if(o == null) {
            return false;
        }

        if(ClickSearchUserReq.class != o.getClass()) {
            return false;
        }

        ClickSearchUserReq other = (ClickSearchUserReq)o;
        return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.lToUid, other.lToUid);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ClickSearchUserReq";
    }

    public int hashCode() {
        // For field hashes a and b, the result is 31*(31 + a) + b. For example, a = 0 and b = 7
        // give 961 + 7 = 968.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lToUid)});
    }

    public void readFrom(JceInputStream stream) {
        if(ClickSearchUserReq.cache_tId == null) {
            ClickSearchUserReq.cache_tId = new UserId();
        }

        this.tId = stream.read(ClickSearchUserReq.cache_tId, 0, false);
        // The current lToUid serves as the fallback for the optional tag, so a missing tag 1 keeps
        // the value already in the field, which is 0 after the default constructor.
        this.lToUid = stream.read(this.lToUid, 1, false);
    }

    /**
     * tId is written only when non-null, while lToUid at tag 1 is always emitted, including 0.
     */
    public void writeTo(JceOutputStream stream) {
        if(this.tId != null) {
            stream.write(this.tId, 0);
        }

        stream.write(this.lToUid, 1);
    }

    /**
     * Serializes through writeTo, so parcel contents equal the JCE encoding; flags is unused.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
