/*
 * Request carrying a user id struct and a numeric pid, serialised as JCE tags 0 and 1. Every field
 * assignment goes through the setters, including those in readFrom and in both constructors. The
 * Parcelable path stores the JCE encoding as a byte array and rebuilds the object through
 * readFrom. The static cache_tUserId is created on the first read and shared by every instance.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetHistoryMessageReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Type template for decoding tag 0, created lazily by readFrom and shared by all instances.
     */
    public static UserId cache_tUserId;

    public GetHistoryMessageReq() {
        // Field initializers run before this body, so these calls leave tUserId null and lPid at
        // its initial 0.
        this.setTUserId(null);
        this.setLPid(this.lPid);
    }

    public UserId tUserId = null;

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public long lPid = 0;

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public long getLPid() {
        return this.lPid;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.lPid, "lPid");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        // The getClass comparison rejects subclasses as well as unrelated types.
        if (GetHistoryMessageReq.class != obj.getClass()) return false;
        GetHistoryMessageReq other = (GetHistoryMessageReq) obj;
        return (JceUtil.equals(this.tUserId, other.tUserId))
                && (JceUtil.equals(this.lPid, other.lPid));
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal requests hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lPid)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        // The cached UserId tells the reader which struct type to build for tag 0.
        this.setTUserId(jceInputStream.read(cache_tUserId, 0, false));

        // Passing lPid as the fallback keeps its current value when tag 1 is missing.
        this.setLPid(jceInputStream.read(this.lPid, 1, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null user id leaves tag 0 out of the output, while lPid is always written.
        if (this.tUserId != null) {
            jceOutputStream.write(this.tUserId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetHistoryMessageReq> CREATOR =
            new Parcelable.Creator<GetHistoryMessageReq>() {
                @Override
                public GetHistoryMessageReq createFromParcel(Parcel parcel) {
                    byte[] _data = parcel.createByteArray();
                    JceInputStream _is = new JceInputStream();
                    // Wraps the bytes produced by writeToParcel and decodes them with the same
                    // tags.
                    _is.warp(_data);
                    GetHistoryMessageReq _o = new GetHistoryMessageReq();
                    _o.readFrom(_is);
                    return _o;
                }

                @Override
                public GetHistoryMessageReq[] newArray(int size) {
                    return new GetHistoryMessageReq[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    public GetHistoryMessageReq(UserId tUserId, long lPid) {
        this.setTUserId(tUserId);
        this.setLPid(lPid);
    }

    public String className() {
        return "HUYA.GetHistoryMessageReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetHistoryMessageReq";
    }
}
