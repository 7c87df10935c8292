/*
 * Holds a pet-mounts list request made of a user identity, a long uid and an int from-type, and
 * converts it to and from the JCE tagged binary format. readFrom and writeTo use tags 0, 1 and 2
 * for tId, lUid and iFromType in that order. The Parcelable methods reuse the same encoding by
 * packing the JCE bytes into one byte array. equals, hashCode and display all cover the same three
 * fields.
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

public class GetUserPetMountsListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static, so all instances share it; it is created on the first readFrom and passed to the
     * stream as the type template for decoding tag 0.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;

    public long lUid = 0;

    public int iFromType = 0;

    public GetUserPetMountsListReq() {
    }

    public GetUserPetMountsListReq(UserId tId, long lUid, int iFromType) {
        this.tId = tId;
        this.lUid = lUid;
        this.iFromType = iFromType;
    }

    /**
     * Delegates to the superclass copy; if that throws CloneNotSupportedException, the exception
     * is dropped and null is returned.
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
        return "HUYA.GetUserPetMountsListReq";
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer _ds = new JceDisplayer(sb, l);
        _ds.display(this.tId, "tId");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.iFromType, "iFromType");
    }

    /**
     * Requires exactly this class, so an instance of a subclass never compares equal; the three
     * fields are compared through JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (GetUserPetMountsListReq.class != o.getClass()) {
            return false;
        } else {
            GetUserPetMountsListReq t = (GetUserPetMountsListReq) o;
            return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.iFromType, t.iFromType);
        }
    }

    public int hashCode() {
        // Arrays.hashCode folds the per-field hashes as 31*(31*(31+h0)+h1)+h2, so h0=1, h1=2, h2=3
        // gives 31*(31*32+2)+3 = 30817.
        int[] _h = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iFromType)};
        return Arrays.hashCode(_h);
    }

    public void readFrom(JceInputStream stream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        // The false argument marks each tag as optional; for the primitive tags the current field
        // value is passed in as the fallback, so a fresh instance keeps 0 when a tag is absent.
        this.tId = stream.read(cache_tId, 0, false);
        this.lUid = stream.read(this.lUid, 1, false);
        this.iFromType = stream.read(this.iFromType, 2, false);
    }

    /**
     * A null tId is skipped, so tag 0 is missing from the output, while lUid and iFromType are
     * always written; tag numbers here must stay in step with readFrom.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.tId != null) {
            stream.write(this.tId, 0);
        }

        stream.write(this.lUid, 1);
        stream.write(this.iFromType, 2);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the whole result as a single byte array; flags is not
     * used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserPetMountsListReq";
    }

    public static final Parcelable.Creator<GetUserPetMountsListReq> CREATOR = new Parcelable.Creator<GetUserPetMountsListReq>() {
        // Mirrors writeToParcel: it takes the byte array back, wraps it in a JCE input stream and
        // fills a new instance through readFrom, so both sides depend on the same tag layout.
        public GetUserPetMountsListReq createFromParcel(Parcel source) {
            byte[] recvBytes = source.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(recvBytes);
            GetUserPetMountsListReq item = new GetUserPetMountsListReq();
            item.readFrom(in);
            return item;
        }

        public GetUserPetMountsListReq[] newArray(int size) {
            return new GetUserPetMountsListReq[size];
        }
    };
}
