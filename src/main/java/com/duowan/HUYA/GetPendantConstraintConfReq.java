/*
 * Holds a request that carries one optional UserId under tag 0 and converts it to and from JCE
 * bytes. Parcel support is built on that same encoding. Both constructors and readFrom assign the
 * field through setTId, so that setter is the single path by which tId is written.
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

public class GetPendantConstraintConfReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetPendantConstraintConfReq> CREATOR = new Creator<GetPendantConstraintConfReq>() {
        // Rebuilds the request by wrapping the parcel's byte array and decoding it with readFrom.
        public GetPendantConstraintConfReq createFromParcel(Parcel _in) {
            byte[] _byteArray = null;
            _byteArray = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_byteArray);
            GetPendantConstraintConfReq _jce = new GetPendantConstraintConfReq();
            _jce.readFrom(_is);
            return _jce;
        }

        public GetPendantConstraintConfReq[] newArray(int _n) {
            return new GetPendantConstraintConfReq[_n];
        }
    };
    /**
     * Template for decoding tag 0. It is created on the first readFrom and shared across all
     * instances.
     */
    public static UserId cache_tId;
    public UserId tId = null;

    public GetPendantConstraintConfReq() {
        setTId(null);
    }

    public GetPendantConstraintConfReq(UserId tId) {
        setTId(tId);
    }

    public String className() {
        return "HUYA.GetPendantConstraintConfReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPendantConstraintConfReq";
    }

    /**
     * The shallow copy copies only the reference, so a clone and its original share one UserId.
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
        new JceDisplayer(sb, level).display(this.tId, "tId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The getClass comparison rejects subclasses. The only field is then compared through
        // JceUtil.equals.
        if (obj == null || GetPendantConstraintConfReq.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tId, ((GetPendantConstraintConfReq) obj).tId);
    }

    public UserId getTId() {
        return this.tId;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.tId))});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tag 0 is read as optional, so a stream that lacks it does not throw. The cache only
        // tells the stream which struct type to build.
        setTId(jceInputStream.read(cache_tId, 0, false));
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tId writes nothing, so an empty request encodes with no fields.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The JCE output becomes one parcel byte array, which CREATOR reads back and decodes with
        // readFrom.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
