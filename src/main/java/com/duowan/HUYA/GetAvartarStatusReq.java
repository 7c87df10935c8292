/*
 * Holds a request made of an optional UserId under JCE tag 0 and a long under tag 1. writeTo and
 * readFrom define that layout and must use the same tag numbers. writeToParcel and CREATOR reuse
 * the same encoding, so a parcel carries exactly one JCE byte array. The static cache_tId is a
 * template object shared by every instance and created on the first readFrom call.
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

public class GetAvartarStatusReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the single byte array that writeToParcel wrote, by wrapping it in
     * a fresh stream and running readFrom. Any change to the tags in writeTo must be mirrored in
     * readFrom.
     */
    public static final Creator<GetAvartarStatusReq> CREATOR = new Creator<GetAvartarStatusReq>() {
        @Override
        public GetAvartarStatusReq createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetAvartarStatusReq getAvartarStatusReq = new GetAvartarStatusReq();
            getAvartarStatusReq.readFrom(jceInputStream);
            return getAvartarStatusReq;
        }

        @Override
        public GetAvartarStatusReq[] newArray(int size) {
            return new GetAvartarStatusReq[size];
        }
    };
    public static UserId cache_tId;
    /**
     * tId may be null, and writeTo then leaves tag 0 out of the encoding entirely.
     */
    @Nullable
    public UserId tId = null;
    public long lUid = 0;

    public GetAvartarStatusReq() {
    }

    public GetAvartarStatusReq(UserId tId, long lUid) {
        this.tId = tId;
        this.lUid = lUid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public Object clone() {
        // Returns null instead of throwing when cloning is refused, so callers must check the
        // result.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lUid, "lUid");
    }

    public String className() {
        return "HUYA.GetAvartarStatusReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetAvartarStatusReq";
    }

    @Override
    public boolean equals(Object obj) {
        // Starts true and is cleared if either field differs. The exact getClass test above means
        // an instance of a subclass never compares equal.
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != GetAvartarStatusReq.class) {
            return false;
        }
        GetAvartarStatusReq getAvartarStatusReq = (GetAvartarStatusReq) obj;
        if (!JceUtil.equals(this.tId, getAvartarStatusReq.tId) || !JceUtil.equals(this.lUid, getAvartarStatusReq.lUid)) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal objects hash alike. For
        // field hashes h0 and h1, Arrays.hashCode gives 31*(31+h0)+h1.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Passes the shared template so the reader knows which struct type to decode under tag 0.
        // The false argument marks the tag as optional.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.lUid = jceInputStream.read(this.lUid, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lUid, 1);
    }
}
