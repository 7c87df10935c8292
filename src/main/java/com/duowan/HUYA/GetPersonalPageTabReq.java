/*
 * Holds a request pairing an optional UserId (tag 0) with a long lUid (tag 1), and converts it
 * between objects, JCE tagged bytes and parcels. readFrom and writeTo share the tag layout, and
 * the parcel methods delegate to them through a single byte array.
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

public class GetPersonalPageTabReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetPersonalPageTabReq> CREATOR = new Creator<GetPersonalPageTabReq>() {
        // Reverses writeToParcel by wrapping the stored bytes in a JceInputStream and running
        // readFrom.
        public GetPersonalPageTabReq createFromParcel(Parcel _in) {
            byte[] _byteArray = null;
            _byteArray = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_byteArray);
            GetPersonalPageTabReq _jce = new GetPersonalPageTabReq();
            _jce.readFrom(_is);
            return _jce;
        }

        public GetPersonalPageTabReq[] newArray(int _n) {
            return new GetPersonalPageTabReq[_n];
        }
    };
    /**
     * Decoding template shared by all instances and created lazily.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    public long lUid = 0;

    public GetPersonalPageTabReq() {
    }

    public GetPersonalPageTabReq(UserId tId, long lUid) {
        this.tId = tId;
        this.lUid = lUid;
    }

    public String className() {
        return "HUYA.GetPersonalPageTabReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPersonalPageTabReq";
    }

    /**
     * A shallow copy: tId is shared between the clone and the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lUid, "lUid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Rejects null and any other class, including subclasses, before comparing fields.
        if (obj == null || GetPersonalPageTabReq.class != obj.getClass()) {
            return false;
        }
        GetPersonalPageTabReq getPersonalPageTabReq = (GetPersonalPageTabReq) obj;
        if (JceUtil.equals(this.tId, getPersonalPageTabReq.tId) && JceUtil.equals(this.lUid, getPersonalPageTabReq.lUid)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Hashes tId and lUid in the same order that equals checks them.
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.tId)), Integer.valueOf(JceUtil.hashCode(this.lUid))});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The read is not required, so a missing tag 0 does not throw.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The existing lUid is passed as the default for an absent tag 1.
        this.lUid = jceInputStream.read(this.lUid, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tId is left out of the output, whereas lUid is encoded unconditionally.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lUid, 1);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the JCE encoding as one byte array, the exact form CREATOR reads.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
