/*
 * Holds a request for a user profile looked up by a string id, together with the caller's UserId,
 * and converts it to and from the JCE tagged binary format. tId is tag 0 and sHuyaId is tag 1;
 * readFrom treats both as optional and writeTo leaves out whichever is null. Parceling stores the
 * same JCE encoding as one byte array, so writeTo and readFrom define both the network and the
 * parcel form. equals, hashCode and display use the same two fields.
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

public class GetUserProfileByHuyaIdReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static template shared by all instances, created on the first readFrom and passed to the
     * stream for decoding tag 0.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;

    /**
     * Starts as an empty string rather than null, so a freshly built request still writes tag 1.
     */
    @Nullable
    public String sHuyaId = "";

    public GetUserProfileByHuyaIdReq() {
    }

    public GetUserProfileByHuyaIdReq(UserId tId, String sHuyaId) {
        this.tId = tId;
        this.sHuyaId = sHuyaId;
    }

    /**
     * Delegates to the superclass copy and returns null if CloneNotSupportedException is thrown.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public String className() {
        return "HUYA.GetUserProfileByHuyaIdReq";
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer _ds = new JceDisplayer(sb, l);
        _ds.display(this.tId, "tId");
        _ds.display(this.sHuyaId, "sHuyaId");
    }

    /**
     * Equality requires exactly this class and then compares both fields through JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (GetUserProfileByHuyaIdReq.class != o.getClass()) {
            return false;
        } else {
            GetUserProfileByHuyaIdReq t = (GetUserProfileByHuyaIdReq) o;
            return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.sHuyaId, t.sHuyaId);
        }
    }

    public int hashCode() {
        // With field hashes h0 and h1 the result is 31*(31+h0)+h1; for example h0=4 and h1=1 gives
        // 31*35+1 = 1086.
        int[] _h = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sHuyaId)};
        return Arrays.hashCode(_h);
    }

    public void readFrom(JceInputStream stream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        this.tId = stream.read(cache_tId, 0, false);
        // Unlike the primitive reads in the other requests, no current value is passed in, so the
        // field takes whatever the stream returns for tag 1.
        this.sHuyaId = stream.readString(1, false);
    }

    /**
     * Null fields are skipped, leaving their tags out of the output.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }

        if (this.sHuyaId != null) {
            stream.write(this.sHuyaId, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the bytes as a single array; flags is not used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserProfileByHuyaIdReq";
    }

    public static final Parcelable.Creator<GetUserProfileByHuyaIdReq> CREATOR = new Parcelable.Creator<GetUserProfileByHuyaIdReq>() {
        // Reads the byte array written by writeToParcel and decodes it into a new instance with
        // readFrom.
        public GetUserProfileByHuyaIdReq createFromParcel(Parcel source) {
            byte[] recvBytes = source.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(recvBytes);
            GetUserProfileByHuyaIdReq item = new GetUserProfileByHuyaIdReq();
            item.readFrom(in);
            return item;
        }

        public GetUserProfileByHuyaIdReq[] newArray(int size) {
            return new GetUserProfileByHuyaIdReq[size];
        }
    };
}
